// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.PluginContext;

/**
 * The base of a plugin's main class. Only the host makes plugins: it reads plugin.yml, then makes
 * the main class with its no-argument constructor, which picks up what the host prepared.
 */
public abstract class JavaPlugin implements Plugin {
    private final PluginContext context;

    protected JavaPlugin() {
        context = PluginContext.take(this);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public final String getName() {
        return context.getDescription().getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return context.getDescription();
    }

    @Override
    public final File getDataFolder() {
        return context.getDataFolder();
    }

    @Override
    public Logger getLogger() {
        return context.getLogger();
    }

    public final Server getServer() {
        return context.getServer();
    }

    @Override
    public final boolean isEnabled() {
        return context.isEnabled();
    }

    /** The command of that name or alias declared in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return context.getCommand(name);
    }

    /** A file of the plugin jar, or null. */
    public InputStream getResource(String filename) {
        return context.openResource(filename);
    }

    /**
     * Copies a file of the plugin jar into the data folder, keeping its path. An existing file is
     * kept unless replace is true.
     *
     * @throws IllegalArgumentException if the jar has no such file
     */
    public void saveResource(String resourcePath, boolean replace) {
        if (resourcePath == null || resourcePath.isEmpty()) {
            throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        }
        String path = resourcePath.replace('\\', '/');
        File out = new File(getDataFolder(), path);
        try (InputStream in = getResource(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The plugin jar has no resource '" + path + "'");
            }
            if (out.exists() && !replace) {
                getLogger().warning("Did not save " + path + ": " + out + " already exists.");
                return;
            }
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().severe("Could not save " + path + " to " + out + ": " + e);
        }
    }

    @Override
    public String toString() {
        return getDescription().getFullName();
    }
}
