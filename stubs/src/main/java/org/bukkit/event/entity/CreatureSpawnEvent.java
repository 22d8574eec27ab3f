// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * A creature is about to appear in a world; cancelled, it does not.
 */
public class CreatureSpawnEvent extends Event {
    /** Why the creature appears. */
    public enum SpawnReason {
        /** By the world itself. */
        NATURAL,
        /** By a plugin. */
        CUSTOM
    }

    private final SpawnReason reason;
    private boolean cancelled;

    public CreatureSpawnEvent(SpawnReason reason) {
        this.reason = reason;
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
