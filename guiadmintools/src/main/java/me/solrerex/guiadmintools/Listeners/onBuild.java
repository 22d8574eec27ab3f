package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class onBuild implements Listener {

    @EventHandler
    public void onBreakEvent(BlockBreakEvent e) {
        // A new CustomConfig is built for each event rather than held, so the value is looked up
        // each time. Breaking is blocked while BREAK_BLOCK is false, placing while PLACE_BLOCK is.
        CustomConfig cu = CustomConfig.getConfigYml();
        if(cu.getConfig().getBoolean("FLAGS.BREAK_BLOCK") == false) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onPlaceEvent(BlockPlaceEvent e) {
        CustomConfig cu = CustomConfig.getConfigYml();
        if(cu.getConfig().getBoolean("FLAGS.PLACE_BLOCK") == false) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onSpawnEvent(CreatureSpawnEvent e) {
        // Mobs spawn only while MOB_SPAWN is true. Spawns made by a plugin, such as /mobspawn and
        // the mob spawn menu, are let through.
        if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM) return;
        CustomConfig cu = CustomConfig.getConfigYml();
        if(cu.getConfig().getBoolean("FLAGS.MOB_SPAWN") == false) {
            e.setCancelled(true);
        }
    }
}
