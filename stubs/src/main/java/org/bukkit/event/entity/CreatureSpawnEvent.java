// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A creature is about to appear in a world; cancelled, it does not.
 */
public class CreatureSpawnEvent extends Event implements Cancellable {
    /** Why the creature appears. */
    public enum SpawnReason {
        /** By the world itself. */
        NATURAL,
        /** From a spawn egg. */
        SPAWNER_EGG,
        /** By a plugin. */
        CUSTOM,
        DEFAULT
    }

    private final LivingEntity entity;
    private final SpawnReason reason;
    private boolean cancelled;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) {
        this.entity = entity;
        this.reason = reason;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public Location getLocation() {
        return entity.getLocation();
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
