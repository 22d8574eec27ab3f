package me.solrerex.guiadmintools.GUIHolders.CustomWorld;

import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Settings of one registered world: name (10), spawn (12), delete (14) and back (40).
 */
public class WorldSettingsGUI implements InventoryHolder {
    private final Inventory inv;
    private CustomWorld customWorld;

    /**
     * The name is looked up in the registry ignoring case, an exact match first; a name that no
     * registered world has throws IllegalArgumentException.
     */
    public WorldSettingsGUI(String worldName){
        for(CustomWorld cw : CustomWorldUtils.getWorlds()){
            if(customWorld == null && cw.getName().equalsIgnoreCase(worldName)) customWorld = cw;
            if(cw.getName().equals(worldName)) customWorld = cw;
        }
        if(customWorld == null) throw new IllegalArgumentException("No managed world named " + worldName);

        inv = Bukkit.createInventory(this, 45, ChatColor.BLACK+""+ChatColor.BOLD+"WORLD SETTINGS");
        for(int s=0;s<45;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        inv.setItem(10, WorldManagerItems.getName(customWorld));
        // WorldSettingsClick redraws slot 12 after the spawn is set.
        inv.setItem(12, WorldManagerItems.Spawn(customWorld));
        inv.setItem(14, WorldManagerItems.Delete());
        inv.setItem(40, UtilsItems.backTo("world manager"));
    }

    public CustomWorld getCustomWorld() {
        return customWorld;
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
