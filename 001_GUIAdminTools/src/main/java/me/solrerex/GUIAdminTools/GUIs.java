/*
 * Builds the chest-style screens of an admin menu. Each static method creates a new inventory with
 * a bold black title and places buttons from the Items classes in fixed slots. Most methods first
 * fill every slot with Utils.blank() and end with a main-menu or close button. The methods share
 * no state; each call returns a fresh inventory for the caller to open. Tools passes the player to
 * buttons that show that player's current state, and myEQ fills its screen from that player's
 * saved config.
 */
package me.solrerex.GUIAdminTools;

import java.io.IOException;
import java.util.ArrayList;

import me.solrerex.GUIAdminTools.Items.GameModes;
import me.solrerex.GUIAdminTools.Items.MainMenu.BasicTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.PlayersTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.WSTools;
import me.solrerex.GUIAdminTools.Items.Modes;
import me.solrerex.GUIAdminTools.Items.NewPotionEffect;
import me.solrerex.GUIAdminTools.Items.NewSet;
import me.solrerex.GUIAdminTools.Items.ServerManager;
import me.solrerex.GUIAdminTools.Items.TimeWeather;
import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Items.WorldTeleporter;
import me.solrerex.GUIAdminTools.Utlis.Configs.myEQConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class GUIs {
	
	
	/**
	 * Builds the 45-slot main menu as three columns under labels in slots 1, 4 and 7. Basic tools
	 * sit in columns 0–2 (slots 9–11, 18–20, 27–29, 36–38), player tools in column 4 (13, 22, 31,
	 * 40) and world/server tools in columns 6–8. Close takes the last slot, 44.
	 */
	public static Inventory Tools(Player p) {
		Inventory inv = Bukkit.createInventory(null, 45,ChatColor.BLACK + "" + ChatColor.BOLD + "GUI ADMIN TOOLS");
		//background
		for(int s = 0; s < 45; s++) {
			// The filler goes in first so the buttons set later overwrite it, and every slot not
			// given a button still shows filler.
			inv.setItem(s, Utils.blank());
		}
		//categories
		inv.setItem(1, Utils.info("Basic tools"));
		inv.setItem(4, Utils.info("Players tools"));
		inv.setItem(7,Utils.info("World / Server tools"));
		
		//tools
		//section 1 - basic tools
		inv.setItem(9, BasicTools.heal());
		inv.setItem(10, BasicTools.walkSpeed(p));
		inv.setItem(11, BasicTools.flySpeed(p));
		inv.setItem(18,BasicTools.fly(p));
		inv.setItem(19, BasicTools.gamemode(p));
		inv.setItem(20, BasicTools.god(p));
		inv.setItem(28, BasicTools.newSet());
		inv.setItem(27,BasicTools.potionEffect());
		inv.setItem(29, BasicTools.myEQ());
		inv.setItem(36,BasicTools.enchanting());
		inv.setItem(37, BasicTools.workbench());
		inv.setItem(38, BasicTools.anvil());
		
		//section 2 - players tools
		inv.setItem(13, PlayersTools.kill());
		inv.setItem(22, PlayersTools.tpToPlayer());
		inv.setItem(31, PlayersTools.kickPlayer());
		inv.setItem(40,PlayersTools.banPlayer());
		
		//section 3 - world / server tools
		inv.setItem(15, WSTools.timeWeather());
		inv.setItem(16, WSTools.serverManager());
		inv.setItem(17,WSTools.worldTeleporter());
		inv.setItem(24, WSTools.modes());
		inv.setItem(26, WSTools.clearChat());
		
		
		inv.setItem(44, Utils.close());
		return inv;
	}

	/**
	 * Survival, creative and adventure go across the centre of row 1 (slots 12–14), and spectator
	 * sits in slot 22, just below creative.
	 */
	public static Inventory GameModes(Player p) {
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "GameModes");
		//background
		for(int s = 0; s < 45; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		//tools
		inv.setItem(12, GameModes.survival());
		inv.setItem(13, GameModes.creative());
		inv.setItem(14, GameModes.adventure());
		inv.setItem(22, GameModes.spectator());
		
		inv.setItem(40,Utils.mainMenu());
	
		return inv;
	}
	
	/**
	 * Shows 36 items per page in slots 0–35 and keeps the bottom row for navigation. Example: with
	 * 80 items, pages = 3, and page 3 starts at index 72, so slots 0–7 get items 72–79.
	 */
	public static Inventory multiplePlayerListGUI(int page, ArrayList<ItemStack> itemStacks) {
		
		double amount = itemStacks.size();
		// amount is a double so the division keeps its fraction for ceil. With ints, 80/36 would
		// give 2 and the last 8 items would have no page. An empty list gives 0 pages, so the
		// title reads "1/0".
		int pages = (int) Math.ceil(amount/36);
		int slot = 0;
		int from;
		
		// The else formula also gives 0 for page 1, so both branches agree: from = (page - 1) *
		// 36.
		if(page == 1) from = 0;
		else from = page * 36 - 36;
		
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "Player list " + ChatColor.YELLOW + page + "/" + pages);
		
		for(int s = 0; s < 45; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		// Stops when the list runs out, which get signals by throwing IndexOutOfBoundsException,
		// or when slot 35 has been filled.
		while(true) {
			try {
				ItemStack is = itemStacks.get(from);
				inv.setItem(slot, is);
				slot++;
				from++;
			}catch(IndexOutOfBoundsException e) {
				break;
			}
			if(slot == 36) break;
		}
		
		// The back and forward buttons appear only when a page exists on that side. On a single
		// page both stay filler.
		if(page != 1) inv.setItem(36, Utils.pageNavi(0));
		if(pages>page) inv.setItem(44, Utils.pageNavi(1));
		inv.setItem(40, Utils.mainMenu());
		return inv;
	}
	
	public static Inventory timeWeather(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BLACK + "" + ChatColor.BOLD + "Time / Weather");

		for(int s = 0; s < 54; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		// Four time presets go down column 2, and the weather buttons at 15, 24 and 33 go down
		// column 6.
		inv.setItem(11, TimeWeather.setTime(1000L));
		inv.setItem(20, TimeWeather.setTime(6000L));
		inv.setItem(29, TimeWeather.setTime(13000L));
		inv.setItem(38, TimeWeather.setTime(18000L));
		
		inv.setItem(15, TimeWeather.weatherClear());
		inv.setItem(24, TimeWeather.rain());
		inv.setItem(33, TimeWeather.thunder());
		
		inv.setItem(49,Utils.mainMenu());
		
		return inv;
	}
	
	/**
	 * Four buttons are spaced one slot apart along row 1 (slots 10, 12, 14 and 16).
	 */
	public static Inventory serverManager() {
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "SERVER MANAGER");
		
		for(int s = 0; s < 45; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		inv.setItem(10, ServerManager.players());
		inv.setItem(12, ServerManager.reload());
		inv.setItem(14, ServerManager.stop());
		inv.setItem(16, ServerManager.plList());
		
		inv.setItem(40,Utils.mainMenu());
		
		return inv;
	}
	
	public static Inventory newSet() {
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "NEW SET");
		
		for(int s = 0; s < 45; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		// Three sets go to the left and three to the right of slot 13, which stays filler. Clear
		// sits at 22, directly below that gap.
		inv.setItem(10, NewSet.newLeatherSet());
		inv.setItem(11, NewSet.newChainmailSet());
		inv.setItem(12, NewSet.newIronSet());
		inv.setItem(14, NewSet.newGoldenSet());
		inv.setItem(15, NewSet.newDiamondSet());
		inv.setItem(16, NewSet.newNetheriteSet());
		
		inv.setItem(22, NewSet.clear());
		
		inv.setItem(40, Utils.mainMenu());
		
		return inv;
	}
	
	public static Inventory potionEffect() {
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BLACK + "" + ChatColor.BOLD + "ADD POTION EFFECT");
		
		for(int s = 0; s < 54; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		int x = 0;
		// Effects are placed from slot 0 in the order values() returns. Slots 40 and 49 are
		// written afterwards, so they hold clear and main menu whatever effect was placed there
		// first.
		for(PotionEffectType pet : PotionEffectType.values()) {
			inv.setItem(x, NewPotionEffect.potionEffect(pet));
			x++;
		}
		
		inv.setItem(40,NewPotionEffect.clear());
		
		inv.setItem(49, Utils.mainMenu());
		
		return inv;
	}
	
	/**
	 * This screen gets no filler. Its contents come only from myEQConfig.getMyEQ.
	 */
	public static Inventory myEQ(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BLACK + "" + ChatColor.BOLD + "MY EQ");

		try {
			// Fills inv from the player's saved config; a load error is rethrown unchecked, so no
			// empty screen stands for the saved items.
			myEQConfig.getMyEQ(p,inv);
		} catch (IOException | InvalidConfigurationException e) {
			throw new RuntimeException(e);
		}
		
		return inv;
	}
	
	/**
	 * Places one button per world, in the order getWorlds returns, starting at slot 0. There is no
	 * filler, so slots without a world stay empty, and the main menu set afterwards takes slot 40.
	 */
	public static Inventory worldTeleporter() {
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "TELEPORT BETWEEN WORLDS");
		
		int x = 0;
		for(World w : Bukkit.getWorlds()) {
			String name = w.getName();
			World.Environment environment = w.getEnvironment();
			inv.setItem(x,WorldTeleporter.worldTeleporter(environment,name));
			x++;
		}
		
		inv.setItem(40, Utils.mainMenu());
		
		return inv;
	}
	
	public static Inventory modes(Player p) {
		// This screen has 36 slots, or four rows. The three toggles go in the centre of row 1, and
		// the main menu goes in the centre of the last row, slot 31.
		Inventory inv = Bukkit.createInventory(null, 36, ChatColor.BLACK + "" + ChatColor.BOLD + "MODES");

		for(int s = 0; s < 36; s++) {
			inv.setItem(s, Utils.blank());
		}
		
		inv.setItem(12, Modes.build());
		inv.setItem(13, Modes.pvp());
		inv.setItem(14,Modes.chat());
		
		inv.setItem(31,Utils.mainMenu());
		
		return inv;
	}
	
}
