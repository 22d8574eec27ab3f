/*
 * Keeps a nick and UUID per player in the registry that PlayerDataUtils holds; get looks a record
 * up by exact nick or creates one, and construction itself adds the record to that registry.
 */
package me.solrerex.GUIAdminTools.Utlis.PlayerData;

import java.util.UUID;

public class PlayerData {

    private final String nick;
    private UUID uuid;

    public PlayerData(String nick) {
        this.nick = nick;
        this.uuid = null;
        PlayerDataUtils.addPlayer(this);
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public String getNick() {
        return this.nick;
    }

    public static PlayerData get(String nick) {


        for (PlayerData p : PlayerDataUtils.getPlayers()) {
            if (p.getNick() != null && p.getNick().equals(nick)) {
                return p;
            }
        }
        // A null nick never matches, so each such call adds another new record.
        return new PlayerData(nick);

    }
}
