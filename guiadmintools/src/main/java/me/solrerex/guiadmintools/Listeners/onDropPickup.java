package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Players drop items only while FLAGS.DROP_ITEM is true and pick them up only while
 * FLAGS.PICKUP_ITEM is true; a missing key blocks, as in onChat.
 */
public class onDropPickup implements Listener {

    @EventHandler
    public void onDropEvent(PlayerDropItemEvent e) {
        if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.DROP_ITEM")) {
            e.setCancelled(true);
        }
    }

    // Mobs picking up items are not touched.
    @EventHandler
    public void onPickupEvent(EntityPickupItemEvent e) {
        if (e.getEntity() instanceof Player) {
            if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.PICKUP_ITEM")) {
                e.setCancelled(true);
            }
        }
    }
}
