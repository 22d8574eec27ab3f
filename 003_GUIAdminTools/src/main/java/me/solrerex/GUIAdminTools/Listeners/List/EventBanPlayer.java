/*
 * Bans, kicks and notifies the admin about whichever online player's "BAN: " head was clicked, by
 * rebuilding each online player's head and comparing it with the clicked item.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventBanPlayer {

    public static void onClick(InventoryClickEvent e) {

        for (Player p : Bukkit.getOnlinePlayers()) {

            if (e.getCurrentItem().equals(Utils.skullPlayer(p, "BAN: "))) {
                e.setCancelled(true);
                // A name ban with a one-space reason and a null expiry, which Bukkit treats as
                // permanent.
                Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), " ", null, null);
                p.kickPlayer("You're banned!");
                Messages.sendMessage(Messages.ban_player(), (Player) e.getWhoClicked());
            }
        }
    }

}
