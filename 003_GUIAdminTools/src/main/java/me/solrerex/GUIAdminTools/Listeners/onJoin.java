/*
 * When a player with the admintools.update permission joins and the Messages config enables
 * UPDATE_INFO_ON_JOIN, they are told whether the published plugin version differs from the running
 * one.
 */
package me.solrerex.GUIAdminTools.Listeners;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;
import me.solrerex.GUIAdminTools.Utlis.UpdateChecker;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    /**
     * Loads the Messages config anew on each call; a read or parse failure prints the stack trace
     * and returns null.
     */
    public static ConfigUtil getMessage() {

        ConfigUtil cu = null;
        try {
            cu = new ConfigUtil("Messages", Main.getInst());
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return cu;
    }

    @EventHandler
    public void onJoinEvent(PlayerJoinEvent e) {

        // getMessage is null when the Messages file can't be read; then no notice is given.
        ConfigUtil messages = getMessage();
        if (e.getPlayer().hasPermission("admintools.update") && messages != null && messages.getBoolean("UPDATE_INFO_ON_JOIN")) {
            UpdateChecker uc = new UpdateChecker(Main.getInst(), 108689);
            // The callback receives the published version string; any difference from the running
            // version, even an older one, is reported as an update.
            uc.getVersion(version -> {
                if (Main.getInst().getDescription().getVersion().equals(version)) {
                    e.getPlayer().sendMessage("[GUIAdminTools] No update avaliable!");
                } else {
                    e.getPlayer().sendMessage("[GUIAdminTools] Update avaliable!");
                }
            });
        }
    }
}
