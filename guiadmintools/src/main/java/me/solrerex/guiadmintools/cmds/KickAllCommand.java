/*
 * Kicks every online player except the sender with /kickall, if the sender holds the kickall
 * command permission, then confirms with KICK_ALL.
 */
package me.solrerex.guiadmintools.cmds;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class KickAllCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if ((sender instanceof Player) && command.getName().equalsIgnoreCase("kickall")){
            Player p = (Player) sender;
            if (Permissions.getCommand(p,"kickall")){
                for (Player op : Bukkit.getOnlinePlayers()){
                    if (!op.equals(p)) {
                        // The kick reason is this fixed text, not a configured message, and the
                        // sender is confirmed only after the loop has gone through every other
                        // player.
                        op.kickPlayer("KICKED YOU!");
                    }
                }
                Messages.sendMessage("KICK_ALL",p);
            }else{
                Messages.sendMessage("NO_PERMISSION",p);
            }
        }

        return true;
    }
}
