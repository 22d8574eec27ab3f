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
import org.bukkit.potion.PotionEffect;
import org.jetbrains.annotations.NotNull;

/**
 * Heals the sender, or a named online player; the healed player gets HEAL_ME and a sender who
 * healed someone else gets HEAL_PLAYER. Other argument counts get no reply.
 */
public class HealCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("heal")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "heal")) {
                    heal(p);
                    Messages.sendMessage("HEAL_ME", p);
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            if (args.length == 1) {
                // Healing someone else needs the player-command permission.
                if (Permissions.getPlayerCommand(p, "heal")) {
                    String pName = args[0];
                    if (Bukkit.getPlayerExact(pName) != null) {
                        Player pl = Bukkit.getPlayer(pName);
                        assert pl != null;
                        heal(pl);
                        Messages.sendMessage("HEAL_ME", pl);
                        Messages.sendMessage("HEAL_PLAYER", "%PLAYER%", pl.getName(), p);
                    } else {
                        Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", pName, p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }

    /**
     * Health and food back to 20, no fire, no arrows in the body and no potion effects, as the
     * player manager's heal does. Sends no message.
     */
    public static void heal(Player pl) {
        pl.setHealth(20);
        pl.setFireTicks(0);
        pl.setFoodLevel(20);
        pl.setArrowsInBody(0);
        for (PotionEffect pe : pl.getActivePotionEffects())
            pl.removePotionEffect(pe.getType());
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                completions.add(p.getName());
            }
        }
        return completions;
    }
}
