// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * A player breaks a block.
 */
public class BlockBreakEvent extends Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
