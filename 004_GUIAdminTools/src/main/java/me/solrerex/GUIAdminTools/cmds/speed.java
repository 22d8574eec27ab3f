/*
 * Handles the speed command for a player, setting walk and fly speed from a number the player
 * types, scaled down by ten, and offers the subcommand words on tab. With one argument it changes
 * both speeds. With "fly" or "walk" followed by a value it changes only that one. Results and
 * errors go back through keyed messages from sendMessage. Senders that are not players, and
 * argument counts other than one or two, get no reply.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.util.ArrayList;
import java.util.List;

import static me.solrerex.GUIAdminTools.Utlis.Configs.Messages.sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class speed implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player && command.getName().equalsIgnoreCase("speed")) {
            Player p = (Player) sender;
            if(args.length == 1){
                // The one-argument form needs both permissions because it can set both speeds; if
                // either is missing the player gets NO_PERMISSION, even for reset.
                if(p.hasPermission("admintools.tools.walkspeed") && p.hasPermission("admintools.tools.flyspeed")) {
                    if (args[0].equalsIgnoreCase("reset")) {
                        // reset sets fixed speeds of 0.2 for walking and 0.1 for flying, and
                        // reports those same values.
                        p.setWalkSpeed(0.2f);
                        p.setFlySpeed(0.1f);
                        sendMessage("WALK_SPEED", "%SPEED%", "0.2", p);
                        sendMessage("FLY_SPEED", "%SPEED%", "0.1", p);
                    } else {
                        try {
                            // The player types a value from 1 to 10, which is divided by ten here:
                            // "5" becomes 0.5 and sets both speeds to 0.5, while "15" becomes 1.5
                            // and falls outside the range.
                            double x = Double.parseDouble(args[0]) / 10;
                            // A value outside 0.1 to 1, including NaN from the text "NaN", changes
                            // nothing and sends no message; text that is not a number throws and
                            // sends WRONG_VALUE.
                            if (x >= 0.1 && x <= 1) {
                                float f = (float) x;
                                p.setWalkSpeed(f);
                                p.setFlySpeed(f);
                                sendMessage("WALK_SPEED", "%SPEED%", String.valueOf(x), p);
                                sendMessage("FLY_SPEED", "%SPEED%", String.valueOf(x), p);
                            }
                        } catch (NumberFormatException e) {
                            sendMessage("WRONG_VALUE", p);
                        }
                    }
                }else {
                    sendMessage("NO_PERMISSION", p);
                }
            }
            if(args.length == 2){
                // The fly and walk checks are separate ifs, so a first word that is neither does
                // nothing, and each form needs only its own permission.
                if(args[0].equalsIgnoreCase("fly")){
                    if(p.hasPermission("admintools.tools.flyspeed")){
                        try{
                            // Same scale and range as the one-argument form: "3" gives a fly speed
                            // of 0.3, and walk speed is left as it was.
                            double x =  Double.parseDouble(args[1]) / 10;

                            if(x >= 0.1 && x <= 1){
                                float f =  (float) x;
                                p.setFlySpeed(f);
                                sendMessage("FLY_SPEED", "%SPEED%", String.valueOf(x), p);
                            }
                        }catch (NumberFormatException e ){
                            sendMessage("WRONG_VALUE", p);
                        }
                    }else {
                        sendMessage("NO_PERMISSION", p);
                    }
                }
                if(args[0].equalsIgnoreCase("walk")){
                    if(p.hasPermission("admintools.tools.walkspeed")){
                        try{
                            double x =  Double.parseDouble(args[1]) / 10;

                            if(x >= 0.1 && x <= 1){
                                float f =  (float) x;
                                p.setWalkSpeed(f);
                                sendMessage("WALK_SPEED", "%SPEED%", String.valueOf(x), p);
                            }
                        }catch (NumberFormatException e ){
                            sendMessage("WRONG_VALUE", p);
                        }
                    }else {
                        sendMessage("NO_PERMISSION", p);
                    }
                }
            }
        }
        // Returning true tells Bukkit the command was handled, so it prints no usage text.
        return true;
    }



    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        List<String> completions = new ArrayList<>();
        // Only the first argument is completed; the value after fly or walk gets an empty list.
        if (args.length == 1) {
            completions.add("reset");
            completions.add("fly");
            completions.add("walk");
        }
        return  completions;
    }
}
