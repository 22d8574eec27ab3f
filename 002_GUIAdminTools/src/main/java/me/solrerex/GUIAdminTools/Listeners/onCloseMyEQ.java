package me.solrerex.GUIAdminTools.Listeners;

import java.io.IOException;

import me.solrerex.GUIAdminTools.GUIs;
import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;
import me.solrerex.GUIAdminTools.Utlis.Configs.myEQConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class onCloseMyEQ implements Listener {
    @EventHandler
    public static void onClose(InventoryCloseEvent e) {
        if (e.getView().getTitle().equals("" + ChatColor.BLACK + ChatColor.BOLD + "MY EQ")) {
            Player p = (Player)e.getPlayer();


            // The reopen waits one tick (1L) so it runs after this close has finished, not inside
            // the close handler itself.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInst(), new Runnable() {
                public void run() {
                    p.openInventory(GUIs.Tools(p));
                }
            }, 1L);


            // The save runs now, while e.getInventory() still holds the closed view's contents. The
            // player is told it was saved only when it was; a failure is printed.
            try {
                myEQConfig.saveMyEQ(p, e.getInventory());
                Messages.sendMessage(Messages.saveMyEQ(), p);

            } catch (IOException | InvalidConfigurationException e1) {
                e1.printStackTrace();
            }
        }
    }
}
