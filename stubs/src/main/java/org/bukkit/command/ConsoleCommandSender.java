// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

/**
 * The server console; it has every permission.
 */
public interface ConsoleCommandSender extends CommandSender {
}
