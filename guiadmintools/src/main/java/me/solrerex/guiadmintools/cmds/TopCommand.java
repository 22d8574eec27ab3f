/*
 * Moves a player straight up or down so they stand on the highest block at their x and z. With no
 * argument the sender moves, under the "top" command permission. With a player name, that online
 * player moves under the separate player-command permission, and both sides get a message.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TopCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("top")) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(Permissions.getCommand(p,"top")) {
                        Location loc = p.getLocation();
                        // requireNonNull throws if the location has no world. The highest block's
                        // y plus one is the first space above it. For example, a highest block at
                        // 70 puts the player at 71, whether they started in a cave below or were
                        // flying above.
                        int highestBlockY = Objects.requireNonNull(loc.getWorld()).getHighestBlockYAt(loc);
                        // Only y changes, so x, z, yaw and pitch stay as they were.
                        loc.setY(highestBlockY + 1);
                        p.teleport(loc);
                        Messages.sendMessage("TOP",p);
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            if(args.length == 1) {
                if(Permissions.getPlayerCommand(p,"top")) {
                    String pName = args[0];
                    // Only a full-name match of an online player passes, and anything else gets
                    // WRONG_PLAYER.
                    if(Bukkit.getPlayerExact(pName) != null) {
                        Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        Location loc = pl.getLocation();
                        int highestBlockY = Objects.requireNonNull(loc.getWorld()).getHighestBlockYAt(loc);
                        loc.setY(highestBlockY + 1);
                        pl.teleport(loc);
                        Messages.sendMessage("TOP",pl);
                        Messages.sendMessage("TOP_PLAYER","%PLAYER%",pl.getName(),p);
                    } else {
                        Messages.sendMessage("WRONG_PLAYER",p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if(args.length == 1) {
            for(Player p: Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }
        return completions;
    }
}
