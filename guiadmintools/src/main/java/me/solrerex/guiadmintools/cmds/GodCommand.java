/*
 * Flips a player's invulnerable state from a chat command and suggests online player names for its
 * one argument. onCommand picks a branch by argument count: no arguments toggles the sender under
 * the plain command permission, and one argument toggles the named player under the player-command
 * permission. Each branch reports through Messages, filling %SET% with ON or OFF read after the
 * flip.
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
 * Toggles invulnerability for the sender, or for a named online player; the target gets GOD and
 * the sender gets GOD_PLAYER. Other argument counts get no reply.
 */
public class GodCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and other non-player senders match nothing here and get no reply.
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("god")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "god")) {
                    p.setInvulnerable(!p.isInvulnerable());
                    Messages.sendMessage("GOD", "%SET%", p.isInvulnerable() ? "ON" : "OFF", p);
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            if (args.length == 1) {
                // Acting on another player needs the player-command permission, not the plain one
                // checked for the bare command.
                if (Permissions.getPlayerCommand(p, "god")) {
                    String pName = args[0];
                    if (Bukkit.getPlayerExact(pName) != null) {
                        Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        pl.setInvulnerable(!pl.isInvulnerable());
                        // The state is read back after the flip, so both messages report the new
                        // value; a sender who names themselves gets both GOD and GOD_PLAYER.
                        String set = pl.isInvulnerable() ? "ON" : "OFF";
                        Messages.sendMessage("GOD", "%SET%", set, pl);
                        Messages.sendMessage("GOD_PLAYER", "%SET%", set, "%PLAYER%", pl.getName(), p);
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        // Returning true keeps Bukkit from printing the command's usage text, even for argument
        // counts that got no reply.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        // Only the first argument gets player names; any other position gets an empty list.
        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }
        return completions;
    }
}
