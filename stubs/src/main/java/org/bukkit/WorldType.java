// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

public enum WorldType {
    NORMAL, FLAT, LARGE_BIOMES, AMPLIFIED
}
