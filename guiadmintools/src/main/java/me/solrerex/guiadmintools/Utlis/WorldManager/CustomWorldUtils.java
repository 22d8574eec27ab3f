/*
 * Keeps an in-memory list of CustomWorld objects and mirrors their settings in the worlds YAML
 * from CustomConfig.getWorldsYml, under List.<name>. saveWorld writes an entry's type, environment
 * and spawn coordinates only when no entry exists yet. loadWorlds reads each entry back, creates
 * or loads the Bukkit world through WorldCreator and then applies the stored spawn.
 */
package me.solrerex.guiadmintools.Utlis.WorldManager;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.ConfigurationSection;

public class CustomWorldUtils {

    private static final List<CustomWorld> worlds = new ArrayList<>();

    public static void addWorld(CustomWorld cw) {
        if (!worlds.contains(cw))
            worlds.add(cw);
    }

    public static void removeWorld(CustomWorld cw) {
        worlds.remove(cw);
    }

    public static List<CustomWorld> getWorlds() {
        return worlds;
    }

    public static void saveWorld(CustomWorld cw) {
        CustomConfig cu = CustomConfig.getWorldsYml();
        // An existing entry is never overwritten, so later changes to a saved world's type or
        // spawn stay out of the file.
        if(cu.getConfig().get("List." + cw.getName()) == null) {
            cu.getConfig().set("List." + cw.getName() + ".Type", cw.getType().toString());
            cu.getConfig().set("List." + cw.getName() + ".Environment", cw.getEnvironment());
            cu.getConfig().set("List." + cw.getName() + ".Spawn.X", cw.getSpawn().getX());
            cu.getConfig().set("List." + cw.getName() + ".Spawn.Y", cw.getSpawn().getY());
            cu.getConfig().set("List." + cw.getName() + ".Spawn.Z", cw.getSpawn().getZ());
            cu.save();
        }
    }

    public static void loadWorlds() {
        CustomConfig cu = CustomConfig.getWorldsYml();
        ConfigurationSection cs;
        World.Environment ew;
        cs = cu.getConfig().getConfigurationSection("List");
        if(cs != null)
        {
            for (String s : cs.getKeys(false))
            {
                CustomWorld cw = CustomWorld.get(s);
                // Type and environment are read back by enum constant name, so a value outside
                // WorldType or World.Environment throws IllegalArgumentException and stops the
                // remaining worlds from loading.
                cw.setType(WorldType.valueOf(cu.getConfig().getString("List." + s + ".Type")));
                cw.setEnvironment(cu.getConfig().getString("List." + s + ".Environment"));
                WorldCreator wc = new WorldCreator(cw.getName());
                wc.type(cw.getType());
                ew = World.Environment.valueOf(cw.getEnvironment());
                wc.environment(ew);
                // createWorld loads the world if its folder exists and generates it otherwise;
                // getWorld then fetches it by the same key.
                wc.createWorld();
                World nw = Bukkit.getWorld(s);
                // Example: Spawn X 0.5, Y 64, Z 0.5 becomes the world's spawn at those
                // coordinates; without a Spawn section the world keeps its own spawn.
                if(cu.getConfig().get("List." + s + ".Spawn") != null)
                {
                    double x = cu.getConfig().getDouble("List." + s + ".Spawn.X"), y = cu.getConfig().getDouble("List." + s + ".Spawn.Y"),
                            z = cu.getConfig().getDouble("List." + s + ".Spawn.Z");
                    Location loc = new Location(nw, x, y, z);
                    assert nw != null;
                    cw.setSpawn(loc);
                    nw.setSpawnLocation(loc);
                }

            }
        }
    }
}
