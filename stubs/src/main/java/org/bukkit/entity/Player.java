// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import java.util.Date;

import org.bukkit.BanEntry;
import org.bukkit.OfflinePlayer;
import org.bukkit.profile.PlayerProfile;

/**
 * An online player.
 */
public interface Player extends HumanEntity, OfflinePlayer {
    boolean getAllowFlight();

    /** Allowing flight off also stops flying. */
    void setAllowFlight(boolean flight);

    float getWalkSpeed();

    /** From -1 to 1; 0.2 is normal. */
    void setWalkSpeed(float value);

    float getFlySpeed();

    /** From -1 to 1; 0.1 is normal. */
    void setFlySpeed(float value);

    /** Experience points collected, as counted by giveExp; set by setTotalExperience. */
    int getTotalExperience();

    void setTotalExperience(int exp);

    /** Adds points: to the total and to the level progress, levelling up as they fill. */
    void giveExp(int amount);

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    /** Runs a command (without the slash) as this player; false if there is no such command. */
    boolean performCommand(String command);

    /** Round-trip time in milliseconds. */
    int getPing();

    /** Closes the screen and takes the player off the server. */
    void kickPlayer(String message);

    /** Bans the profile and, if asked, kicks the player with the reason. */
    BanEntry<PlayerProfile> ban(String reason, Date expires, String source, boolean kickPlayer);
}
