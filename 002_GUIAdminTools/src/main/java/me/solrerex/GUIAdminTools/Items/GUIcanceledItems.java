/*
 * Builds a fresh list of three sign headers through GUItools.info; since no lore is passed, each
 * gets an empty lore list.
 */
package me.solrerex.GUIAdminTools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class GUIcanceledItems {

	public static List<ItemStack> add () {
		List<ItemStack> others = new ArrayList<>();

		others.add(GUItools.info("Basic tools"));
		others.add(GUItools.info("Players tools"));
		others.add(GUItools.info("World / Server tools"));

		return others;
	}
}
