/*
 * Builds a six-row chest inventory for making armor sets. Every slot starts as filler. The
 * viewer's current armor goes down the first column, six set buttons go along the second row, and
 * clear and back buttons sit in the bottom row. The class is the inventory's holder, so the
 * instance can be recovered from the inventory.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.armorcreator.ArmorCreatorItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ArmorCreatorGUI implements InventoryHolder {
    /**
     * Created in the field initializer with this as holder, so the inventory exists before the
     * constructor body overwrites the filler.
     */
    private final Inventory inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"NEW SET");

    public ArmorCreatorGUI(Player p){
        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }

        inv.setItem(0, ArmorCreatorItems.your());
        // Slots 9, 18, 27 and 36 are column 0 of rows 1 to 4 (slot = row*9 + column). The armor is
        // read once here, so later changes to what the player wears don't show until a new GUI is
        // built.
        inv.setItem(9, p.getInventory().getHelmet());
        inv.setItem(18, p.getInventory().getChestplate());
        inv.setItem(27, p.getInventory().getLeggings());
        inv.setItem(36, p.getInventory().getBoots());
        // Slots 11 to 16 are columns 2 to 6 of row 1, one button per armor material.
        inv.setItem(11, ArmorCreatorItems.newLeatherSet());
        inv.setItem(12, ArmorCreatorItems.newChainmailSet());
        inv.setItem(13, ArmorCreatorItems.newIronSet());
        inv.setItem(14, ArmorCreatorItems.newGoldenSet());
        inv.setItem(15, ArmorCreatorItems.newDiamondSet());
        inv.setItem(16, ArmorCreatorItems.newNetheriteSet());
        inv.setItem(45, ArmorCreatorItems.clear());
        inv.setItem(49, UtilsItems.backTo("main menu"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
