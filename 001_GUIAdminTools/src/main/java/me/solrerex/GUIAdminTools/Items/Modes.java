/*
 * Builds the menu's toggle buttons for build mode, PvP and chat. Each button reads a boolean under
 * MODES from the "Config" file through a newly loaded ConfigUtil. It shows that value as a
 * one-line lore with ON or OFF highlighted in green. Because the config is reloaded on every call,
 * a rebuilt button reflects the value currently stored.
 */
package me.solrerex.GUIAdminTools.Items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Modes {
	
	/**
	 * On a load error this prints the stack trace and returns null. The callers call getBoolean on
	 * the result directly, so a failed load ends in a NullPointerException there.
	 */
	static ConfigUtil getCfg() {
		ConfigUtil cu = null;
		 try {
			cu = new ConfigUtil("Config",Main.getInst());
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		return cu;
	}
	
	public static ItemStack build() {
		ItemStack build = new ItemStack(Material.DIAMOND_SHOVEL, 1);
		ItemMeta im = build.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "BUILD MODE");
		
		List<String> loresList = new ArrayList<>();
		// A false value puts OFF in green and ON in gray. A true value puts ON in green and OFF in
		// gray. The same scheme is used by chat and pvp.
		if(!getCfg().getBoolean("MODES.BUILD_MODE")) {
			loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
			im.setLore(loresList);
		}
		else {
			loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
			im.setLore(loresList);
		}
		
		// Hides the shovel's attribute lines in the tooltip, so only the name and the ON/OFF lore
		// show.
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		build.setItemMeta(im);
		return build;
	}
	
	public static ItemStack chat() {
		ItemStack chat = new ItemStack(Material.PAPER, 1);
		ItemMeta im = chat.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "CHAT");
		
		List<String> loresList = new ArrayList<>();
		if(!getCfg().getBoolean("MODES.CHAT")) {
			loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
			im.setLore(loresList);
		}
		else {
			loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
			im.setLore(loresList);
		}
	
		// Paper has no attribute lines, so this button does not set HIDE_ATTRIBUTES.
		chat.setItemMeta(im);
		return chat;
	}
	
	public static ItemStack pvp() {
		ItemStack pvp = new ItemStack(Material.GOLDEN_SWORD, 1);
		ItemMeta im = pvp.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "PvP");
		
		List<String> loresList = new ArrayList<>();
		if(!getCfg().getBoolean("MODES.PVP")) {
			loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
			im.setLore(loresList);
		}
		else {
			loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
			im.setLore(loresList);
		}
		
		// Hides the sword's attack attribute lines, leaving only the name and the lore.
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		pvp.setItemMeta(im);
		return pvp;
	}
	
}
