/*
 * Repairs item durability for players by setting the damage on each Damageable item's meta to
 * zero. onCommand picks the target from the argument count. No argument or "hand" fixes the
 * sender's main-hand item, and "all" fixes the sender's armor, storage contents and extra slots.
 * Any other single word is read as an online player's name, and that player's whole inventory is
 * fixed. Each branch passes a check in Permissions before it acts, and onTabComplete suggests
 * online player names for the first argument.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

public class RepairCommand implements TabCompleter, CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players are handled. Other senders, such as the console, get no message.
        if(sender instanceof Player && command.getName().equalsIgnoreCase("repair")) {
            Player p = (Player) sender;
            // With no argument this does the same as "hand" below, under the same "repair" check.
            if(args.length == 0) {

                if(Permissions.getCommand(p,"repair")) {
                    ItemStack is = p.getInventory().getItemInMainHand();
                    // Air has no meta, so an empty hand is skipped, and an item without durability
                    // fails the Damageable test. In both cases nothing changes and no message is
                    // sent.
                    if(is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                        Damageable meta = (Damageable) is.getItemMeta();
                        // Damage counts used durability, so 0 means fully repaired.
                        meta.setDamage(0);
                        // getItemMeta returns a copy, so the edited meta has to be set back on the
                        // stack for the repair to show.
                        is.setItemMeta(meta);
                        Messages.sendMessage("REPAIR_ITEMS",p);
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            if(args.length == 1) {

                // "hand" and "all" are matched before player names, so a player with either name
                // can't be targeted through the name branch.
                if(args[0].equalsIgnoreCase("hand")) {
                    if(Permissions.getCommand(p,"repair")) {
                        ItemStack is = p.getInventory().getItemInMainHand();
                        if(is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                            Damageable meta = (Damageable) is.getItemMeta();
                            meta.setDamage(0);
                            is.setItemMeta(meta);
                            Messages.sendMessage("REPAIR_ITEMS",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }

                } else if (args[0].equalsIgnoreCase("all")) {
                    if(Permissions.getCommand(p,"repair")) {
                        // Armor, storage contents and extra slots are walked in turn. Empty slots
                        // come back null and are skipped, and items without durability are left
                        // alone.
                        for(ItemStack is: p.getInventory().getArmorContents()) {
                            if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                is.setItemMeta(meta);
                            }
                        }
                        for(ItemStack is: p.getInventory().getContents()) {
                            if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                is.setItemMeta(meta);
                            }
                        }
                        for(ItemStack is: p.getInventory().getExtraContents()) {
                            if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                is.setItemMeta(meta);
                            }
                        }
                        // One message follows however many items were repaired, including none.
                        Messages.sendMessage("REPAIR_ITEMS",p);
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                } else {
                    // Targeting another player uses the separate player-command check for
                    // "repair", not the check used for the sender's own items.
                    if(Permissions.getPlayerCommand(p,"repair")) {
                        String nick = args[0];
                        // Only a full-name match of an online player passes, so a partial name
                        // gets WRONG_PLAYER.
                        if(Bukkit.getPlayerExact(Objects.requireNonNull(nick)) != null) {
                            Player pl = Bukkit.getPlayer(nick);
                            assert pl != null;
                                for(ItemStack is: pl.getInventory().getArmorContents()) {
                                    if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                        Damageable meta = (Damageable) is.getItemMeta();
                                        meta.setDamage(0);
                                        is.setItemMeta(meta);
                                    }
                                }
                            for(ItemStack is: pl.getInventory().getContents()) {
                                if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                    Damageable meta = (Damageable) is.getItemMeta();
                                    meta.setDamage(0);
                                    is.setItemMeta(meta);
                                }
                            }
                            for(ItemStack is: pl.getInventory().getExtraContents()) {
                                if(is != null && is.getItemMeta() != null && is.getItemMeta() instanceof Damageable) {
                                    Damageable meta = (Damageable) is.getItemMeta();
                                    meta.setDamage(0);
                                    is.setItemMeta(meta);
                                }
                            }
                            // Both sides are told: the target gets REPAIR_ITEMS, and the sender
                            // gets REPAIR_ITEMS_PLAYER with the target's name for %PLAYER%.
                            Messages.sendMessage("REPAIR_ITEMS", pl);
                            Messages.sendMessage("REPAIR_ITEMS_PLAYER","%PLAYER%",pl.getName(),p);
                        } else {
                            Messages.sendMessage("WRONG_PLAYER",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
            }
        }
        // Returning true tells Bukkit the command was handled, so it sends no usage text.
        return true;
    }

    /**
     * Offers every online player's name as the first argument, but "hand" and "all" are not
     * offered. Later arguments get an empty list.
     */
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
