/*
 * Dispatches clicks in the main tools menu: each branch compares the clicked item with a freshly
 * built menu item, cancels the click, then opens a submenu, changes the player's own state, or
 * prepares a list of player heads. The branches are independent ifs, not else-ifs, so every
 * comparison runs on each click. The fly and god toggles change state first and then rebuild their
 * button from the player, so the button can show the new state. The three player-tool branches run
 * the same PlayerPageUtil steps before opening page 1.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.GUIs;
import me.solrerex.GUIAdminTools.Items.MainMenu.BasicTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.PlayersTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.WSTools;
import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;
import me.solrerex.GUIAdminTools.Utlis.PlayerPageUtil;
import me.solrerex.GUIAdminTools.Utlis.SkullsItemsListsUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventMainMenu {
    Messages mess = new Messages();

    public static void onClick(InventoryClickEvent e, Player p) {
        if (e.getCurrentItem().equals(Utils.mainMenu())) {
            e.setCancelled(true);
            p.openInventory(GUIs.Tools(p));
        }


        if (e.getCurrentItem().equals(BasicTools.heal())) {
            e.setCancelled(true);
            // Sets health to 20.0, ten hearts at the default maximum. It puts out fire by zeroing
            // the fire ticks and fills the food bar to 20.
            p.setHealth(20.0D);
            p.setFireTicks(0);
            p.setFoodLevel(20);

            Messages.sendMessage(Messages.healMe(), p);

        }

        // The comparison uses the item built for the current flight state, so it happens before
        // setAllowFlight changes that state.
        if (e.getCurrentItem().equals(BasicTools.fly(p))) {
            if (!p.getAllowFlight()) {
                e.setCancelled(true);
                p.setAllowFlight(true);
                // The rebuilt fly button is written back into slot 18, and updateInventory pushes
                // the new icon to the client.
                e.getInventory().setItem(18, BasicTools.fly(p));
                p.updateInventory();

                Messages.sendMessage(Messages.fly().replaceAll("%SET%", "ON"), p);


            } else {
                e.setCancelled(true);
                p.setAllowFlight(false);
                e.getInventory().setItem(18, BasicTools.fly(p));

                Messages.sendMessage(Messages.fly().replaceAll("%SET%", "OFF"), p);

                p.updateInventory();
            }
        }

        if (e.getCurrentItem().equals(BasicTools.gamemode(p))) {
            e.setCancelled(true);
            p.openInventory(GUIs.GameModes(p));
        }

        if (e.getCurrentItem().equals(BasicTools.god(p))) {
            e.setCancelled(true);
            // Toggles invulnerability the same way flight is toggled, rewriting the god button in
            // slot 20.
            if (!p.isInvulnerable()) {
                e.setCancelled(true);
                p.setInvulnerable(true);
                e.getInventory().setItem(20, BasicTools.god(p));
                p.updateInventory();

                Messages.sendMessage(Messages.god().replaceAll("%SET%", "ON"), p);

            } else {
                e.setCancelled(true);
                p.setInvulnerable(false);
                e.getInventory().setItem(20, BasicTools.god(p));
                p.updateInventory();

                Messages.sendMessage(Messages.god().replaceAll("%SET%", "OFF"), p);

            }
        }

        if (e.getCurrentItem().equals(BasicTools.newSet())) {
            e.setCancelled(true);
            p.openInventory(GUIs.newSet());
        }

        if (e.getCurrentItem().equals(BasicTools.potionEffect())) {
            e.setCancelled(true);
            p.openInventory(GUIs.potionEffect());
        }

        if (e.getCurrentItem().equals(BasicTools.myEQ())) {
            e.setCancelled(true);
           p.openInventory(GUIs.myEQ(p));
        }


        if (e.getCurrentItem().equals(PlayersTools.kill())) {
            e.setCancelled(true);
            // Clears the player's stored head list, fills it with the kill heads and calls setDef.
            // The GUI is built from getSkullsFromList, so that call must come after the list is
            // filled.
            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.killSkull());
            PlayerPageUtil.setDef(p);
           p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
        }

        if (e.getCurrentItem().equals(PlayersTools.tpToPlayer())) {
            e.setCancelled(true);
            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.tpToSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
        }

        if (e.getCurrentItem().equals(PlayersTools.kickPlayer())) {
            e.setCancelled(true);
            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.kickSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
        }

        if (e.getCurrentItem().equals(WSTools.timeWeather())) {
            e.setCancelled(true);
          p.openInventory(GUIs.timeWeather(p));
        }

        if (e.getCurrentItem().equals(WSTools.serverManager())) {
            e.setCancelled(true);
            p.openInventory(GUIs.serverManager());
        }

        if (e.getCurrentItem().equals(WSTools.worldTeleporter())) {
            e.setCancelled(true);

            p.openInventory(GUIs.worldTeleporter());
        }


        if (e.getCurrentItem().equals(Utils.close())) {
            e.setCancelled(true);
            p.closeInventory();
        }
    }
}
