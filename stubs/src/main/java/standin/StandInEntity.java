// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * An entity in a world: position, invulnerability and fire.
 */
public class StandInEntity implements Entity {
    protected final StandInServer server;
    private final UUID id;
    private final EntityType type;
    private Location location;
    private boolean invulnerable;
    private int fireTicks;

    StandInEntity(StandInServer server, UUID id, EntityType type, Location location) {
        this.server = server;
        this.id = id;
        this.type = type;
        this.location = location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always returns true and fires no teleport event, unlike Bukkit, where a cancelled or failed
     * teleport returns false.
     */
    @Override
    public boolean teleport(Location to) {
        if (to == null || to.getWorld() == null) {
            throw new IllegalArgumentException("Location and its world cannot be null");
        }
        StandInWorld from = (StandInWorld) location.getWorld();
        location = to.clone();
        if (from != to.getWorld() && !(this instanceof StandInPlayer)) {
            from.removeEntity(this);
            ((StandInWorld) to.getWorld()).addEntity(this);
        }
        return true;
    }

    @Override
    public void remove() {
        ((StandInWorld) location.getWorld()).removeEntity(this);
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setInvulnerable(boolean value) {
        invulnerable = value;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    /** One tick of the entity's own state: fire burns down. */
    void tick() {
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    /** Entities other than players hear nothing. */
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String getName() {
        return type.name();
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getName() + "}";
    }
}
