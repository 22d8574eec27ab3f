/*
 * Six-row time and weather screen with four preset time buttons, lock toggles, weather buttons and
 * a settings item. A repeating task rewrites the settings item every tick so it stays current
 * while the screen is open. The task is started in the constructor and handed out through
 * getRunnable(). It keeps running until something cancels it.
 */
package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.TimeWeatherItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class TimeWeatherGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"Time / Weather");
    /**
     * A Bukkit timer task repeats until cancel() is called on it or the plugin is disabled.
     * getRunnable() is the only way this class offers to stop it.
     */
    private final BukkitTask runnable;

    public TimeWeatherGUI(Player p){
        // refresh the settings item every tick
        runnable = new BukkitRunnable() {

            @Override
            public void run() {
                // Only slot 22 is refreshed. The other buttons, including the lock toggles built
                // from p, keep their construction-time state.
                inv.setItem(22, TimeWeatherItems.settings(p));
            }
        }.runTaskTimer(Main.getInst(), 0L,1L);

        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        // The four preset values go down column 2 (slots 11, 20, 29, 38, each 9 apart). Each
        // number is passed straight to setTime, which builds that button.
        inv.setItem(11, TimeWeatherItems.setTime(1000L));
        inv.setItem(20, TimeWeatherItems.setTime(6000L));
        inv.setItem(29, TimeWeatherItems.setTime(13000L));
        inv.setItem(38, TimeWeatherItems.setTime(18000L));
        // The weather lock, settings and time lock items share column 4 (13, 22, 31), between the
        // time presets and the weather buttons in column 6.
        inv.setItem(13, TimeWeatherItems.weatherLock(p));
        // Set here so the slot is filled at once. The timer, scheduled with delay 0 from the main
        // thread, first runs on a later tick and then overwrites this slot every tick.
        inv.setItem(22, TimeWeatherItems.settings(p));
        inv.setItem(31, TimeWeatherItems.timeLock(p));
        inv.setItem(15, TimeWeatherItems.weatherClear());
        inv.setItem(24, TimeWeatherItems.rain());
        inv.setItem(33, TimeWeatherItems.thunder());
        inv.setItem(49, UtilsItems.backTo("main menu"));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public BukkitTask getRunnable() {
        return runnable;
    }
}
