/*
 * Finds which online player a clicked head belongs to by rebuilding each player's head with the
 * "KICK: " label and comparing it with the clicked item. That player is kicked, and the clicker is
 * sent the kicked name in upper case.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventKickPlayer {
    public static void onClick(InventoryClickEvent e) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (e.getCurrentItem().equals(Utils.skullPlayer(p, "KICK: "))) {
                e.setCancelled(true);

                p.kickPlayer("You're kicked out");

                Player pl = (Player) e.getWhoClicked();
                Messages.sendMessage(Messages.kick_player().replaceAll("%SET%", p.getName().toUpperCase()), pl);
            }
        }
    }
}
