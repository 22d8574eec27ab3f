/*
 * Keeps each player's current page number and a list of item stacks in static maps keyed by
 * Player. setDef must run before setPlus, setMinus or get, because those unbox page.get(p) and
 * throw a NullPointerException when the player has no entry.
 */
package me.solrerex.GUIAdminTools.Utlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerPageUtil 
{
	private static Map<Player, Integer> page = new HashMap<Player, Integer>();
	private static Map<Player, ArrayList<ItemStack>> items = new HashMap<Player, ArrayList<ItemStack>>();
	
	public static void setDef(Player p)
	{
		page.put(p, 1);
	}
	
	public static void setPlus(Player p)
	{
		page.put(p, page.get(p) + 1);

	}
	
	public static void setMinus(Player p)
	{
		page.put(p, page.get(p) - 1);
	}
	
	public static int get(Player p)
	{
		return page.get(p);
	}
	
	public static void clearItems(Player p)
	{
		items.remove(p);
	}
	
	public static void addSkullsToList(Player p, ArrayList<ItemStack> al)
	{
		items.put(p, al);
	}
	
	public static ArrayList<ItemStack> getSkullsFromList(Player p)
	{
		// Returns null before addSkullsToList or after clearItems for this player.
		return items.get(p);
	}
}
