/*
 * Single entry point for inventory clicks: it drops clicks not made by a player and clicks on
 * empty slots or items without meta, then passes the event to every menu handler in a fixed order.
 * Each handler checks the clicked item itself, so all of them see every click that passes the
 * guards.
 */
package me.solrerex.GUIAdminTools.Listeners;

import me.solrerex.GUIAdminTools.Listeners.List.EventBanPlayer;
import me.solrerex.GUIAdminTools.Listeners.List.EventCanceledItems;
import me.solrerex.GUIAdminTools.Listeners.List.EventGameModes;
import me.solrerex.GUIAdminTools.Listeners.List.EventKickPlayer;
import me.solrerex.GUIAdminTools.Listeners.List.EventKillPlayer;
import me.solrerex.GUIAdminTools.Listeners.List.EventMainMenu;
import me.solrerex.GUIAdminTools.Listeners.List.EventNewSet;
import me.solrerex.GUIAdminTools.Listeners.List.EventPageNavi;
import me.solrerex.GUIAdminTools.Listeners.List.EventPotionEffect;
import me.solrerex.GUIAdminTools.Listeners.List.EventServerManager;
import me.solrerex.GUIAdminTools.Listeners.List.EventTimeWeather;
import me.solrerex.GUIAdminTools.Listeners.List.EventTpTo;
import me.solrerex.GUIAdminTools.Listeners.List.EventWorldTeleportation;
import me.solrerex.GUIAdminTools.Utlis.PlayerPageUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class onClick implements Listener {

    @EventHandler
    public static void onClickGUI(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {

            // These guards matter because the handlers call equals on the current item without
            // checking it for null.
            if (e.getCurrentItem() == null)
                return;
            if (e.getCurrentItem().getItemMeta() == null)
                return;

            Player p = (Player) e.getWhoClicked();

            EventCanceledItems.onClick(e);
            EventMainMenu.onClick(e, p);
            // This argument is read after EventMainMenu has run, so it holds any skull list that
            // handler just rebuilt for this player.
            EventPageNavi.onClick(e, p, PlayerPageUtil.getSkullsFromList(p));
            EventGameModes.onClick(e, p);
            EventNewSet.onClick(e, p);
            EventPotionEffect.onClick(e, p);
            EventKillPlayer.onClick(e);
            EventTpTo.onClick(e, p);
            EventKickPlayer.onClick(e);
            EventBanPlayer.onClick(e);
            EventTimeWeather.onClick(e, p);
            EventServerManager.onClick(e);
            EventWorldTeleportation.onClick(e, p);
        }
    }

}
