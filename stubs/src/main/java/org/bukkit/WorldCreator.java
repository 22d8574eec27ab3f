// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

/**
 * The settings to make or load a world by name.
 */
public class WorldCreator {
    private final String name;
    private WorldType type = WorldType.NORMAL;
    private World.Environment environment = World.Environment.NORMAL;

    public WorldCreator(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("World name cannot be empty");
        }
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }

    public WorldType type() {
        return type;
    }

    public WorldCreator environment(World.Environment environment) {
        this.environment = environment;
        return this;
    }

    public World.Environment environment() {
        return environment;
    }

    /** Loads or makes the world and registers it, as {@link Bukkit#createWorld(WorldCreator)}. */
    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
