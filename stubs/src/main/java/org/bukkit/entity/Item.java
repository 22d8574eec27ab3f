// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item stack lying in a world.
 */
public interface Item extends Entity {
    ItemStack getItemStack();

    void setItemStack(ItemStack stack);
}
