/*
 * Handles clicks in the player list. A slot holding a listed player opens that player's settings
 * screen and stops; otherwise the clicked stack is compared with the order, filter, page and back
 * buttons, each built from the open menu's current order and filter. Every change opens a new
 * PlayerListGUI that carries over the settings it keeps, instead of altering the open one.
 */
package me.solrerex.guiadmintools.Listeners.List.PlayerManager;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;
import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles clicks in a PlayerListGUI: a head opens that player's settings, the book flips A-Z / Z-A,
 * the compass steps ONLINE, OFFLINE, ALL, and the papers turn the page.
 */
public class PlayerListClick {
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if(i.getHolder() instanceof PlayerListGUI) {
            e.setCancelled(true);
            PlayerListGUI plg = (PlayerListGUI) i.getHolder();
            assert item != null;

            // getPlayer maps the clicked slot to a PlayerData; a slot with no player gives null
            // and falls through to the button tests, while the return keeps a click on a player
            // from reaching them.
            PlayerData s = plg.getPlayer(e.getSlot());
            if (s != null) {
                PlayerSettingsGUI psg = new PlayerSettingsGUI(s);
                p.openInventory(psg.getInventory());
                return;
            }

            // A new order or filter starts again at the first page.
            if (item.equals(UtilsItems.az_za(plg.getOrder()))) {
                // Flips the order: AZ gives ZA, and anything else gives AZ.
                SortType order = plg.getOrder() == SortType.AZ ? SortType.ZA : SortType.AZ;
                p.openInventory(new PlayerListGUI(0, order, plg.getFilter()).getInventory());
            }

            // Cycle example: ONLINE gives OFFLINE, OFFLINE gives ALL, and ALL or any other filter
            // gives ONLINE.
            if (item.equals(UtilsItems.online(plg.getFilter()))) {
                SortType filter;
                if (plg.getFilter() == SortType.ONLINE) filter = SortType.OFFLINE;
                else if (plg.getFilter() == SortType.OFFLINE) filter = SortType.ALL;
                else filter = SortType.ONLINE;
                p.openInventory(new PlayerListGUI(0, plg.getOrder(), filter).getInventory());
            }

            // pageNavi(0) is the button that moves back and pageNavi(1) the one that moves
            // forward; each keeps order and filter and shifts the page by one.
            if (item.equals(UtilsItems.pageNavi(0))) {
                p.openInventory(new PlayerListGUI(plg.getPage() - 1, plg.getOrder(), plg.getFilter()).getInventory());
            }

            if (item.equals(UtilsItems.pageNavi(1))) {
                p.openInventory(new PlayerListGUI(plg.getPage() + 1, plg.getOrder(), plg.getFilter()).getInventory());
            }

            if (item.equals(UtilsItems.backTo("main menu"))) {
                // Going back checks the maingui tool permission; without it the list stays open
                // and NO_PERMISSION is sent.
                if (Permissions.getTool(p, "maingui")) {
                    MainMenuGUI mmg = new MainMenuGUI(p);
                    p.openInventory(mmg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
    }
}
