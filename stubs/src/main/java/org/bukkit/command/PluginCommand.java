// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * A command declared in a plugin's plugin.yml; the plugin gives it an executor and a completer.
 */
public final class PluginCommand extends Command {
    private final Plugin owner;
    private final String permissionMessage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, List<String> aliases, String usage, String permission, String permissionMessage,
            Plugin owner) {
        super(name, aliases, usage, permission);
        this.permissionMessage = permissionMessage;
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    /** The text shown when the sender lacks the permission, or null. */
    public String getPermissionMessage() {
        return permissionMessage;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public TabCompleter getTabCompleter() {
        return completer;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }
}
