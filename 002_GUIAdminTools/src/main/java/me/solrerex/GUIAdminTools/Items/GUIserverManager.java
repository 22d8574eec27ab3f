/*
 * Builds server-control buttons: a chest showing the online-player count, a minecart for reload,
 * TNT for stop and an enchanting table whose lore lists the installed plugins. The count and the
 * plugin list are read from Bukkit when the method runs. An item built earlier keeps the values of
 * that moment.
 */
package me.solrerex.GUIAdminTools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class GUIserverManager {
	
	public static ItemStack players() {
		ItemStack players = new ItemStack(Material.CHEST, 1);
		ItemMeta im = players.getItemMeta();
		// The count follows the label in green; for example, three players online gives "Online
		// players: 3".
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "Online players: " + ChatColor.GREEN + Bukkit.getOnlinePlayers().size());
		players.setItemMeta(im);
		return players;
	}
	
	public static ItemStack reload() {
		ItemStack reload = new ItemStack(Material.CHEST_MINECART, 1);
		ItemMeta im = reload.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "RELOAD SERVER");
		reload.setItemMeta(im);
		return reload;
	}
	
	public static ItemStack stop() {
		ItemStack stop = new ItemStack(Material.TNT, 1);
		ItemMeta im = stop.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "STOP SERVER");
		stop.setItemMeta(im);
		return stop;
	}
	
	public static ItemStack plList() {
		ItemStack plList = new ItemStack(Material.ENCHANTING_TABLE, 1);
		ItemMeta im = plList.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "PLUGIN LIST");
		List<String> loresList = new ArrayList<>();
		// Adds one lore line per plugin, in the order getPlugins returns them; if none are loaded,
		// the lore is an empty list.
		for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
			loresList.add(ChatColor.GREEN + "-> " + p.getName());
		}
		im.setLore(loresList);
		plList.setItemMeta(im);
		return plList;
	}

}
