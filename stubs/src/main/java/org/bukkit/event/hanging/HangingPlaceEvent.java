// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.hanging;

import org.bukkit.event.Event;

/**
 * A player hangs a painting; cancelled, it is taken away again.
 */
public class HangingPlaceEvent extends Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
