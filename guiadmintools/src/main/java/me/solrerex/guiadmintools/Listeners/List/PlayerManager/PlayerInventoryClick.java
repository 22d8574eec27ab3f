package me.solrerex.guiadmintools.Listeners.List.PlayerManager;

import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerInventoryGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * The view of another player's inventory. Items in slots 0-40 move freely and
 * PlayerInventoryGUI.sync() hands the changes to the target; the filler cannot be moved. onClick is
 * called by the onClick listener, so it is not an @EventHandler here, or each click would run twice.
 */
public class PlayerInventoryClick implements Listener {
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();

        assert i != null;
        if (i.getHolder() instanceof PlayerInventoryGUI) {
            if (e.getSlot() >= PlayerInventoryGUI.SLOTS) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * A last sync takes what the viewer changed since the last tick; then the task stops.
     */
    @EventHandler
    public void onCloseInv(InventoryCloseEvent e){
        if (e.getInventory().getHolder() instanceof PlayerInventoryGUI) {
            PlayerInventoryGUI pig = (PlayerInventoryGUI) e.getInventory().getHolder();
            pig.sync();
            pig.getRunnable().cancel();
        }
    }
}
