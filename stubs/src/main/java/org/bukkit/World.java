// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * A loaded world: time, weather, game rules, spawn, entities and flat ground.
 */
public interface World {
    enum Environment {
        NORMAL, NETHER, THE_END
    }

    String getName();

    Environment getEnvironment();

    WorldType getWorldType();

    /** Time of day in ticks, 0 to 23999. */
    long getTime();

    void setTime(long time);

    boolean hasStorm();

    void setStorm(boolean storm);

    boolean isThundering();

    void setThundering(boolean thundering);

    <T> T getGameRuleValue(GameRule<T> rule);

    <T> boolean setGameRule(GameRule<T> rule, T value);

    Location getSpawnLocation();

    boolean setSpawnLocation(Location location);

    /** The y of the top block at that column. */
    int getHighestBlockYAt(Location location);

    int getHighestBlockYAt(int x, int z);

    List<Player> getPlayers();

    /** Every entity, players included. */
    List<Entity> getEntities();

    /** Spawns an entity; a living one fires a CreatureSpawnEvent (reason CUSTOM) first. */
    Entity spawnEntity(Location location, EntityType type);
}
