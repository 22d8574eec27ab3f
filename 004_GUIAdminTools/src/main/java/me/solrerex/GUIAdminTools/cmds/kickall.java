/*
 * Lets a player with admintools.tools.kickall disconnect every other online player with a fixed
 * kick reason, then confirms with the KICK_ALL message. The equals check skips the sender,
 * arguments are ignored, and console senders have no effect.
 */
package me.solrerex.GUIAdminTools.cmds;

import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kickall implements CommandExecutor {



    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("kickall"))
        {
            Player p = (Player) sender;
            if(p.hasPermission("admintools.tools.kickall")) {
                for (Player op : Bukkit.getOnlinePlayers()) {
                    if (!(op.equals(p)))
                        op.kickPlayer("KICKED YOU!");
                }
                Messages.sendMessage("KICK_ALL", p);
            }else{
                Messages.sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }
}
