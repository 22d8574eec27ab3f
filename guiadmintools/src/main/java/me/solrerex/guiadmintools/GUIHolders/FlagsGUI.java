/*
 * Builds a 36-slot flags menu. Every slot gets filler first, then the seven flag icons and the
 * back button overwrite their slots. Each flag icon reads its state from the config when it is
 * built, so the menu shows the flags as they are at the moment it opens.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.FastFlagsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * The seven server flags in slots 10 to 16, back in slot 31. FlagsClick redraws a flag in the slot
 * it was clicked in.
 */
public class FlagsGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 36, ChatColor.BLACK+""+ChatColor.BOLD+"FLAGS");

    public FlagsGUI(){
        for(int s=0;s<36;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        inv.setItem(10, FastFlagsItems.placeBlock());
        inv.setItem(11, FastFlagsItems.breakBlock());
        inv.setItem(12, FastFlagsItems.pvp());
        inv.setItem(13, FastFlagsItems.chat());
        inv.setItem(14, FastFlagsItems.mobSpawn());
        inv.setItem(15, FastFlagsItems.dropItem());
        inv.setItem(16, FastFlagsItems.pickupItem());
        inv.setItem(31, UtilsItems.backTo("main menu"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
