/*
 * Builds the clickable icons of a main-menu GUI. Each static factory returns a fresh one-item
 * stack with a bold white display name. The fly, gamemode and god icons also get a one-line lore
 * that reads the given player's current state, so they must be rebuilt to show a change. Item
 * flags hide vanilla tooltip details. The methods share no state.
 */
package me.solrerex.GUIAdminTools.Items.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class BasicTools {
	
	public static ItemStack heal() {
		ItemStack heal = new ItemStack(Material.GOLDEN_APPLE,1);
		ItemMeta im = heal.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "HEAL ME");
		heal.setItemMeta(im);
		
		return heal;
	}
	
	public static ItemStack fly(Player p) {
		ItemStack fly = new ItemStack(Material.ELYTRA,1);
		ItemMeta im = fly.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "FLY");
		List<String> loresList = new ArrayList<> ();
		
		// The green half marks the active side. It follows getAllowFlight, the permission to fly,
		// not whether the player is flying right now.
		if(p.getAllowFlight() == false) {
			loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
			im.setLore(loresList);
		} else {
			loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
			im.setLore(loresList);
		}
		
		fly.setItemMeta(im);
		return fly;
	}
	
	public static ItemStack gamemode(Player p) {
		ItemStack gm = new ItemStack(Material.ENDER_EYE,1);
		ItemMeta im = gm.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "GAMEMODE");
		im.addItemFlags(ItemFlag.HIDE_PLACED_ON);
		List<String> loresList = new ArrayList<> ();
		
		// These are separate checks, not else-if. A player has one game mode, so at most one line
		// is added, such as "-> CREATIVE" for a creative player.
		if(p.getGameMode() == GameMode.SURVIVAL) {
			loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "SURVIVAL");
			im.setLore(loresList);
		}
		
		if(p.getGameMode() == GameMode.CREATIVE) {
			loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "CREATIVE");
			im.setLore(loresList);
		}
		
		if(p.getGameMode() == GameMode.ADVENTURE) {
			loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "ADVENTURE");
			im.setLore(loresList);
		}
		
		if(p.getGameMode() == GameMode.SPECTATOR) {
			loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "SPECTATOR");
			im.setLore(loresList);
		}
		
		gm.setItemMeta(im);
		return gm;
	}
	
	public static ItemStack god(Player p) {
		ItemStack god = new ItemStack(Material.REDSTONE_TORCH,1);
		ItemMeta im = god.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "GOD");
		List<String> loresList = new ArrayList<> ();
		
		// The same ON/OFF layout as the fly icon, driven by the player's invulnerable flag.
		if(p.isInvulnerable() == false) {
			loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
			im.setLore(loresList);
		} else {
			loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
			im.setLore(loresList);
		}
		
		god.setItemMeta(im);
		return god;
	}

	public static ItemStack newSet() {
		ItemStack newSet = new ItemStack(Material.DIAMOND_CHESTPLATE,1);
		ItemMeta im = newSet.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW SET");
		// HIDE_ATTRIBUTES keeps the chestplate's armor stats out of the tooltip, so only the name
		// shows.
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		newSet.setItemMeta(im);
		
		return newSet;
	}
	
	public static ItemStack potionEffect() {
		ItemStack potionEffect = new ItemStack(Material.POTION,1);
		// The cast holds because the meta of a POTION item is a PotionMeta.
		PotionMeta im = (PotionMeta) potionEffect.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "ADD POTION EFFECT");
		// The STRENGTH base type only sets the bottle's look. HIDE_POTION_EFFECTS then removes its
		// effect line from the tooltip.
		im.setBasePotionData(new PotionData(PotionType.STRENGTH));
		im.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		potionEffect.setItemMeta(im);
		
		return potionEffect;
	}
	
	public static ItemStack myEQ() {
		ItemStack myEQ = new ItemStack(Material.BOOK,1);
		ItemMeta im = myEQ.getItemMeta();
		im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "MY EQ");
		myEQ.setItemMeta(im);
		
		return myEQ;
	}
	
}
