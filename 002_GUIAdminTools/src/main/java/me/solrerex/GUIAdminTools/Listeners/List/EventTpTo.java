/*
 * Teleports the clicker pl to the online player p whose rebuilt "TP TO: " head equals the clicked
 * item, then sends tp_to with p's name in upper case.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventTpTo {
    public static void onClick(InventoryClickEvent e, Player pl) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (e.getCurrentItem().equals(Utils.skullPlayer(p, "TP TO: "))) {
                e.setCancelled(true);

                pl.teleport(p);

                Messages.sendMessage(Messages.tp_to().replaceAll("%SET%", p.getName().toUpperCase()), pl);
            }
        }
    }
}
