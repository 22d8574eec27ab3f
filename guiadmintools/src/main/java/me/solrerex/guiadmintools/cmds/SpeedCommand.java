/*
 * Sets a player's walk and fly speed from a number on a 1 to 10 scale, divided by 10 to reach the
 * 0.1 to 1 range that Bukkit speeds use. One argument sets both speeds, or "reset" restores 0.2
 * walk and 0.1 fly. Two arguments, "fly" or "walk" followed by a number, set only that speed. A
 * number that parses but falls outside the range changes nothing and sends no message, while text
 * that doesn't parse gets WRONG_VALUE.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SpeedCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("speed")) {
            Player p = (Player) sender;
            if(args.length == 1) {
                // Setting both speeds at once needs both the walkspeed and the flyspeed
                // permission.
                if(Permissions.getCommand(p,"walkspeed") && Permissions.getCommand(p,"flyspeed")) {

                    if(args[0].equalsIgnoreCase("reset")) {
                        // 0.2 walk and 0.1 fly are Bukkit's default player speeds.
                        p.setWalkSpeed(0.2f);
                        p.setFlySpeed(0.1f);
                        Messages.sendMessage("WALK_SPEED","%SPEED%",String.valueOf(0.2),p);
                        Messages.sendMessage("FLY_SPEED","%SPEED%",String.valueOf(0.1),p);
                    } else {
                        try {
                            double x = Double.parseDouble(args[0]);
                            // Example: "5" gives 0.5 for both speeds and the messages show "0.5".
                            // "0.5" gives 0.05 and "11" gives 1.1, so both are out of range and
                            // skipped without a message. The messages show the divided value, not
                            // the typed one.
                            x = x/10;
                            if(x >= 0.1 && x <= 1) {

                                float f = (float) x;
                                p.setWalkSpeed(f);
                                p.setFlySpeed(f);
                                Messages.sendMessage("WALK_SPEED","%SPEED%", String.valueOf(x),p);
                                Messages.sendMessage("FLY_SPEED","%SPEED%", String.valueOf(x),p);
                            }
                        } catch (NumberFormatException e) {
                            Messages.sendMessage("WRONG_VALUE",p);
                        }
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            // With two arguments, any first word other than fly or walk does nothing.
            if(args.length == 2) {

                if(args[0].equalsIgnoreCase("fly")) {
                    if(Permissions.getCommand(p,"flyspeed")) {
                        try {
                        double x = Double.parseDouble(args[1]);
                        x = x/10;
                        if(x >= 0.1 && x <= 1) {
                            float f = (float) x;
                            p.setFlySpeed(f);
                            Messages.sendMessage("FLY_SPEED","%SPEED%",String.valueOf(x),p);
                        }
                        } catch (NumberFormatException e) {
                            Messages.sendMessage("WRONG_VALUE",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("walk")) {
                    if(Permissions.getCommand(p,"walkspeed")) {
                        try {
                            double x = Double.parseDouble(args[1]);
                            x = x/10;
                            if(x >= 0.1 && x <= 1) {
                                float f = (float) x;
                                p.setWalkSpeed(f);
                                Messages.sendMessage("WALK_SPEED","%SPEED%",String.valueOf(x),p);
                            }
                        } catch (NumberFormatException e) {
                            Messages.sendMessage("WRONG_VALUE",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Offers only the first words, and the number gets no suggestions.
     */
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if(args.length == 1) {
            completions.add("reset");
            completions.add("fly");
            completions.add("walk");
        }
        return completions;
    }
}
