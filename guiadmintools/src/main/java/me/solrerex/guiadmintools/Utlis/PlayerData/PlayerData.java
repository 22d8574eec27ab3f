/*
 * Keeps each known player's nick with a UUID that may be set later, in a registry shared through
 * PlayerDataUtils; get looks a nick up there, and on a miss it creates a new entry and registers
 * it.
 */
package me.solrerex.guiadmintools.Utlis.PlayerData;

import java.util.UUID;

public class PlayerData {

    private final String nick;
    private UUID uuid;


    public PlayerData(String nick){
        this.nick = nick;
        this.uuid = null;

        PlayerDataUtils.addPlayer(this);
    }


    public void setUUID(UUID uuid){
        this.uuid = uuid;
    }

    public UUID getUUID(){
        return this.uuid;
    }

    public String getNick(){
        return this.nick;
    }

    public static PlayerData get(String nick){
        for (PlayerData p : PlayerDataUtils.getPlayers()){
            if(p.getNick() != null && p.getNick().equals(nick)){
                return p;
            }
        }
        return new PlayerData(nick);
    }




}
