/*
 * Pulls an online player, found by exact name, to the sender's position and suggests online names
 * for the single argument. Because another player is moved, the player-command permission is
 * checked, and that check comes before the name lookup. An unknown name gets WRONG_PLAYER with the
 * typed text, and on success only the sender gets a message.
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
 * Brings a named online player to the sender and sends TP_TO_ME. The other player is moved, so
 * the player-command permission is checked. Other argument counts get no reply.
 */
public class TpToMeCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("tptome")) {
            // Only exactly one argument is handled; other counts return without a reply.
            if (args.length == 1) {
                if (Permissions.getPlayerCommand(p, "tptome")) {
                    String pName = args[0];
                    if (Bukkit.getPlayerExact(pName) != null) {
                        Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        // The target takes the sender's location at this moment, world and facing
                        // included, and receives no message of its own.
                        pl.teleport(p.getLocation());
                        Messages.sendMessage("TP_TO_ME", "%PLAYER%", pl.getName(), p);
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            // Every online player is offered, the sender included, whatever has been typed so far.
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }
        return completions;
    }
}
