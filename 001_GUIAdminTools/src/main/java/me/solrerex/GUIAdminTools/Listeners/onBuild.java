package me.solrerex.GUIAdminTools.Listeners;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class onBuild implements Listener {

    public onBuild() {}

    @EventHandler
    public void onBreakEvent(BlockBreakEvent e) throws IOException, InvalidConfigurationException {
        // A new ConfigUtil is built for each event rather than held, so the value is looked up
        // each time. Breaking and placing are both blocked while BUILD_MODE is false.
        ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
        if(cu.getBoolean("MODES.BUILD_MODE") == false) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onPlaceEvent(BlockPlaceEvent e) throws IOException, InvalidConfigurationException {
        ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
        if(cu.getBoolean("MODES.BUILD_MODE") == false) {
            e.setCancelled(true);
        }
    }
}
