// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * An entity picks up an item lying in the world; cancelled, the item stays there.
 */
public class EntityPickupItemEvent extends Event {
    private final LivingEntity entity;
    private boolean cancelled;

    public EntityPickupItemEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
