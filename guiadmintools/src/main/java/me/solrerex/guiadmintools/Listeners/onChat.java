/*
 * Filters chat by config: when FLAGS.CHAT is false or absent, every message is cancelled. When
 * colorCode is true, senders with admintools.colorcode have their '&' codes turned into colors.
 */
package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class onChat implements Listener {

    @EventHandler
    public void onChatEvent(AsyncPlayerChatEvent e) {

        if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS.CHAT")) {
            e.setCancelled(true);
        }


        if (CustomConfig.getConfigYml().getConfig().getBoolean("colorCode")) {
            if (e.getPlayer().hasPermission("admintools.colorcode")) {
                e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
            }
        }
    }
}
