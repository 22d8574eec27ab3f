/*
 * Builds potion-menu buttons: a glass bottle for clearing effects and a potion named after a given
 * effect type, both single-count stacks with bold white names.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffectType;

public class GUIpotionEffect {

	public static ItemStack clear() {
		ItemStack clear = new ItemStack(Material.GLASS_BOTTLE, 1);
		ItemMeta im = clear.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "CLEAR ALL EFFECTS");
		clear.setItemMeta(im);
		return clear;
	}

	public static ItemStack potionEffect(PotionEffectType pet) {

		ItemStack potionEffect = new ItemStack(Material.POTION, 1);
		PotionMeta pm = (PotionMeta) potionEffect.getItemMeta();
		// The name is upper-cased after the colour prefix is added, so the whole string passes
		// through toUpperCase.
		String name = ChatColor.WHITE + "" + ChatColor.BOLD + pet.getName();
		pm.setDisplayName(name.toUpperCase());
		// Hides the potion's own effect lines so the tooltip shows only the name.
		pm.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		potionEffect.setItemMeta(pm);
		return potionEffect;
	}
}
