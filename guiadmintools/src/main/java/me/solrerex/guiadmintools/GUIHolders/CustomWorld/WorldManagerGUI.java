package me.solrerex.guiadmintools.GUIHolders.CustomWorld;

import java.util.List;

import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Lists the registered worlds in slots 0 to 44 in registry order; a world past the 45th is not
 * shown. The bottom row holds the back button (49) and the create button (53).
 */
public class WorldManagerGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"WORLD MANAGER");

    public WorldManagerGUI(){
        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        List<CustomWorld> worlds = CustomWorldUtils.getWorlds();
        for(int s=0;s<worlds.size() && s<45;s++){
            inv.setItem(s, WorldManagerItems.world(worlds.get(s)));
        }
        inv.setItem(49, UtilsItems.backTo("main menu"));
        inv.setItem(53, WorldManagerItems.newWorld());
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
