// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

/**
 * Something that owns an inventory; the plugin's screens implement it.
 */
public interface InventoryHolder {
    Inventory getInventory();
}
