// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A player hangs a painting or an item frame; cancelled, it is taken away again.
 */
public class HangingPlaceEvent extends Event implements Cancellable {
    private final Hanging hanging;
    private final Player player;
    private boolean cancelled;

    public HangingPlaceEvent(Hanging hanging, Player player) {
        this.hanging = hanging;
        this.player = player;
    }

    public Hanging getEntity() {
        return hanging;
    }

    public Player getPlayer() {
        return player;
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
