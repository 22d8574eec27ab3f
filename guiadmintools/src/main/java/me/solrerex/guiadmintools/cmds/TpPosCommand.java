package me.solrerex.guiadmintools.cmds;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Moves the sender to x y z in the sender's own world, keeping the facing. Anything that is not a
 * finite number gets WRONG_VALUE; other argument counts get no reply.
 */
public class TpPosCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("tppos")) {
            if (args.length == 3) {
                if (Permissions.getCommand(p, "tppos")) {
                    try {
                        double x = Double.parseDouble(args[0]);
                        double y = Double.parseDouble(args[1]);
                        double z = Double.parseDouble(args[2]);
                        // parseDouble also takes "NaN" and "Infinity", which are no place to go.
                        if (Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)) {
                            Location loc = p.getLocation();
                            loc.setX(x);
                            loc.setY(y);
                            loc.setZ(z);
                            p.teleport(loc);
                            Messages.sendMessage("TP_POS", "%POS%", args[0] + " " + args[1] + " " + args[2], p);
                        } else {
                            Messages.sendMessage("WRONG_VALUE", p);
                        }
                    } catch (NumberFormatException e) {
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }
}
