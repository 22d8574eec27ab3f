// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event;

/**
 * An event whose outcome the server skips when a handler cancels it.
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
