// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

import java.util.Date;

/**
 * A list of bans of one kind.
 */
public interface BanList<T> {
    enum Type {
        NAME, IP, PROFILE
    }

    /** Adds or replaces the ban of the target; a null date never expires. */
    BanEntry<T> addBan(T target, String reason, Date expires, String source);

    /** The ban in force, or null (an expired ban counts as none). */
    BanEntry<T> getBanEntry(T target);

    boolean isBanned(T target);

    void pardon(T target);
}
