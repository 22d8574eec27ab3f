/*
 * Handles the reload and stop buttons; both cancel the click and message the clicker before
 * acting.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.ServerManager;
import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventServerManager {
    public static void onClick(InventoryClickEvent e) {
        if (e.getCurrentItem().equals(ServerManager.reload())) {
            e.setCancelled(true);
            Player pl = (Player)e.getWhoClicked();

            Messages.sendMessage(Messages.reload(), pl);


            // The reload is scheduled one tick later, so it runs after this click handler has
            // returned instead of inside it.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInst(), new Runnable() {
                public void run() {
                    Bukkit.getServer().reload();
                }
            }, 1L);
        }

        if (e.getCurrentItem().equals(ServerManager.stop())) {
            e.setCancelled(true);

            Player pl = (Player)e.getWhoClicked();

            Messages.sendMessage(Messages.stop(), pl);

            // Shutdown is called right away, so the message is sent just before the server stops.
            Bukkit.getServer().shutdown();
        }
    }
}
