// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;

/**
 * An entity, usually a player, takes a painting off.
 */
public class HangingBreakByEntityEvent extends HangingBreakEvent {
    private final Entity remover;

    public HangingBreakByEntityEvent(Entity remover) {
        this.remover = remover;
    }

    public Entity getRemover() {
        return remover;
    }
}
