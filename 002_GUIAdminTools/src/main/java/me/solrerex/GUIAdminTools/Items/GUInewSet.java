/*
 * Static factories for the armour-set menu buttons: a shield for clearing a set and one chestplate
 * per armour tier, each a single-count stack whose only change is a bold display name. Every call
 * makes a new ItemStack, reads its meta, renames it and writes the meta back. Callers therefore
 * get independent items, and nothing is shared between calls.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUInewSet {

	/**
	 * The clear button is named in red while every tier button below is white, which sets it apart
	 * in the menu.
	 */
	public static ItemStack clear() {
		ItemStack clear = new ItemStack(Material.SHIELD, 1);
		ItemMeta im = clear.getItemMeta();
		im.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "CLEAR SET");
		// The rename takes effect only once the edited meta is written back onto the stack.
		clear.setItemMeta(im);
		return clear;
	}

	public static ItemStack newLeatherSet() {
		ItemStack Leather = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		ItemMeta im = Leather.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW LEATHER SET");
		Leather.setItemMeta(im);
		return Leather;
	}
	
	public static ItemStack newChainmailSet() {
		ItemStack Chainmail = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
		ItemMeta im = Chainmail.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW CHAINMAIL SET");
		Chainmail.setItemMeta(im);
		return Chainmail;
	}
	
	public static ItemStack newIronSet() {
		ItemStack Iron = new ItemStack(Material.IRON_CHESTPLATE, 1);
		ItemMeta im = Iron.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW IRON SET");
		Iron.setItemMeta(im);
		return Iron;
	}
	
	public static ItemStack newGoldenSet() {
		ItemStack Gold = new ItemStack(Material.GOLDEN_CHESTPLATE, 1);
		ItemMeta im = Gold.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW GOLD SET");
		Gold.setItemMeta(im);
		return Gold;
	}
	
	public static ItemStack newDiamondSet() {
		ItemStack Diamond = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemMeta im = Diamond.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW DIAMOND SET");
		Diamond.setItemMeta(im);
		return Diamond;
	}
	
	public static ItemStack newNetheriteSet() {
		ItemStack Netherite = new ItemStack(Material.NETHERITE_CHESTPLATE, 1);
		ItemMeta im = Netherite.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW NETHERITE SET");
		Netherite.setItemMeta(im);
		return Netherite;
	}
}
