/*
 * Command executor and tab completer for cleararrows. With no argument it sets the sender's arrows
 * in body to zero under admintools.command.cleararrows. With one argument it does the same for an
 * exactly named online player under admintools.command.player.cleararrows. Only players are
 * handled, and console senders get no reply.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Removes the arrows stuck in the body of the sender, or of a named online player; the target gets
 * CLEAR_ARROWS and the sender gets CLEAR_ARROWS_PLAYER. Other argument counts get no reply.
 */
public class ClearArrowsCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // The command name is checked too, so this executor acts only for cleararrows.
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("cleararrows")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "cleararrows")) {
                    p.setArrowsInBody(0);
                    Messages.sendMessage("CLEAR_ARROWS", p);
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            if (args.length == 1) {
                if (Permissions.getPlayerCommand(p, "cleararrows")) {
                    String pName = args[0];
                    // getPlayerExact needs the whole name, ignoring case, so a partial name gets
                    // WRONG_PLAYER.
                    if (Bukkit.getPlayerExact(pName) != null) {
                        Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        pl.setArrowsInBody(0);
                        // A sender who names themself gets both messages.
                        Messages.sendMessage("CLEAR_ARROWS", pl);
                        Messages.sendMessage("CLEAR_ARROWS_PLAYER", "%PLAYER%", pl.getName(), p);
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        // Returning true keeps Bukkit's usage text hidden, also for two or more arguments.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        // Only the first argument is completed, with every online player's name, the sender's
        // included.
        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }
        return completions;
    }
}
