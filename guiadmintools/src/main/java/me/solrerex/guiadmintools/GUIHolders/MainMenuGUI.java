/*
 * Six-row main admin menu that fills every slot with filler, then places one button per tool and a
 * close button. The game mode, god, fly, walk speed, fly speed and kick-all items are built from
 * the viewing player. The other items take no arguments and look the same for every viewer.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.MainMenuItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class MainMenuGUI implements InventoryHolder {
    private final Inventory inventory;

    public MainMenuGUI(Player p){
        // The holder is this object, so an open inventory's getHolder() leads back here. Assigning
        // the field in the constructor rather than in an initializer has the same effect as in the
        // other screens.
        inventory = Bukkit.createInventory(this,54, ChatColor.BLACK+""+ChatColor.BOLD+"GUI ADMIN TOOLS "+ChatColor.DARK_GREEN+"FREE");

        for(int s=0;s<54;s++){
            inventory.setItem(s, UtilsItems.blank());
        }
        inventory.setItem(0, MainMenuItems.heal());
        // Items built from p are made once when the menu opens and are not rebuilt while it stays
        // open.
        inventory.setItem(1, MainMenuItems.gamemode(p));
        inventory.setItem(2, MainMenuItems.god(p));
        inventory.setItem(9, MainMenuItems.fly(p));
        inventory.setItem(10, MainMenuItems.walkSpeed(p));
        inventory.setItem(11, MainMenuItems.flySpeed(p));
        inventory.setItem(18, MainMenuItems.potionEffect());
        inventory.setItem(19, MainMenuItems.repairItems());
        inventory.setItem(20, MainMenuItems.armorCreator());
        inventory.setItem(27, MainMenuItems.clearInv());
        inventory.setItem(28, MainMenuItems.clearArrows());
        inventory.setItem(29, MainMenuItems.addExp());
        // Slot 37 is column 1 of row 4, under addExp at 29 in the same column.
        inventory.setItem(37, MainMenuItems.myEQ());
        inventory.setItem(45, MainMenuItems.workbench());
        inventory.setItem(47, MainMenuItems.anvil());
        inventory.setItem(4, MainMenuItems.playersList());
        inventory.setItem(22, MainMenuItems.kickAll(p));
        inventory.setItem(6, MainMenuItems.timeWeather());
        inventory.setItem(7, MainMenuItems.serverManager());
        inventory.setItem(8, MainMenuItems.worldManager());
        inventory.setItem(15, MainMenuItems.flags());
        inventory.setItem(16, MainMenuItems.mobSpawn());
        inventory.setItem(17, MainMenuItems.clearChat());

        // Slot 34 is column 7 of row 3. The button is placed whether or not the JoinLeaveManager
        // plugin is loaded.
        inventory.setItem(34, MainMenuItems.joinleavemanager());

        // 53 is the last slot of the 54 (6*9-1), the bottom-right corner.
        inventory.setItem(53, UtilsItems.close());
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
