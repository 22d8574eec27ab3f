/*
 * Handles the gamemode command for players with admintools.tools.gamemode. No argument opens the
 * GameModesGUI inventory, one argument sets the sender's own mode, and two arguments take the mode
 * first and a target's exact name second. Modes are matched by name, ignoring case, or by the
 * numbers 1 to 4. Results are reported through Messages with %MODE% and, when the sender changes a
 * target, also %PLAYER%. Tab completion lists the four mode names and then online player names.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.GUIAdminTools.GUIHolders.GameModesGUI;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor, TabCompleter {



    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no reply, and the method always returns true, so Bukkit never
        // prints the usage line.
        if(sender instanceof Player && command.getName().equalsIgnoreCase("gamemode"))
        {
            Player p = (Player) sender;
            if(p.hasPermission("admintools.tools.gamemode"))
            {
                Player pl;
                String pName;
                // Three or more arguments match none of the three branches, so nothing happens.
                if(args.length == 0)
                {
                    GameModesGUI gmg = new GameModesGUI();
                    p.openInventory(gmg.getInventory());
                }
                if(args.length == 1)
                {
                    String m = "GAMEMODE";
                    String mode = args[0];
                    // The numbering here is survival 1, creative 2, adventure 3 and spectator 4;
                    // any other text, such as 0 or 5, falls through to WRONG_VALUE.
                    if(mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("1"))
                    {
                        p.setGameMode(GameMode.SURVIVAL);
                        Messages.sendMessage(m,"%MODE%", "SURVIVAL", p);
                    } else if (mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("2")) {
                        p.setGameMode(GameMode.CREATIVE);
                        Messages.sendMessage(m,"%MODE%", "CREATIVE", p);
                    } else if (mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("3")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        Messages.sendMessage(m,"%MODE%", "ADVENTURE", p);
                    } else if (mode.equalsIgnoreCase("spectator") || mode.equalsIgnoreCase("4")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        Messages.sendMessage(m,"%MODE%", "SPECTATOR", p);
                    } else{
                        Messages.sendMessage("WRONG_VALUE",p);
                    }
                }
                // Example: /gamemode 2 <name> sets that online player to CREATIVE, sends GAMEMODE
                // to them and sends GAMEMODE_PLAYER with their name to the sender.
                if(args.length == 2)
                {
                    pName = args[1];
                    // The target is checked before the mode, so a bad name reports WRONG_PLAYER
                    // even when the mode is also invalid.
                    if(Bukkit.getPlayerExact(pName) != null) {
                        pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        String m = "GAMEMODE";
                        String m1 = "GAMEMODE_PLAYER";
                        String mode = args[0];
                        if(mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("1"))
                        {
                            pl.setGameMode(GameMode.SURVIVAL);
                            Messages.sendMessage(m,"%MODE%", "SURVIVAL", pl);
                            Messages.sendMessage(m1,"%MODE%", "SURVIVAL", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("2")) {
                            pl.setGameMode(GameMode.CREATIVE);
                            Messages.sendMessage(m,"%MODE%", "CREATIVE", pl);
                            Messages.sendMessage(m1,"%MODE%", "CREATIVE", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("3")) {
                            pl.setGameMode(GameMode.ADVENTURE);
                            Messages.sendMessage(m,"%MODE%", "ADVENTURE", pl);
                            Messages.sendMessage(m1,"%MODE%", "ADVENTURE", "%PLAYER%", pl.getName(), p);
                        } else if (mode.equalsIgnoreCase("spectator") || mode.equalsIgnoreCase("4")) {
                            pl.setGameMode(GameMode.SPECTATOR);
                            Messages.sendMessage(m,"%MODE%", "SPECTATOR", pl);
                            Messages.sendMessage(m1,"%MODE%", "SPECTATOR", "%PLAYER%", pl.getName(), p);
                        } else{
                            // An unknown mode leaves the target unchanged, and only the sender is
                            // told.
                            Messages.sendMessage("WRONG_VALUE",p);
                        }
                    }else{
                        Messages.sendMessage("WRONG_PLAYER",p);
                    }
                }

            }else{
                Messages.sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        List<String> completions = new ArrayList<>();


        // Only names are suggested for the mode, though the numbers are accepted too.
        if (args.length == 1) {
            completions.add("survival");
            completions.add("creative");
            completions.add("spectator");
            completions.add("adventure");
        }
        // Names are offered whatever the first argument holds.
        if(args.length == 2)
        {
            for(Player p: Bukkit.getOnlinePlayers())
            {
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
