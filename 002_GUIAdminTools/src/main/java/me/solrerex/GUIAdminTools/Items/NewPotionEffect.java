/*
 * Builds the icons for the potion-effect screen: a glass bottle labelled to clear all effects, and
 * one potion per effect type, labelled with that type's name.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffectType;

public class NewPotionEffect {

    public static ItemStack clear()
    {
        ItemStack clear = new ItemStack(Material.GLASS_BOTTLE, 1);

        ItemMeta im = clear.getItemMeta();
        im.setDisplayName(ChatColor.WHITE+""+ChatColor.BOLD+"CLEAR ALL EFFECTS");

        clear.setItemMeta(im);
        return clear;

    }

    public static ItemStack potionEffect(PotionEffectType pet)
    {
        ItemStack potionEffect = new ItemStack(Material.POTION, 1);
        PotionMeta pm = (PotionMeta) potionEffect.getItemMeta();
        // The whole label is upper-cased after it is built, so the name shows in capitals whatever
        // case getName returns.
        String name = ChatColor.WHITE+""+ChatColor.BOLD+pet.getName();
        pm.setDisplayName(name.toUpperCase());
        // Hiding the potion's effect lines leaves only the name in the tooltip.
        pm.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        potionEffect.setItemMeta(pm);
        return potionEffect;
    }
}
