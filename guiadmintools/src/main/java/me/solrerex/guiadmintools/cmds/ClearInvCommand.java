/*
 * Clears inventories with /clearinv for a player sender. With no argument it empties the sender's
 * own inventory under the clearinv command permission. With one argument it needs the
 * player-command permission and clears every online player for '*', or one exactly named online
 * player. Tab completion offers '*' and the online names.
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

public class ClearInvCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
         // Non-player senders get no reply.
         if ((sender instanceof Player) && command.getName().equalsIgnoreCase("clearinv")){

             Player p = (Player) sender;
             if (args.length == 0){
                 if (Permissions.getCommand(p,"clearinv")){
                     p.getInventory().clear();
                     Messages.sendMessage("CLEAR_MY_INV", p);
                 }else{
                     Messages.sendMessage("NO_PERMISSION", p);
                 }
             }

             // Two or more arguments match neither branch, so the command ends without a reply;
             // returning true keeps Bukkit from showing a usage message.
             if (args.length == 1){
                 if (Permissions.getPlayerCommand(p,"clearinv")){
                     // '*' includes the sender, so the sender gets CLEAR_MY_INV as well as
                     // CLEAR_INV_ALL.
                     if (args[0].equalsIgnoreCase("*")){
                         for (Player pl : Bukkit.getOnlinePlayers()){
                             pl.getInventory().clear();
                             Messages.sendMessage("CLEAR_MY_INV",pl);
                         }
                         Messages.sendMessage("CLEAR_INV_ALL", p);
                     }else{
                         String pName = args[0];
                         // The exact-name check is what makes the later assert hold. Only the
                         // sender is told, through CLEAR_INV with %PLAYER% set to the typed name.
                         if (Bukkit.getPlayerExact(pName) != null){
                             Player pl = Bukkit.getPlayer(pName);
                             Messages.sendMessage("CLEAR_INV","%PLAYER%", pName,p);
                             assert pl != null;
                             pl.getInventory().clear();
                         }else{
                             Messages.sendMessage("WRONG_PLAYER",p);
                         }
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
            completions.add("*");
            for (Player p : Bukkit.getOnlinePlayers()){
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
