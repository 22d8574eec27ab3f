/*
 * Spawns mobs with /mobspawn for a player holding the mobspawn command permission. No argument
 * opens a SpawnMobGUI, and one argument spawns that entity type at the sender's location. Tab
 * completion offers the types keyed in SpawnMobItems' spawn egg map.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.SpawnMobGUI;
import me.solrerex.guiadmintools.Items.SpawnMobItems;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class MobSpawnCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {


        if ((sender instanceof Player) && command.getName().equalsIgnoreCase("mobspawn")){
            Player p = (Player) sender;
            if (Permissions.getCommand(p,"mobspawn")) {
                if (args.length == 0){
                    SpawnMobGUI smg = new SpawnMobGUI(1);
                    p.openInventory(smg.getInventory());
                }

                if(args.length == 1){
                    try {
                        // valueOf needs the exact constant name, so 'ZOMBIE' works but 'zombie'
                        // throws; that failure, and any exception from spawning, ends in
                        // WRONG_VALUE.
                        EntityType entityType = EntityType.valueOf(args[0]);
                        p.getWorld().spawnEntity(p.getLocation(), entityType);
                        // Underscores become spaces for display, so CAVE_SPIDER is reported as
                        // 'CAVE SPIDER'.
                        Messages.sendMessage("MOB_SPAWN","%TYPE%",entityType.toString().replaceAll("_"," "),p);
                    }catch (Exception e){
                        Messages.sendMessage("WRONG_VALUE",p);
                    }
                }


            } else {
                Messages.sendMessage("NO_PERMISSION", p);
            }


        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            // The command itself accepts any EntityType constant, including ones not offered here.
            for (EntityType entityType : SpawnMobItems.getEntityTypeSpawnEggMap().keySet()){
                completions.add(entityType.toString());
            }
        }
        return completions;
    }
}
