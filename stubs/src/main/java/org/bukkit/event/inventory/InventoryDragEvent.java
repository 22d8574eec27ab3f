// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * A player drags the cursor's stack over several slots of the open screen; the new items then go
 * into those slots and the cursor keeps the rest.
 */
public class InventoryDragEvent extends InventoryEvent {
    public InventoryDragEvent(InventoryView view) {
        super(view);
    }
}
