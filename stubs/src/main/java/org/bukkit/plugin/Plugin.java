// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

/**
 * A loaded plugin.
 */
public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    /** The folder plugins/&lt;name&gt;/ of the server. */
    File getDataFolder();

    Logger getLogger();

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
