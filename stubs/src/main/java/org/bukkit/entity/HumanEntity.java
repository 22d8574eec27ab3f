// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player-shaped entity: inventory, open screen, game mode and hunger.
 */
public interface HumanEntity extends LivingEntity, InventoryHolder {
    @Override
    PlayerInventory getInventory();

    /** The open screen; the player's own inventory screen when none is open. */
    InventoryView getOpenInventory();

    /** Opens the inventory, closing (with an InventoryCloseEvent) the screen open before. */
    InventoryView openInventory(Inventory inventory);

    /** Opens a crafting table screen; the location and the check are not used. */
    InventoryView openWorkbench(Location location, boolean force);

    /** Closes the open screen with an InventoryCloseEvent. */
    void closeInventory();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    int getFoodLevel();

    void setFoodLevel(int value);
}
