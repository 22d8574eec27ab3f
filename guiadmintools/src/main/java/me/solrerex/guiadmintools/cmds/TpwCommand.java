/*
 * Teleports a player to the spawn point of a loaded world chosen by name, ignoring case. One
 * argument moves the sender under the world-command "tpw" permission. A world name followed by a
 * player name moves that online player under the player-command permission. An unknown world gets
 * WRONG_VALUE, and onTabComplete offers world names first and online player names second.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TpwCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("tpw")) {
            Player p = (Player) sender;
            if(args.length == 1) {
                if (Permissions.getWorldCommand(p,"tpw")) {
                    String wn = args[0];
                    boolean found = false;
                    for (World w : Bukkit.getWorlds()) {
                        if (w.getName().equalsIgnoreCase(wn)) {
                            found = true;

                            // The spawn is cut to block coordinates, so fractions are dropped: a
                            // spawn at x 10.7, z -3.2 becomes 10 and -4. The new Location also has
                            // yaw and pitch 0, so the player faces a fixed way and does not keep
                            // their view.
                            double x = w.getSpawnLocation().getBlockX();
                            double y = w.getSpawnLocation().getBlockY();
                            double z = w.getSpawnLocation().getBlockZ();

                            Location loc = new Location(w, x, y, z);
                            p.teleport(loc);
                            // The message shows the name as typed, not the world's own spelling.
                            Messages.sendMessage("TP_WORLDS", "%NAME%", wn, p);
                            // Stops at the first matching world.
                            break;
                        }
                    }
                    if (!found) {
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            if(args.length == 2) {
                if(Permissions.getPlayerCommand(p,"tpw")) {
                        // Argument order is world first, then player.
                        String wn = args[0];
                        boolean found = false;
                        // A world match sets found even when the player is not online. The sender then
                        // gets WRONG_PLAYER and not WRONG_VALUE, and the loop continues without
                        // break.
                        for (World w : Bukkit.getWorlds()) {
                            if (w.getName().equalsIgnoreCase(wn)) {
                                String pName = args[1];
                                found = true;
                                if(Bukkit.getPlayerExact(pName) != null) {
                                    Player pl = Bukkit.getPlayer(pName);
                                    assert pl != null;

                                    double x = w.getSpawnLocation().getBlockX();
                                    double y = w.getSpawnLocation().getBlockY();
                                    double z = w.getSpawnLocation().getBlockZ();

                                    Location loc = new Location(w, x, y, z);
                                    pl.teleport(loc);
                                    Messages.sendMessage("TP_WORLDS", "%NAME%", wn, pl);
                                    // The target and the sender both get a message, and the
                                    // sender's message carries the world and player names as
                                    // typed.
                                    Messages.sendMessage("TP_WORLDS_PLAYER", "%NAME%", wn,"%PLAYER%",pName, p);
                                    break;
                                } else {
                                    Messages.sendMessage("WRONG_PLAYER",p);
                                }
                            }
                        }
                        if (!found) {
                            Messages.sendMessage("WRONG_VALUE", p);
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
            for(World w : Bukkit.getWorlds()) {
                completions.add(w.getName());
            }
        }
        if(args.length == 2) {
            for(Player p: Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
