/*
 * Executor for effects. A player sending it with no arguments opens a new PotionEffectsGUI if they
 * hold admintools.command.effects, and otherwise gets NO_PERMISSION.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.PotionEffectsGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Opens the potion effects screen; only the bare command does anything, so nothing is completed.
 */
public class EffectsCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console senders fall through to return true with no reply.
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("effects")) {
            // Any argument makes the command do nothing, with no message.
            if (args.length == 0) {
                if (Permissions.getCommand(p, "effects")) {
                    PotionEffectsGUI peg = new PotionEffectsGUI();
                    p.openInventory(peg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        // An empty list means no suggestions, instead of Bukkit's default list of player names.
        return new ArrayList<>();
    }
}
