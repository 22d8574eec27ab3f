/*
 * Restores durability for holders of admintools.tools.repairitems: with no argument on the
 * sender's own items, and with one argument on the items of the online player with that exact
 * name. Armor, main contents and extra contents are each walked in turn. Every item whose meta is
 * Damageable has its damage set to 0 and the meta written back. The affected player gets
 * REPAIR_ITEMS; when a target is named, the sender also gets REPAIR_ITEMS_PLAYER with %PLAYER% set
 * to the target's name. Tab completion suggests online names for the first argument.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

public class repairitems implements TabCompleter, CommandExecutor {



    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders are ignored, and true is always returned, so no usage text appears.
        if(sender instanceof Player && command.getName().equalsIgnoreCase("repairitems"))
        {
            Player p = (Player) sender;
            if(p.hasPermission("admintools.tools.repairitems"))
            {
                Player pl;
                String nick;
                if(args.length == 0)
                {
                    // Armor slots are walked first, and null entries are skipped.
                    for(ItemStack is: p.getInventory().getArmorContents())
                    {
                        if(is != null)
                        {
                            // Items with no meta, such as air, cannot carry damage and are left
                            // alone.
                            if(is.getItemMeta() != null) {
                                if (is.getItemMeta() instanceof Damageable meta) {
                                    // Damage 0 means full durability: a sword with 200 damage is
                                    // back to untouched after this line.
                                    meta.setDamage(0);
                                    // getItemMeta hands out a copy, so without setItemMeta the
                                    // reset would be lost.
                                    is.setItemMeta(meta);
                                }
                            }
                        }
                    }
                    // The main inventory contents are repaired next, in the same way.
                    for(ItemStack is: p.getInventory().getContents())
                    {
                        if(is != null)
                        {
                            if(is.getItemMeta() != null) {
                                if (is.getItemMeta() instanceof Damageable meta) {
                                    meta.setDamage(0);
                                    is.setItemMeta(meta);
                                }
                            }
                        }
                    }
                    // Extra contents, such as the off-hand slot, finish the pass.
                    for(ItemStack is: p.getInventory().getExtraContents())
                    {
                        if(is != null)
                        {
                            if(is.getItemMeta() != null) {
                                if (is.getItemMeta() instanceof Damageable meta) {
                                    meta.setDamage(0);
                                    is.setItemMeta(meta);
                                }
                            }
                        }
                    }
                    // Sent even when nothing was damaged, since no count of repaired items is
                    // kept.
                    Messages.sendMessage("REPAIR_ITEMS", p);
                }
                // More than one argument matches neither branch, and nothing happens.
                if(args.length == 1)
                {
                    nick = args[0];
                    // Only an exact online name passes; an offline or partly typed name gets
                    // WRONG_PLAYER.
                    if(Bukkit.getPlayerExact(Objects.requireNonNull(nick)) != null) {
                        pl = Bukkit.getPlayer(nick);
                        assert pl != null;
                        // The same three passes as above, applied to the target's inventory.
                        for (ItemStack is : pl.getInventory().getArmorContents()) {
                            if (is != null) {
                                if (is.getItemMeta() != null) {
                                    if (is.getItemMeta() instanceof Damageable meta) {
                                        meta.setDamage(0);
                                        is.setItemMeta(meta);
                                    }
                                }
                            }
                        }
                        for (ItemStack is : pl.getInventory().getContents()) {
                            if (is != null) {
                                if (is.getItemMeta() != null) {
                                    if (is.getItemMeta() instanceof Damageable meta) {
                                        meta.setDamage(0);
                                        is.setItemMeta(meta);
                                    }
                                }
                            }
                        }
                        for (ItemStack is : pl.getInventory().getExtraContents()) {
                            if (is != null) {
                                if (is.getItemMeta() != null) {
                                    if (is.getItemMeta() instanceof Damageable meta) {
                                        meta.setDamage(0);
                                        is.setItemMeta(meta);
                                    }
                                }
                            }
                        }

                        // The target is told first, then the sender gets the confirmation naming
                        // them.
                        Messages.sendMessage("REPAIR_ITEMS", pl);
                        Messages.sendMessage("REPAIR_ITEMS_PLAYER", "%PLAYER%", pl.getName(), p);
                    }else{
                        Messages.sendMessage("WRONG_PLAYER",p);
                    }
                }
            }else {
                Messages.sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        List<String> completions = new ArrayList<>();


        if (args.length == 1) {
            for(Player p: Bukkit.getOnlinePlayers())
            {
                completions.add(p.getName());
            }
        }

        return completions;
    }
}
