// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

/**
 * Whoever runs a command: a player or the console.
 */
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();
}
