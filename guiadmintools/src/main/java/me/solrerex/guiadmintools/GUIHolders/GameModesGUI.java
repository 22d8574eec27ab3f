/*
 * Fixed five-row game mode picker. It puts filler everywhere, survival, creative and adventure
 * across the middle of row 1 (slots 12 to 14), spectator in slot 22, and a back button at 40.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.GameModesItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GameModesGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 45, ChatColor.BLACK+""+ChatColor.BOLD+"Game Modes");

    public GameModesGUI(){
        for(int s=0;s<45;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        inv.setItem(12, GameModesItems.survival());
        inv.setItem(13, GameModesItems.creative());
        inv.setItem(14, GameModesItems.adventure());
        // 22 is 13+9, directly below the creative button.
        inv.setItem(22, GameModesItems.spectator());
        inv.setItem(40, UtilsItems.backTo("main menu"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
