/*
 * Handles clicks in the flags menu: each of seven flag icons, matched against a freshly built
 * FastFlagsItems stack, hands its flag key, the clicked slot, the player, the menu and the loaded
 * Config.yml to ToggleFlagsHandler. The back button reopens the main menu. Every click inside the
 * menu is cancelled before any match, so no icon can be taken out.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.FlagsGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Items.FastFlagsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.handlers.ToggleFlagsHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class FlagsClick {

    /**
     * Any click on a flag flips it; the handler saves it, redraws the clicked slot and tells the
     * player the new state.
     */
    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof FlagsGUI) {
            e.setCancelled(true);

            // The icons are rebuilt from Config.yml, so only the icon showing the saved state
            // matches.
            if (item.equals(FastFlagsItems.placeBlock())) {
                // e.getSlot() is the index within the clicked menu, which lets the handler redraw
                // the flipped icon in place.
                ToggleFlagsHandler.toggleFlag("PLACE_BLOCK", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.breakBlock())) {
                ToggleFlagsHandler.toggleFlag("BREAK_BLOCK", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.pvp())) {
                ToggleFlagsHandler.toggleFlag("PVP", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.chat())) {
                ToggleFlagsHandler.toggleFlag("CHAT", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.mobSpawn())) {
                ToggleFlagsHandler.toggleFlag("MOB_SPAWN", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.dropItem())) {
                ToggleFlagsHandler.toggleFlag("DROP_ITEM", e.getSlot(), p, i, CustomConfig.getConfigYml());
            } else if (item.equals(FastFlagsItems.pickupItem())) {
                ToggleFlagsHandler.toggleFlag("PICKUP_ITEM", e.getSlot(), p, i, CustomConfig.getConfigYml());
            }

            // Tested apart from the flag chain. A new MainMenuGUI is built for the clicker each
            // time instead of reusing an open one.
            if (item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }
        }
    }
}
