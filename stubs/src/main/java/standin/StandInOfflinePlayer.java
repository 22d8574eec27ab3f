// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.BanEntry;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.profile.PlayerProfile;

/**
 * A player the server knows by UUID, online or not: name (null if never seen), op, whitelist and
 * the permission nodes granted through the host.
 */
public class StandInOfflinePlayer implements OfflinePlayer {
    private final StandInServer server;
    private final UUID id;
    private final String name;
    private final Set<String> granted = new LinkedHashSet<>();
    private volatile boolean op;
    private volatile boolean whitelisted;

    StandInOfflinePlayer(StandInServer server, UUID id, String name) {
        this.server = server;
        this.id = id;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return getPlayer() != null;
    }

    public Player getPlayer() {
        return server.onlinePlayer(id);
    }

    @Override
    public PlayerProfile getPlayerProfile() {
        return new StandInProfile(id);
    }

    @Override
    public boolean isBanned() {
        return server.getProfileBans().isBanned(getPlayerProfile());
    }

    @Override
    public BanEntry<PlayerProfile> ban(String reason, Date expires, String source) {
        return server.getProfileBans().addBan(getPlayerProfile(), reason, expires);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean isWhitelisted() {
        return whitelisted;
    }

    @Override
    public void setWhitelisted(boolean value) {
        whitelisted = value;
    }

    /** The nodes granted by the host's grant line (live set). */
    Set<String> granted() {
        return granted;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInOfflinePlayer p && p.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "StandInOfflinePlayer{" + name + ", " + id + "}";
    }
}
