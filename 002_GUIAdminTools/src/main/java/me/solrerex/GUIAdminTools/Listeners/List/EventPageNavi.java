/*
 * Handles the next and previous arrows of the paged player list. When pageNavi(1) or pageNavi(0)
 * matches the clicked item, setPlus or setMinus moves the player's page in PlayerPageUtil. The
 * list GUI is then reopened at the page read back with get, using the caller's items.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import java.util.ArrayList;

import me.solrerex.GUIAdminTools.GUIs;
import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.PlayerPageUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class EventPageNavi {
    public static void onClick(InventoryClickEvent e, Player p, ArrayList<ItemStack> items) {

        if (e.getCurrentItem().equals(Utils.pageNavi(1))) {
            e.setCancelled(true);


            PlayerPageUtil.setPlus(p);
            p.openInventory(GUIs.multiplePlayerListGUI(PlayerPageUtil.get(p), items));

        }

        if (e.getCurrentItem().equals(Utils.pageNavi(0))) {
            e.setCancelled(true);


            PlayerPageUtil.setMinus(p);
            p.openInventory(GUIs.multiplePlayerListGUI(PlayerPageUtil.get(p), items));

        }
    }
}
