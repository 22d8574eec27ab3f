/*
 * Holds one managed world's name, generator type, environment name and spawn. Every field stays
 * null until it is set. Instances are made only through get, which keeps one object per exact name
 * in the CustomWorldUtils registry.
 */
package me.solrerex.guiadmintools.Utlis.WorldManager;

import org.bukkit.Location;
import org.bukkit.WorldType;

/**
 * A world managed by the plugin, as stored in Worlds.yml under List.<name>.
 */
public class CustomWorld {

    private String name;
    private WorldType type;
    private String environment;
    private Location spawn;

    private CustomWorld(String name) {
        this.name = name;
    }

    /**
     * Returns the registered world with this name, or registers a new one.
     */
    public static CustomWorld get(String name) {
        // Names are compared case-sensitively, so "Lobby" and "lobby" give two entries.
        for (CustomWorld cw : CustomWorldUtils.getWorlds()) {
            if (cw.getName().equals(name)) return cw;
        }
        CustomWorld cw = new CustomWorld(name);
        CustomWorldUtils.addWorld(cw);
        return cw;
    }

    public String getName() {
        return name;
    }

    /**
     * The entry stays in the registry, and get finds it under the new name from then on.
     */
    public void setName(String name) {
        this.name = name;
    }

    public WorldType getType() {
        return type;
    }

    public void setType(WorldType type) {
        this.type = type;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public Location getSpawn() {
        return spawn;
    }

    public void setSpawn(Location spawn) {
        this.spawn = spawn;
    }
}
