package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class onDamage implements Listener {
    @EventHandler
    public void onDamageEvent(EntityDamageByEntityEvent e){
        // A player hitting a player, by hand or with a projectile it shot, is cancelled only when
        // MODES.PVP and FLAGS.PVP are both false or missing. Other damage is never touched.
        if(!CustomConfig.getConfigYml().getConfig().getBoolean("MODES.PVP")){
            if(!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.PVP")){
                if(e.getEntity() instanceof Player && (e.getDamager() instanceof Player
                        || e.getDamager() instanceof Projectile pr && pr.getShooter() instanceof Player)) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
