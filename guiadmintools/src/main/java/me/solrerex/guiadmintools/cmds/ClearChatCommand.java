/*
 * Clears chat by flooding it with blank lines. The command decides who is cleared, and clearChat
 * is public so other code can clear one player. Only players are handled, and the single
 * permission admintools.command.clearchat covers both "all" and "me".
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
 * With no argument or "all", clears the chat of every online player; with "me", only the sender's.
 * Any other single argument gets WRONG_VALUE.
 */
public class ClearChatCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("clearchat")) {
            // Two or more arguments are ignored without a reply.
            if (args.length <= 1) {
                if (Permissions.getCommand(p, "clearchat")) {
                    // args[0] is read only when an argument exists, so the bare command cannot
                    // fail on it. Case is ignored, so ALL works.
                    if (args.length == 0 || args[0].equalsIgnoreCase("all")) {
                        // The sender is one of the online players, so they also get the blank
                        // lines and CHAT_CLEARED.
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            clearChat(pl);
                        }
                    } else if (args[0].equalsIgnoreCase("me")) {
                        clearChat(p);
                    } else {
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }

    /**
     * Pushes the player's earlier chat out of view with 100 blank lines, then sends CHAT_CLEARED.
     */
    public static void clearChat(Player pl) {
        for (int i = 0; i < 100; i++) {
            pl.sendMessage("");
        }
        Messages.sendMessage("CHAT_CLEARED", pl);
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            // Both options are offered for the first argument only, with no filtering by what was
            // typed.
            completions.add("all");
            completions.add("me");
        }
        return completions;
    }
}
