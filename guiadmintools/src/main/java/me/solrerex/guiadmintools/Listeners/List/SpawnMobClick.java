/*
 * Handles clicks in the mob-spawning menu. Each click is compared with freshly built menu icons by
 * ItemStack equality: a spawn egg spawns that mob where the player stands, the clear icon removes
 * mobs, the arrows change page and the back icon opens the main menu. The egg map from
 * SpawnMobItems does two jobs. It is used to recognise egg icons, and in the clear step it decides
 * which entity types count as mobs. Only clicks in an inventory held by SpawnMobGUI are handled.
 */
package me.solrerex.guiadmintools.Listeners.List;

import java.util.Map;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.SpawnMobGUI;
import me.solrerex.guiadmintools.Items.SpawnMobItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SpawnMobClick {

    /**
     * An egg spawns its mob at the clicking player, as /mobspawn does.
     */
    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof SpawnMobGUI) {
            // Cancelled before any matching, so no icon can be taken out of the menu, whatever was
            // clicked.
            e.setCancelled(true);
            SpawnMobGUI gui = (SpawnMobGUI) i.getHolder();
            Map<EntityType, Material> eggs = SpawnMobItems.getEntityTypeSpawnEggMap();

            for (Map.Entry<EntityType, Material> egg : eggs.entrySet()) {
                // The icon is rebuilt for each map entry and compared in full, and the loop does
                // not stop at a match.
                if (item.equals(SpawnMobItems.egg(egg.getKey(), egg.getValue()))) {
                    try {
                        p.getWorld().spawnEntity(p.getLocation(), egg.getKey());
                        // Type names are shown with spaces, e.g. ZOMBIE_VILLAGER becomes ZOMBIE
                        // VILLAGER in %TYPE%.
                        Messages.sendMessage("MOB_SPAWN", "%TYPE%", egg.getKey().toString().replaceAll("_", " "), p);
                    } catch (Exception ex) {
                        // Any exception thrown while spawning gets WRONG_VALUE instead of
                        // MOB_SPAWN.
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                }
            }

            // Removes, in the player's world, every mob of a type this menu spawns; players,
            // item frames, dropped items and the like stay.
            if (item.equals(SpawnMobItems.clear())) {
                int removed = 0;
                for (Entity entity : p.getWorld().getEntities()) {
                    if (eggs.containsKey(entity.getType())) {
                        entity.remove();
                        removed++;
                    }
                }
                Messages.sendMessage("REMOVE_MOBS", "%AMOUNT%", String.valueOf(removed), p);
            }

            if (item.equals(UtilsItems.pageNavi(0))) {
                // The page number is passed on as it is, so a click on page 3 opens page 2.
                p.openInventory(new SpawnMobGUI(gui.getPage() - 1).getInventory());
            }
            if (item.equals(UtilsItems.pageNavi(1))) {
                p.openInventory(new SpawnMobGUI(gui.getPage() + 1).getInventory());
            }

            if (item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }
        }
    }
}
