/*
 * Five-row server management screen. It has reload and stop buttons on the top row, whitelist and
 * color code buttons on row 2, and a back button in the bottom row, all over filler.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.ServerManagerItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ServerManagerGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 45, ChatColor.BLACK+""+ChatColor.BOLD+"SERVER MANAGER");

    public ServerManagerGUI(Player player){
        for(int s=0;s<45;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        // reload and stop receive the viewing player, while the whitelist button takes no
        // arguments.
        inv.setItem(3, ServerManagerItems.reload(player));
        inv.setItem(5, ServerManagerItems.stop(player));
        inv.setItem(21, ServerManagerItems.whiteList());
        // The colorCode flag is read from the config once at construction, so the button shows the
        // value at opening time. getBoolean yields false when the key is absent and no default is
        // set.
        inv.setItem(23, ServerManagerItems.colorCode(CustomConfig.getConfigYml().getConfig().getBoolean("colorCode")));
        inv.setItem(40, UtilsItems.backTo("main menu"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
