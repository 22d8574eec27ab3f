/*
 * Handles clicks in the main tools menu: each button is recognized by comparing the clicked item
 * with a freshly built copy, the click is cancelled so the item stays in place, and the matching
 * action runs. Buttons either act on the clicking player directly, toggle a state and redraw their
 * own slot, or open another menu. The four player-tool buttons fill the player's skull list in
 * PlayerPageUtil before opening page 1 of the shared player list menu.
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

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class EventMainMenu {

    // BEDROCK CLASS. CONTAIN BASIC ONCLICK EVENTS +
    // + PLAYER TOOLS ITEMS

    Messages mess = new Messages();


    /**
     * The checks are separate ifs, not else-if, so every comparison runs on each click, and only
     * distinct button items keep more than one from matching. The caller must pass a non-null
     * current item, since each check calls equals on it.
     */
    public static void onClick(InventoryClickEvent e, Player p) {

        // Calling a main menu GUI.
        if (e.getCurrentItem().equals(Utils.mainMenu())) {
            e.setCancelled(true);
            p.openInventory(GUIs.Tools(p));
        }

        // heal me
        if (e.getCurrentItem().equals(BasicTools.heal())) {
            e.setCancelled(true);
            // 20.0 health and 20 food are the game's default full values, and zero fire ticks puts
            // out any burning.
            p.setHealth(20.0);
            p.setFireTicks(0);
            p.setFoodLevel(20);
            Messages.sendMessage(Messages.healMe(), p);
        }

        // fly
        if (e.getCurrentItem().equals(BasicTools.fly(p))) {
            if (!p.getAllowFlight()) {
                e.setCancelled(true);
                p.setAllowFlight(true);
                // The slot is rebuilt after the flag changes so the icon shows the new state, in
                // slot 18 where this code keeps the fly button.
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

        // gm
        if (e.getCurrentItem().equals(BasicTools.gamemode(p))) {
            e.setCancelled(true);
            p.openInventory(GUIs.GameModes(p));
        }

        // god mode
        if (e.getCurrentItem().equals(BasicTools.god(p))) {

            e.setCancelled(true);

            // As with fly, god(p) reflects the invulnerable flag, so slot 20 is redrawn only after
            // the flag flips.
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

        // new set
        if (e.getCurrentItem().equals(BasicTools.newSet())) {
            e.setCancelled(true);
            p.openInventory(GUIs.newSet());
        }

        // pot eff
        if (e.getCurrentItem().equals(BasicTools.potionEffect())) {
            e.setCancelled(true);
            p.openInventory(GUIs.potionEffect());
        }

        // my eq
        if (e.getCurrentItem().equals(BasicTools.myEQ())) {
            e.setCancelled(true);
            p.openInventory(GUIs.myEQ(p));
        }

        // workbench
        if (e.getCurrentItem().equals(BasicTools.workbench())) {
            e.setCancelled(true);
            // A null location uses the player's own position, and true opens the table even
            // without a real workbench block there.
            p.openWorkbench(null, true);

        }

        // enchanting
        if (e.getCurrentItem().equals(BasicTools.enchanting())) {
            e.setCancelled(true);
            // The inventory has no holder, so it belongs to no block in the world.
            Inventory inv = Bukkit.createInventory(null, InventoryType.ENCHANTING);
            p.openInventory(inv);
        }

        // anvil
        if (e.getCurrentItem().equals(BasicTools.anvil())) {
            e.setCancelled(true);
            Inventory inv = Bukkit.createInventory(null, InventoryType.ANVIL);
            p.openInventory(inv);
        }

        // kill
        if (e.getCurrentItem().equals(PlayersTools.kill())) {

            e.setCancelled(true);

            // The list is cleared first so heads from an earlier tool do not mix in; then one
            // "KILL: " head per online player is added, setDef is called and page 1 is opened from
            // the stored list.
            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.killSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
        }

        // Tp to player
        if(e.getCurrentItem().equals(PlayersTools.tpToPlayer())) {

            e.setCancelled(true);

            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.tpToSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));

        }

        // kick
        if(e.getCurrentItem().equals(PlayersTools.kickPlayer())) {

            e.setCancelled(true);

            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.kickSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));

        }

        // ban
        if(e.getCurrentItem().equals(PlayersTools.banPlayer())) {

            e.setCancelled(true);

            PlayerPageUtil.clearItems(p);
            PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.banSkull());
            PlayerPageUtil.setDef(p);
            p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));

        }

        // World and Server Tools
        // Time and Weather
        if (e.getCurrentItem().equals(WSTools.timeWeather())) {
            e.setCancelled(true);
            p.openInventory(GUIs.timeWeather(p));
        }

        // Server Manager
        if (e.getCurrentItem().equals(WSTools.serverManager())) {
            e.setCancelled(true);
            p.openInventory(GUIs.serverManager());
        }

        // Worlds Teleportation.
        if (e.getCurrentItem().equals(WSTools.worldTeleporter())) {
            e.setCancelled(true);
            p.openInventory(GUIs.worldTeleporter());
        }

        // close
        if (e.getCurrentItem().equals(Utils.close())) {
            e.setCancelled(true);
            p.closeInventory();
        }
    }
}
