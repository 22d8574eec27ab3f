/*
 * Opens the time and weather screen for a player who runs the command with no arguments and holds
 * the plain command permission; a player without it gets NO_PERMISSION instead.
 */
package me.solrerex.guiadmintools.cmds;

import me.solrerex.guiadmintools.GUIHolders.TimeWeatherGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Opens the time and weather screen for the sender's world; only the bare command does anything.
 */
public class TimeWeatherCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("timeweather")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "timeweather")) {
                    // A new TimeWeatherGUI is built on every run, and the inventory it holds is
                    // the screen the player sees.
                    TimeWeatherGUI twg = new TimeWeatherGUI(p);
                    p.openInventory(twg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }
}
