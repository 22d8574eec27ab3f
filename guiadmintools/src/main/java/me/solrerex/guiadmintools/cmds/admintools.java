/*
 * Handles the admintools command for players: with no arguments and the maingui permission it
 * builds a MainMenuGUI for the sender and opens its inventory, otherwise it sends the
 * NO_PERMISSION message.
 */
package me.solrerex.guiadmintools.cmds;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class admintools implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player p) {
            if (cmd.getName().equalsIgnoreCase("admintools")) {
                if (args.length == 0) {
                    if (Permissions.getCommand(p, "maingui")) {
                        MainMenuGUI mmg = new MainMenuGUI(p);
                        p.openInventory(mmg.getInventory());
                    } else
                        Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        // Returns true on every path, so Bukkit never shows the usage text, even for console
        // senders or when arguments are given.
        return true;
    }
}
