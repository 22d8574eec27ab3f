// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The running server: players, worlds, plugins, scheduler and the lists of bans, ops and the
 * whitelist.
 */
public interface Server {
    String getName();

    String getVersion();

    boolean getOnlineMode();

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Collection<? extends Player> getOnlinePlayers();

    /** The online player whose name is this or, failing that, starts with it; or null. */
    Player getPlayer(String name);

    /** The online player of exactly this name (any case), or null. */
    Player getPlayerExact(String name);

    /** Never null; the name of an unknown player is null. */
    OfflinePlayer getOfflinePlayer(UUID id);

    <T extends BanList<?>> T getBanList(BanList.Type type);

    boolean hasWhitelist();

    void setWhitelist(boolean value);

    World getWorld(String name);

    /** The loaded worlds, the default world first. */
    List<World> getWorlds();

    /** Loads the world of that name, making it (and its folder) if needed. */
    World createWorld(WorldCreator creator);

    /** False for the default world or a world with players in it. */
    boolean unloadWorld(String name, boolean save);

    /** The folder that holds the world folders. */
    File getWorldContainer();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    /** An inventory of the type, with the type's default title. */
    Inventory createInventory(InventoryHolder owner, InventoryType type);

    Inventory createInventory(InventoryHolder owner, InventoryType type, String title);

    /** Disables and enables every plugin again. */
    void reload();

    /** Stops the server once the current action is done. */
    void shutdown();
}
