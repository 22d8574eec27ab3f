// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

/**
 * One ban and why it was made.
 */
public interface BanEntry<T> {
    String getReason();
}
