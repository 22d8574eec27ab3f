// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

public interface CommandExecutor {
    /** False asks the server to show the command's usage, if plugin.yml gives one. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
