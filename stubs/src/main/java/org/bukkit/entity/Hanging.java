// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

/**
 * An entity hung on a wall: a painting or an item frame.
 */
public interface Hanging extends Entity {
}
