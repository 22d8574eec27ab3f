/*
 * Builds a world-selection button whose block and name colour follow the world's environment, with
 * the given world name as its label.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIworldTeleporter {
	
	public static ItemStack worldTeleporter(World.Environment we, String name) {
		
		// Stays null unless one of the four environment checks below matches.
		ItemStack worldTeleporter = null;
		
		// Normal worlds show a green grass block, the nether red netherrack, the end yellow end
		// stone and custom worlds white obsidian. Each check is an equals test on the enum
		// constant, so a null environment throws at this first call.
		if(we.equals(World.Environment.NORMAL)) {
			worldTeleporter = new ItemStack(Material.GRASS_BLOCK, 1);
			ItemMeta im = worldTeleporter.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + name);
			worldTeleporter.setItemMeta(im);
		}
		if(we.equals(World.Environment.NETHER)) {
			worldTeleporter = new ItemStack(Material.NETHERRACK, 1);
			ItemMeta im = worldTeleporter.getItemMeta();
			im.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + name);
			worldTeleporter.setItemMeta(im);
		}
		if(we.equals(World.Environment.THE_END)) {
			worldTeleporter = new ItemStack(Material.END_STONE, 1);
			ItemMeta im = worldTeleporter.getItemMeta();
			im.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + name);
			worldTeleporter.setItemMeta(im);
		}
		if(we.equals(World.Environment.CUSTOM)) {
			worldTeleporter = new ItemStack(Material.OBSIDIAN, 1);
			ItemMeta im = worldTeleporter.getItemMeta();
			im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + name);
			worldTeleporter.setItemMeta(im);
		}
		return worldTeleporter;
	}

}
