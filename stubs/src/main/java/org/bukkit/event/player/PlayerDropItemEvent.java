// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * A player drops an item; cancelled, the item goes back to the player.
 */
public class PlayerDropItemEvent extends Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
