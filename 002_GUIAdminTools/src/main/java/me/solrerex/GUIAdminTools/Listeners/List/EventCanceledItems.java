/*
 * Cancels the click whenever the clicked item equals Utils.blank, ServerManager.plList,
 * ServerManager.players or any entry of Utils.add, so these display items stay in the menu and
 * can't be taken out.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.ServerManager;
import me.solrerex.GUIAdminTools.Items.Utils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class EventCanceledItems {
    public static void onClick(InventoryClickEvent e) {
            if (e.getCurrentItem().equals(Utils.blank())) {
                e.setCancelled(true);
            }

            if (e.getCurrentItem().equals(ServerManager.plList())) {
                e.setCancelled(true);
            }


            if(e.getCurrentItem().equals(ServerManager.players())){
                e.setCancelled(true);
            }
            // Each entry is compared in turn; any single match is enough to cancel.
            for (ItemStack s : Utils.add()) {
                if (e.getCurrentItem().equals(s)) {
                    e.setCancelled(true);
                }
            }


    }
}
