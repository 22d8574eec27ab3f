/*
 * Mutes all player chat while the MODES.CHAT value of the Config file is false, by cancelling each
 * chat event.
 */
package me.solrerex.GUIAdminTools.Listeners;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class onChat implements Listener{

    public onChat() {}
    @EventHandler
    public void onChatEvent(AsyncPlayerChatEvent e) throws IOException, InvalidConfigurationException {
        // A new ConfigUtil is built on every message rather than kept in a field.
        ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
        if(cu.getBoolean("MODES.CHAT") == false) {
            e.setCancelled(true);
        }
    }
}
