/*
 * Handles clicks in the game mode GUI by cancelling each click, letting the four mode buttons set
 * the clicking player's own game mode, and opening the main menu from the back button.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.GameModesGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Items.GameModesItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GameModesClick {

    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof GameModesGUI) {
            e.setCancelled(true);

            // Each mode applies to the clicker itself; a button is recognised by equality with a
            // freshly built copy, so its type, amount and meta must all match.
            if (item.equals(GameModesItems.survival())) p.setGameMode(GameMode.SURVIVAL);
            if (item.equals(GameModesItems.creative())) p.setGameMode(GameMode.CREATIVE);
            if (item.equals(GameModesItems.adventure())) p.setGameMode(GameMode.ADVENTURE);
            if (item.equals(GameModesItems.spectator())) p.setGameMode(GameMode.SPECTATOR);


            if (item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }
        }
    }
}
