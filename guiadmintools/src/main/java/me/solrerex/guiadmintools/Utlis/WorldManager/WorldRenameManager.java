package me.solrerex.guiadmintools.Utlis.WorldManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

/**
 * Renames a managed world. Bukkit cannot rename a loaded world, so the world is unloaded, its
 * folder moved and the world loaded again under the new name.
 */
public class WorldRenameManager {

    /**
     * The world keeps its content and spawn; the registry entry and Worlds.yml follow the new name,
     * and players who were in the world are put back where they stood. Nothing is renamed (a
     * warning is logged) when the world is not registered or is the default world, or when the new
     * name is not a plain folder name (letters, digits, _ and -) or belongs, ignoring case, to
     * another managed or loaded world, or to an existing folder.
     */
    public static void renameWorld(World world, String newName) {
        String oldName = world.getName();
        CustomWorld cw = null;
        boolean taken = false;
        for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
            if (customWorld.getName().equals(oldName)) cw = customWorld;
            else if (customWorld.getName().equalsIgnoreCase(newName)) taken = true;
        }
        for (World loaded : Bukkit.getWorlds()) {
            if (!loaded.equals(world) && loaded.getName().equalsIgnoreCase(newName)) taken = true;
        }
        File oldFolder = new File(Bukkit.getWorldContainer(), oldName);
        File newFolder = new File(Bukkit.getWorldContainer(), newName);
        if (cw == null || taken || world.equals(Bukkit.getWorlds().get(0)) || !newName.matches("[A-Za-z0-9_-]+")
                || newFolder.exists()) {
            Main.getInst().getLogger().warning("World " + oldName + " was not renamed to " + newName);
            return;
        }

        // A world with players in it cannot be unloaded, so they wait in the default world.
        Map<Player, Location> players = new LinkedHashMap<>();
        for (Player player : world.getPlayers()) {
            players.put(player, player.getLocation());
        }
        for (Player player : players.keySet()) {
            player.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
        }
        Location spawn = world.getSpawnLocation();

        // Saved on unload, so the moved folder holds the current content.
        String loadName = oldName;
        if (Bukkit.unloadWorld(oldName, true)) {
            try {
                if (oldFolder.exists()) {
                    Files.move(oldFolder.toPath(), newFolder.toPath());
                }
                loadName = newName;
            } catch (IOException ex) {
                Main.getInst().getLogger().warning("World " + oldName + " was not renamed to " + newName + ": " + ex);
            }
        } else {
            Main.getInst().getLogger().warning("World " + oldName + " could not be unloaded, so it was not renamed");
        }

        // Loads the moved folder, or the old one again if the move failed.
        WorldCreator wc = new WorldCreator(loadName);
        wc.type(cw.getType());
        wc.environment(World.Environment.valueOf(cw.getEnvironment()));
        World nw = wc.createWorld();
        assert nw != null;
        Location newSpawn = new Location(nw, spawn.getX(), spawn.getY(), spawn.getZ());
        nw.setSpawnLocation(newSpawn);

        if (loadName.equals(newName)) {
            cw.setName(newName);
            cw.setSpawn(newSpawn);
            // The whole List section is rewritten from the registry, which drops List.<old> and
            // writes List.<new>.
            CustomConfig worldsConfig = CustomConfig.getWorldsYml();
            worldsConfig.getConfig().set("List", null);
            worldsConfig.save();
            for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                CustomWorldUtils.saveWorld(customWorld);
            }
        }

        for (Map.Entry<Player, Location> entry : players.entrySet()) {
            Location at = entry.getValue();
            entry.getKey().teleport(new Location(nw, at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()));
        }
    }
}
