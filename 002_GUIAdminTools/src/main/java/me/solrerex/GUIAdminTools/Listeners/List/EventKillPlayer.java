/*
 * Works like the kick handler with the "KILL: " label: a match has its health set to 0.0, and the
 * clicker gets kill_player with the victim's upper-cased name.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventKillPlayer {
    public static void onClick(InventoryClickEvent e) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (e.getCurrentItem().equals(Utils.skullPlayer(p, "KILL: "))) {
                e.setCancelled(true);
                p.setHealth(0.0D);

                Player pl = (Player)e.getWhoClicked();
                Messages.sendMessage(Messages.kill_player().replaceAll("%SET%", p.getName().toUpperCase()), pl);
            }
        }
    }
}
