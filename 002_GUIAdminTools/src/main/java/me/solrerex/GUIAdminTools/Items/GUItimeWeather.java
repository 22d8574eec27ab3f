/*
 * Builds time and weather buttons: a clock whose label depends on a tick value, plus a sunflower,
 * a water bucket and a blaze rod for clear, rain and thunder.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUItimeWeather {

	public static ItemStack setTime(long timeID) {

		ItemStack time = new ItemStack(Material.CLOCK, 1);
		ItemMeta im = time.getItemMeta();
		
		// These are independent exact-value checks: 1000 names the clock DAY, 6000 NOON, 13000
		// NIGHT and 18000 MIDNIGHT. Any other value, such as 12000, sets no display name, so the
		// clock keeps its default name.
		if(timeID == 1000) {
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "DAY");
		}
		if(timeID == 6000) {
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NOON");
		}
		if(timeID == 13000) {
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NIGHT");
		}
		if(timeID == 18000) {
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "MIDNIGHT");
		}
		
		time.setItemMeta(im);
		return time;
	}

	public static ItemStack weatherClear() {
		ItemStack clear = new ItemStack(Material.SUNFLOWER, 1);
		ItemMeta im = clear.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "CLEAR WEATHER");
		clear.setItemMeta(im);
		return clear;
	}
	
	public static ItemStack rain() {
		ItemStack rain = new ItemStack(Material.WATER_BUCKET, 1);
		ItemMeta im = rain.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "RAIN");
		rain.setItemMeta(im);
		return rain;
	}
	
	public static ItemStack thunder() {
		ItemStack thunder = new ItemStack(Material.BLAZE_ROD, 1);
		ItemMeta im = thunder.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "THUNDER");
		thunder.setItemMeta(im);
		return thunder;
	}
}
