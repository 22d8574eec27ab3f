// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

import java.util.Date;
import java.util.UUID;

import org.bukkit.profile.PlayerProfile;

/**
 * A player the server knows of, online or not.
 */
public interface OfflinePlayer {
    /** Null for a player the server has never seen. */
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    PlayerProfile getPlayerProfile();

    boolean isBanned();

    /** Adds a profile ban; a null date never expires. */
    BanEntry<PlayerProfile> ban(String reason, Date expires, String source);

    boolean isOp();

    void setOp(boolean value);

    boolean isWhitelisted();

    void setWhitelisted(boolean value);
}
