// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    /** The suggestions for the last argument; null lets the server suggest online player names. */
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
