/*
 * Handles the fly command for players holding admintools.tools.fly. With no argument it toggles
 * the sender's own allow-flight flag; with one online player's exact name it toggles that player's
 * flag instead. Messages uses the FLY key for the affected player and FLY_PLAYER for the sender,
 * with %SET% filled with ON or OFF after the toggle. Tab completion offers online names for the
 * first argument.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor, TabCompleter {



    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders and other command names fall straight through to return true, so nothing
        // is sent and Bukkit prints no usage text.
        if(sender instanceof Player && command.getName().equalsIgnoreCase("fly"))
        {
            Player p = (Player) sender;
            if(p.hasPermission("admintools.tools.fly"))
            {
                Player pl;
                String m = "FLY";
                String m1 = "FLY_PLAYER";
                String pName;
                if(args.length == 0)
                {
                    p.setAllowFlight(!p.getAllowFlight());
                    // The state is read back after the toggle, so a player who could fly before
                    // now gets OFF.
                    if(p.getAllowFlight())
                    {
                        Messages.sendMessage(m, "%SET%", "ON", p);
                    }else{
                        Messages.sendMessage(m, "%SET%", "OFF", p);
                    }
                }
                // Two or more arguments match neither branch and produce no message at all.
                if(args.length == 1)
                    {
                        pName = args[0];
                        // The exact-name check rejects partial names such as a prefix, and those
                        // get WRONG_PLAYER.
                        if(Bukkit.getPlayerExact(pName) != null) {
                            pl = Bukkit.getPlayer(pName);
                            assert pl != null;
                            pl.setAllowFlight(!pl.getAllowFlight());
                            if (pl.getAllowFlight()) {
                                Messages.sendMessage(m, "%SET%", "ON", pl);
                                Messages.sendMessage(m1, "%SET%", "ON", "%PLAYER%", pl.getName(), p);
                            } else {
                                Messages.sendMessage(m, "%SET%", "OFF", pl);
                                Messages.sendMessage(m1, "%SET%", "OFF", "%PLAYER%", pl.getName(), p);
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

        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
