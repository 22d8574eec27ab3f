/*
 * Reacts to closing GUIs: the MY EQ screen has its contents saved and the main menu reopened, and
 * the two GUIs that own a repeating task have that task cancelled.
 */
package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.GUIHolders.TimeWeatherGUI;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.myEQUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class onClose implements Listener {
    @EventHandler
    public static void onCloseInv(InventoryCloseEvent e) {
        if (e.getView().getTitle().equals(ChatColor.BLACK + "" + ChatColor.BOLD + "MY EQ")) {
            Player p = (Player) e.getPlayer();
            // The main menu opens one tick later, after this close has finished, so the save below
            // runs before the new menu appears.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInst(), () -> {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }, 1L);

            myEQUtil.saveMyEQ(p, e.getInventory());
        }

        // Cancelling on close stops the task that belongs to this GUI; a close also fires when
        // another inventory replaces this one.
        if (e.getInventory().getHolder() instanceof TimeWeatherGUI)
            ((TimeWeatherGUI) e.getInventory().getHolder()).getRunnable().cancel();
        if (e.getInventory().getHolder() instanceof PlayerSettingsGUI)
            ((PlayerSettingsGUI) e.getInventory().getHolder()).getRunnable().cancel();

    }
}
