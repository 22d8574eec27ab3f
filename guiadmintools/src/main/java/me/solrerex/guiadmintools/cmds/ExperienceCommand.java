/*
 * Executor and tab completer for exp. The bare command opens ExperienceGUI on the sender under
 * admintools.command.exp. One argument opens it on a named online player under
 * admintools.command.player.exp. Either way the sender is the viewer, the screen is built with
 * MainMenuType.MainMenu and two nulls, and nothing else happens until its buttons are clicked.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.ExperienceGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.MainMenuType;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Opens the experience screen for the sender's own experience, or for a named online player's.
 * The screen is the main-menu one, so its buttons check the "experience" tool permission.
 */
public class ExperienceCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("exp")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "exp")) {
                    // The sender is passed twice, once as the viewer and once as the player whose
                    // experience is shown.
                    ExperienceGUI eg = new ExperienceGUI(MainMenuType.MainMenu, p, p, null, null);
                    p.openInventory(eg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            // Two or more arguments get no reply.
            if (args.length == 1) {
                if (Permissions.getPlayerCommand(p, "exp")) {
                    String pName = args[0];
                    // A whole-name match, ignoring case, is needed, so a partial name gets
                    // WRONG_PLAYER.
                    if (Bukkit.getPlayerExact(pName) != null) {
                        Player target = Bukkit.getPlayer(pName);
                        ExperienceGUI eg = new ExperienceGUI(MainMenuType.MainMenu, p, target, null, null);
                        p.openInventory(eg.getInventory());
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        // Returning true keeps Bukkit's usage text hidden in every case.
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
