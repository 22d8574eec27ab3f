/*
 * Toggles flight permission with /fly. With no argument it acts on the sender under the fly
 * command permission; with one argument it acts on an exactly named online player under the
 * player-command permission. Each toggle is reported as ON or OFF through the FLY message, and the
 * sender also gets FLY_PLAYER when someone else is targeted. Tab completion offers online names.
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

public class FlyCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if ((sender instanceof Player) && command.getName().equalsIgnoreCase("fly")){
            Player p = (Player) sender;
            String m = "FLY";
            String m1 = "FLY_PLAYER";
            if (args.length == 0){
                if (Permissions.getCommand(p,"fly")){
                   // The state is read back after flipping, so the message shows the value just
                   // set: a player who could not fly gets %SET% replaced by ON.
                   p.setAllowFlight(!p.getAllowFlight());
                    if (p.getAllowFlight()){
                        Messages.sendMessage(m,"%SET%","ON",p);
                    }else{
                        Messages.sendMessage(m,"%SET%","OFF",p);
                    }
                }else{
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            // Two or more arguments reach no branch and produce no reply.
            if (args.length == 1) {
                if (Permissions.getPlayerCommand(p, "fly")) {
                    String pName = args[0];
                    // Naming oneself is allowed and flips one's own flight, so the same player
                    // receives both FLY and FLY_PLAYER.
                    if (Bukkit.getPlayerExact(pName) != null) {
                        final Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        pl.setAllowFlight(!pl.getAllowFlight());
                        if (pl.getAllowFlight()){
                            Messages.sendMessage(m, "%SET%", "ON",pl);
                            Messages.sendMessage(m1, "%SET%", "ON", "%PLAYER%", pl.getName(),p);
                        }else{
                            Messages.sendMessage(m, "%SET%","OFF",pl);
                            Messages.sendMessage(m1, "%SET%", "OFF", "%PLAYER%", pl.getName(),p);
                        }

                    }else{
                        // WRONG_PLAYER gets the typed name as %PLAYER%, so the reply can show the
                        // name that was not found.
                        Messages.sendMessage("WRONG_PLAYER","%PLAYER%",pName, p);
                    }
                }else{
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
            for(Player p : Bukkit.getOnlinePlayers()){
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
