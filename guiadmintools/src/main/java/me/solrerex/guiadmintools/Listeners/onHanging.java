package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;

/**
 * Paintings, item frames and other hanging entities follow the build flags: placing needs
 * FLAGS.PLACE_BLOCK, breaking by a player needs FLAGS.BREAK_BLOCK. A missing key blocks.
 */
public class onHanging implements Listener {

    @EventHandler
    public void onHangingPlaceEvent(HangingPlaceEvent e) {
        if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.PLACE_BLOCK")) {
            e.setCancelled(true);
        }
    }

    // Only players are held back, as with blocks; explosions and the like are not.
    @EventHandler
    public void onHangingBreakEvent(HangingBreakByEntityEvent e) {
        if (e.getRemover() instanceof Player) {
            if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.BREAK_BLOCK")) {
                e.setCancelled(true);
            }
        }
    }
}
