/*
 * Sets game modes with /gamemode for a player sender holding the gamemode command permission. That
 * one permission gates every form, including changing someone else's mode. No argument opens the
 * GameModesGUI inventory, one argument sets the sender's mode, and two arguments set the mode
 * given first on the exactly named online player given second. Modes are accepted by name or
 * digit, ignoring case, and tab completion offers the four names, then online player names.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.GameModesGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class GamemodeCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if ((sender instanceof Player) && command.getName().equalsIgnoreCase("gamemode")) {
            Player p = (Player) sender;
            if (Permissions.getCommand(p, "gamemode")) {
                // The length checks are separate ifs, but each needs a different count, so at most
                // one runs; three or more arguments do nothing.
                if (args.length == 0) {
                    final GameModesGUI gmg = new GameModesGUI();
                    p.openInventory(gmg.getInventory());
                }

                if (args.length == 1) {
                    final String m = "GAMEMODE";
                    final String mode = args[0];
                    // Each mode takes its name or its digit, ignoring case: 'Creative' and '1'
                    // both give CREATIVE, while anything else, such as '4', gets WRONG_VALUE.
                    if (mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("0")) {
                        p.setGameMode(GameMode.SURVIVAL);
                        Messages.sendMessage(m, "%MODE%", "SURVIVAL", p);
                    } else if (mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("1")) {
                        p.setGameMode(GameMode.CREATIVE);
                        Messages.sendMessage(m, "%MODE%", "CREATIVE", p);
                    } else if (mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("2")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        Messages.sendMessage(m, "%MODE%", "ADVENTURE", p);
                    } else if (mode.equalsIgnoreCase("spectator") || mode.equalsIgnoreCase("3")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        Messages.sendMessage(m, "%MODE%", "SPECTATOR", p);
                    } else {
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                }

                // The player is resolved before the mode is parsed, so '/gamemode foo nobody'
                // answers WRONG_PLAYER, not WRONG_VALUE.
                if (args.length == 2) {
                    String pName = args[1];
                    if (Bukkit.getPlayerExact(pName) != null) {
                        final Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        final String m = "GAMEMODE";
                        final String m1 = "GAMEMODE_PLAYER";
                        final String mode = args[0];
                        // This chain repeats the one-argument mapping, so a new alias or mode has
                        // to be added to both chains to behave the same way.
                        if (mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("0")) {
                            pl.setGameMode(GameMode.SURVIVAL);
                            Messages.sendMessage(m, "%MODE%", "SURVIVAL", pl);
                            // The target is told through GAMEMODE and the sender through
                            // GAMEMODE_PLAYER with %PLAYER%; if senders name themselves, both
                            // messages go to them.
                            Messages.sendMessage(m1, "%MODE%", "SURVIVAL", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("1")) {
                            pl.setGameMode(GameMode.CREATIVE);
                            Messages.sendMessage(m, "%MODE%", "CREATIVE", pl);
                            Messages.sendMessage(m1, "%MODE%", "CREATIVE", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("2")) {
                            pl.setGameMode(GameMode.ADVENTURE);
                            Messages.sendMessage(m, "%MODE%", "ADVENTURE", pl);
                            Messages.sendMessage(m1, "%MODE%", "ADVENTURE", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("spectator") || mode.equalsIgnoreCase("3")) {
                            pl.setGameMode(GameMode.SPECTATOR);
                            Messages.sendMessage(m, "%MODE%", "SPECTATOR", pl);
                            Messages.sendMessage(m1, "%MODE%", "SPECTATOR", "%PLAYER%", pl.getName(), p);
                        } else {
                            Messages.sendMessage("WRONG_VALUE", p);
                        }
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                }

            } else {
                Messages.sendMessage("NO_PERMISSION", p);
            }

        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        // The digit forms are accepted but not offered here.
        if (args.length == 1) {
            completions.add("survival");
            completions.add("creative");
            completions.add("spectator");
            completions.add("adventure");
        }

        // At the second position every online name is offered, whatever the first argument was.
        if (args.length == 2) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
