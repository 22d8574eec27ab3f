/*
 * On every join, records the player through saveNewPlayer. For holders of admintools.update, it
 * also fetches the latest published version and reports whether it differs from the running one.
 */
package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerDataUtils;
import me.solrerex.guiadmintools.Utlis.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    @EventHandler
    public void onJoinEvent(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        PlayerDataUtils.saveNewPlayer(p);
        if (e.getPlayer().hasPermission("admintools.update")) {
            UpdateChecker uc = new UpdateChecker(Main.getInst(), 108689);
            uc.getVersion(version -> {
                // This is an exact string comparison, so any difference, including a remote
                // version older than the running one, reports an update.
                if (Main.getInst().getDescription().getVersion().equals(version)) {
                    e.getPlayer().sendMessage("[GUIAdminTools] No update avaliable!");

                } else {
                    e.getPlayer().sendMessage("[GUIAdminTools] Update avaliable!");
                }
            });
        }
    }
}
