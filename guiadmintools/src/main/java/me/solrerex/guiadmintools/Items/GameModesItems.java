/*
 * Builds four game-mode icons through one helper. The helper sets a title, hides item attributes
 * with ToolUtils.removeFlags, and adds a lore line naming the /gm command with the mode's number.
 * Survival, creative, adventure and spectator map to 0, 1, 2 and 3.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Icons of the game modes menu. They hold no state, so a new call always equals the icon shown.
 */
public class GameModesItems {

    public static ItemStack survival() {
        return mode(Material.DIAMOND_SWORD, "SURVIVAL", 0);
    }

    public static ItemStack creative() {
        return mode(Material.GRASS_BLOCK, "CREATIVE", 1);
    }

    public static ItemStack adventure() {
        return mode(Material.MAP, "ADVENTURE", 2);
    }

    public static ItemStack spectator() {
        return mode(Material.ENDER_EYE, "SPECTATOR", 3);
    }

    // The id is the one /gamemode takes.
    private static ItemStack mode(Material material, String name, int id) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + name);
        ToolUtils.removeFlags(im);
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // The number is appended as it is, so the creative icon shows /gm 1.
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/gm " + id);
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
