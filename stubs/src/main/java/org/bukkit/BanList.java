// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

/**
 * A list of bans of one kind.
 */
public interface BanList<T> {
    enum Type {
        PROFILE
    }

    void pardon(T target);
}
