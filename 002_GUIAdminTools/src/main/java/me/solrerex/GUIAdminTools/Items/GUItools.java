/*
 * Shared menu items: navigation buttons, a filler pane, a close hopper, player heads and glinting
 * info signs used as section headers, for example by GUIcanceledItems. Each method builds a new
 * single-count stack and writes its edited meta back before returning.
 */
package me.solrerex.GUIAdminTools.Items;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GUItools {

	public static ItemStack mainMenu() {
		ItemStack main = new ItemStack(Material.TORCH, 1);
		ItemMeta im = main.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "<- Main menu ->");
		main.setItemMeta(im);
		return main;
	}

	public static ItemStack pageNavi(int i) {
		ItemStack page = new ItemStack(Material.PAPER, 1);
		ItemMeta im = page.getItemMeta();
		// 0 gives the previous-page label and 1 the next-page label; any other value leaves the
		// paper unnamed.
		if (i == 0) {
			im.setDisplayName(ChatColor.WHITE + "<-- Previous page");

		} else if (i == 1) {
			im.setDisplayName(ChatColor.WHITE + "Next page -->");
		}
		page.setItemMeta(im);
		return page;
	}

	public static ItemStack blank() {
		ItemStack blank = new ItemStack(Material.BLACK_STAINED_GLASS_PANE, 1);
		ItemMeta im = blank.getItemMeta();
		// A single-space name replaces the pane's default name in the tooltip.
		im.setDisplayName(" ");
		blank.setItemMeta(im);
		return blank;
	}

	public static ItemStack skullPlayer(Player p, String s) {
		ItemStack skullPlayer = new ItemStack(Material.PLAYER_HEAD, 1);
		SkullMeta meta = (SkullMeta) skullPlayer.getItemMeta();
		// Sets the skull's owner to the player's UUID, so the head item belongs to that player.
		meta.setOwningPlayer(Bukkit.getOfflinePlayer(p.getUniqueId()));
		// The prefix s appears in bold red before the player's name in white; for example, s =
		// "Kick: " gives "Kick: " followed by the name.
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + s + ChatColor.WHITE + p.getName());
		skullPlayer.setItemMeta(meta);
		return skullPlayer;
	}

	public static ItemStack info(String s, String... lore) {
		ItemStack info = new ItemStack(Material.OAK_SIGN, 1);
		ItemMeta im = info.getItemMeta();
		im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + s);

		// When called with only a title, lore is an empty array rather than null, so the item
		// still gets an empty lore list. Only an explicit null array skips this step.
		if (!(lore == null)) {

			ArrayList<String> l = new ArrayList<>();
			for (String string : lore) {
				l.add(ChatColor.WHITE + string);
			}
			im.setLore(l);
		}

		// A hidden level-1 enchantment gives the sign the enchanted glint without showing any
		// enchantment text.
		im.addEnchant(Enchantment.ARROW_DAMAGE, 1, false);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		info.setItemMeta(im);
		return info;
	}

	public static ItemStack close() {
		ItemStack close = new ItemStack(Material.HOPPER, 1);
		ItemMeta im = close.getItemMeta();
		im.setDisplayName(ChatColor.RED + "--CLOSE--");
		close.setItemMeta(im);
		return close;
	}
}
