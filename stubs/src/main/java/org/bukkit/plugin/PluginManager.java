// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

/**
 * The loaded plugins and the event handlers they registered.
 */
public interface PluginManager {
    /** The plugin of that name, or null. */
    Plugin getPlugin(String name);

    /** Registers every @EventHandler method of the listener, static ones included. */
    void registerEvents(Listener listener, Plugin plugin);
}
