// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player sees while a screen is open: the top inventory above the player's own. Raw slot
 * numbers run through the top inventory first and then the bottom one.
 */
public interface InventoryView {
    /** The raw slot number of a click outside the screen. */
    int OUTSIDE = -999;

    Inventory getTopInventory();

    Inventory getBottomInventory();

    HumanEntity getPlayer();

    String getTitle();

    /** The inventory a raw slot belongs to; null outside the screen. */
    Inventory getInventory(int rawSlot);

    /** The slot index within {@link #getInventory(int)} of a raw slot. */
    int convertSlot(int rawSlot);

    /** The number of raw slots. */
    int countSlots();

    /** The stack at a raw slot, or null. */
    ItemStack getItem(int rawSlot);

    void setItem(int rawSlot, ItemStack item);

    /** The stack held on the cursor, or null. */
    ItemStack getCursor();

    void setCursor(ItemStack item);
}
