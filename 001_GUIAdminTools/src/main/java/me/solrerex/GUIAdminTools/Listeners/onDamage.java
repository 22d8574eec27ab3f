/*
 * Cancels damage to players while the MODES.PVP value of the Config file is false.
 * EntityDamageEvent covers every damage cause, so falls, fire and mobs are blocked too, not only
 * hits from other players.
 */
package me.solrerex.GUIAdminTools.Listeners;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class onDamage implements Listener {

    public onDamage() {}

    @EventHandler
    public void onDamageEvent(EntityDamageEvent e) throws IOException, InvalidConfigurationException{
        ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
        // Entities other than players still take damage, whatever the flag holds.
        if(cu.getBoolean("MODES.PVP") == false && e.getEntity() instanceof Player) {
            e.setCancelled(true);
        }
    }

}
