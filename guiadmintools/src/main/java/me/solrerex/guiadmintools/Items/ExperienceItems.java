/*
 * Builds the three icons of the experience menu, as new stacks on each call. showExp lists the
 * target's level and total experience, and giveExp lists only the total. Both add the target's
 * name to the title when the viewer is someone else. setExp carries no state. The lore lines only
 * describe the clicks; for example, giveExp lists +1, +10, +100 and +1000 for left, right,
 * shift-left and shift-right. Nothing in these methods applies them.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Icons of the experience menu. showExp and giveExp show the target's experience when built, so
 * ExperienceClick redraws them after every change.
 */
public class ExperienceItems {

    public static ItemStack showExp(Player viewer, Player target) {
        ItemStack item = new ItemStack(Material.EXPERIENCE_BOTTLE, 1);
        ItemMeta im = item.getItemMeta();
        // The assert is checked only when assertions are enabled; otherwise a null meta would fail
        // on the next call.
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "EXPERIENCE" + forTarget(viewer, target));
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "LEVEL: " + ChatColor.GREEN + target.getLevel());
        lore.add(ChatColor.GRAY + "TOTAL EXP: " + ChatColor.GREEN + target.getTotalExperience());
        lore.add(" ");
        lore.add(ChatColor.GRAY + "CLICK " + ChatColor.YELLOW + "" + ChatColor.BOLD + "RESET TO 0");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack giveExp(Player viewer, Player target) {
        ItemStack item = new ItemStack(Material.EMERALD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "GIVE EXP" + forTarget(viewer, target));
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "TOTAL EXP: " + ChatColor.GREEN + target.getTotalExperience());
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+1");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+10");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+100");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+1000");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack setExp() {
        ItemStack item = new ItemStack(Material.WRITABLE_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "SET EXP");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "TYPE TOTAL EXP");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    // Names the target only when it is someone else.
    private static String forTarget(Player viewer, Player target) {
        // The players are compared with equals, so opening the menu on oneself gives a plain title
        // such as GIVE EXP, with no name appended.
        if (viewer.equals(target)) return "";
        return " " + ChatColor.YELLOW + target.getName();
    }
}
