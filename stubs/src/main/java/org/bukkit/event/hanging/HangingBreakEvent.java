// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A painting or an item frame is about to come off; cancelled, it stays.
 */
public class HangingBreakEvent extends Event implements Cancellable {
    /** What takes it off. */
    public enum RemoveCause {
        ENTITY, EXPLOSION, OBSTRUCTION, PHYSICS, DEFAULT
    }

    private final Hanging hanging;
    private final RemoveCause cause;
    private boolean cancelled;

    public HangingBreakEvent(Hanging hanging, RemoveCause cause) {
        this.hanging = hanging;
        this.cause = cause;
    }

    public Hanging getEntity() {
        return hanging;
    }

    public RemoveCause getCause() {
        return cause;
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
