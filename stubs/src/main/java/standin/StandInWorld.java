// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A world in memory: time (advancing each tick while DO_DAYLIGHT_CYCLE is on), storm and
 * thunder (changed only when set), game rules, spawn, entities, and flat ground whose top block
 * is at y 64 everywhere. Its folder is &lt;server folder&gt;/&lt;name&gt;/.
 */
public class StandInWorld implements World {
    /** The y of the top block of the flat ground. */
    public static final int GROUND = 64;

    private final StandInServer server;
    private final String name;
    private final Environment environment;
    private final WorldType type;
    private final Map<GameRule<?>, Object> rules = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn;
    private long time;
    private boolean storm;
    private boolean thundering;

    StandInWorld(StandInServer server, String name, Environment environment, WorldType type) {
        this.server = server;
        this.name = name;
        this.environment = environment;
        this.type = type;
        // Spawn starts fixed at x 0.5, y GROUND + 1, z 0.5, just above the flat ground, instead of
        // coming from generated terrain as on a real server.
        this.spawn = new Location(this, 0.5, GROUND + 1, 0.5);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public WorldType getWorldType() {
        return type;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long value) {
        time = Math.floorMod(value, 24000L);
    }

    @Override
    public boolean hasStorm() {
        return storm;
    }

    @Override
    public void setStorm(boolean value) {
        storm = value;
    }

    @Override
    public boolean isThundering() {
        return thundering;
    }

    @Override
    public void setThundering(boolean value) {
        thundering = value;
    }

    @Override
    public <T> T getGameRuleValue(GameRule<T> rule) {
        if (rule == null) {
            return null;
        }
        return rule.getType().cast(rules.getOrDefault(rule, rule.getDefaultValue()));
    }

    @Override
    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        if (rule == null || value == null) {
            return false;
        }
        rules.put(rule, value);
        return true;
    }

    @Override
    public Location getSpawnLocation() {
        return spawn.clone();
    }

    @Override
    public boolean setSpawnLocation(Location location) {
        if (location == null || (location.getWorld() != null && location.getWorld() != this)) {
            return false;
        }
        spawn = location.clone();
        spawn.setWorld(this);
        return true;
    }

    /**
     * Ignores the location and always gives GROUND, unlike Bukkit, which gives the y of the
     * highest non-air block at that column of real terrain.
     */
    @Override
    public int getHighestBlockYAt(Location location) {
        return GROUND;
    }

    /**
     * Ignores x and z and always gives GROUND, unlike Bukkit, which looks up the highest non-air
     * block in that column.
     */
    @Override
    public int getHighestBlockYAt(int x, int z) {
        return GROUND;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                list.add(p);
            }
        }
        return list;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>(getPlayers());
        list.addAll(entities);
        return list;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER || type == EntityType.ITEM) {
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
        if (!type.isAlive()) {
            StandInHanging h = new StandInHanging(server, type, at(location));
            addEntity(h);
            return h;
        }
        StandInLivingEntity e = new StandInLivingEntity(server, UUID.randomUUID(), type, at(location));
        spawn(e, CreatureSpawnEvent.SpawnReason.CUSTOM);
        return e;
    }

    /** Spawns a creature for a reason: fires CreatureSpawnEvent; returns false if it was cancelled. */
    public boolean spawn(LivingEntity creature, CreatureSpawnEvent.SpawnReason reason) {
        CreatureSpawnEvent event = new CreatureSpawnEvent(reason);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        addEntity((Entity) creature);
        return true;
    }

    /** Makes a creature of the type at the location, not yet spawned. */
    public LivingEntity creature(EntityType type, Location location) {
        if (!type.isAlive() || type == EntityType.PLAYER) {
            throw new IllegalArgumentException(type + " is not a creature");
        }
        return new StandInLivingEntity(server, UUID.randomUUID(), type, at(location));
    }

    /** Puts an item stack on the ground. */
    public StandInItem dropItem(Location location, ItemStack stack) {
        StandInItem item = new StandInItem(server, at(location), stack);
        addEntity(item);
        return item;
    }

    /** Hangs a painting at the location. */
    public StandInHanging hangPainting(Location location) {
        StandInHanging h = new StandInHanging(server, EntityType.PAINTING, at(location));
        addEntity(h);
        return h;
    }

    private Location at(Location location) {
        Location l = location.clone();
        l.setWorld(this);
        return l;
    }

    void addEntity(Entity e) {
        if (!entities.contains(e)) {
            entities.add(e);
        }
    }

    void removeEntity(Entity e) {
        entities.remove(e);
    }

    /** One tick: time moves on if the daylight cycle is on; entities tick. */
    void tick() {
        if (getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE)) {
            time = (time + 1) % 24000L;
        }
        for (Entity e : new ArrayList<>(entities)) {
            ((StandInEntity) e).tick();
        }
    }

    @Override
    public String toString() {
        return "StandInWorld{" + name + "}";
    }
}
