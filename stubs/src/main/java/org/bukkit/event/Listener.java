// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event;

/**
 * A class with @EventHandler methods.
 */
public interface Listener {
}
