// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
