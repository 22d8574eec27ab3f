package me.solrerex.GUIAdminTools.Utlis.WorldManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Keeps the loaded custom worlds and their "Worlds" config entries under List.<name>.
 */
public class CustomWorldUtils {

    private static final List<CustomWorld> worlds = new ArrayList<>();

    public CustomWorldUtils() {
    }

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

    public static void saveWorld(CustomWorld cw) throws IOException, InvalidConfigurationException {
        ConfigUtil cu = new ConfigUtil("Worlds", Main.getInst());
        // Only a world with no entry yet is written; later changes to an existing world are not
        // saved here.
        if(cu.get("List." + cw.getName()) == null) {
            cu.set("List." + cw.getName() + ".Type", cw.getType().toString());
            cu.set("List." + cw.getName() + ".Environment", cw.getEnvironment());
            cu.set("List." + cw.getName() + ".Spawn.X", cw.getSpawn().getX());
            cu.set("List." + cw.getName() + ".Spawn.Y", cw.getSpawn().getY());
            cu.set("List." + cw.getName() + ".Spawn.Z", cw.getSpawn().getZ());
            cu.save();
        }
    }

    public static void loadWorlds() throws IOException, InvalidConfigurationException {
        ConfigUtil cu = new ConfigUtil("Worlds", Main.getInst());
        ConfigurationSection cs;
        World.Environment ew;
        cs = cu.getConfigurationSection("List");
        if(cs != null)
        {
            for (String s : cs.getKeys(false))
            {
                CustomWorld cw = CustomWorld.get(s);
                // Type and Environment must be enum constant names, e.g. "NORMAL"; anything else
                // makes valueOf throw.
                cw.setType(WorldType.valueOf(cu.getString("List." + s + ".Type")));
                cw.setEnvironment(cu.getString("List." + s + ".Environment"));
                WorldCreator wc = new WorldCreator(cw.getName());
                wc.type(cw.getType());
                ew = World.Environment.valueOf(cw.getEnvironment());
                wc.environment(ew);
                // Loads the world if it exists on disk, otherwise generates it with these
                // settings.
                wc.createWorld();
                World nw = Bukkit.getWorld(s);
                // Spawn is optional; without it the world keeps its own spawn.
                if(cu.get("List." + s + ".Spawn") != null)
                {
                    double x = cu.getDouble("List." + s + ".Spawn.X"), y = cu.getDouble("List." + s + ".Spawn.Y"),
                            z = cu.getDouble("List." + s + ".Spawn.Z");
                    Location loc = new Location(nw, x, y, z);
                    assert nw != null;
                    cw.setSpawn(loc);
                    nw.setSpawnLocation(loc);
                }

            }
        }
    }
}
