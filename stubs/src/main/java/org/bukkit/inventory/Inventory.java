// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * A fixed number of item slots. An empty slot holds null. Stacks are copied in by
 * {@link #setItem} and handed out live by {@link #getItem}, so changing a stack got from the
 * inventory changes the inventory.
 */
public interface Inventory {
    int getSize();

    /** The stack in the slot, or null when it is empty. */
    ItemStack getItem(int index);

    /** Puts a copy of the stack in the slot; null or AIR empties it. */
    void setItem(int index, ItemStack item);

    /** Adds the stacks to matching stacks and then to empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Every slot, nulls for empty ones. */
    ItemStack[] getContents();

    void clear();

    boolean isEmpty();

    InventoryType getType();

    /** The players whose open screen shows this inventory. */
    List<HumanEntity> getViewers();

    /** The owner, or null. */
    InventoryHolder getHolder();
}
