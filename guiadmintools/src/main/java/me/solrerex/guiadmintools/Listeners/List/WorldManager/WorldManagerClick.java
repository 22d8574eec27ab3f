/*
 * Routes clicks in the world manager menu. A click is compared first with the icon built for each
 * registered CustomWorld, then with the create and back icons. A world match opens
 * WorldSettingsGUI for that world's name and returns at once, so the later checks are skipped.
 * Opening the create menu also needs a world tool permission.
 */
package me.solrerex.guiadmintools.Listeners.List.WorldManager;

import me.solrerex.guiadmintools.GUIHolders.CustomWorld.CreateNewWorldGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldSettingsGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class WorldManagerClick {

    /**
     * A world icon opens that world's settings; the create button opens the create menu.
     */
    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof WorldManagerGUI) {
            // Cancelled first, so the icons stay in the menu.
            e.setCancelled(true);

            for (CustomWorld cw : CustomWorldUtils.getWorlds()) {
                if (item.equals(WorldManagerItems.world(cw))) {
                    p.openInventory(new WorldSettingsGUI(cw.getName()).getInventory());
                    return;
                }
            }

            if (item.equals(WorldManagerItems.newWorld())) {
                // Checks admintools.tools.world.create. Without it the player stays in this menu
                // and gets NO_PERMISSION.
                if (Permissions.getWorldTool(p, "create")) {
                    p.openInventory(new CreateNewWorldGUI().getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            if (item.equals(UtilsItems.backTo("main menu"))) {
                p.openInventory(new MainMenuGUI(p).getInventory());
            }
        }
    }
}
