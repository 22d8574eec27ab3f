// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A command known by its name and aliases.
 */
public abstract class Command {
    private final String name;
    private final List<String> aliases;
    private final String usage;
    private final String permission;

    protected Command(String name, List<String> aliases, String usage, String permission) {
        this.name = name;
        this.aliases = new ArrayList<>(aliases);
        this.usage = usage == null ? "/" + name : usage;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return new ArrayList<>(aliases);
    }

    /** The usage text from plugin.yml; "/name" if none, as on a server. */
    public String getUsage() {
        return usage;
    }

    /** The permission plugin.yml asks for, or null. */
    public String getPermission() {
        return permission;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")";
    }
}
