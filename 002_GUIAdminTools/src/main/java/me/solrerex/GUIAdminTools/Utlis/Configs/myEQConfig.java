/*
 * Stores a player's inventory in the "myEQ" config under their name and later puts it back into a
 * given inventory. saveMyEQ records each slot and a count of filled slots, and getMyEQ restores
 * slots only when that count is nonzero.
 */
package me.solrerex.GUIAdminTools.Utlis.Configs;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class myEQConfig 
{
public static void saveMyEQ(Player p, Inventory inv)throws IOException, InvalidConfigurationException
{
	ConfigUtil cu = new ConfigUtil("myEQ", Main.getInst());
	
	cu.set(p.getName() + ".Items", 0);
	
	int am = 0;
	
	for(int i = 0; i<inv.getSize(); i++)
	{
		ItemStack item = inv.getItem(i);
		// The key is the slot index as text, so getMyEQ can parse it back into the same slot
		// number.
		cu.set(p.getName() + ".Items." + i, item);
		if(!(inv.getItem(i) == null))
		{
			am ++;
		}
	}
	
	cu.set(p.getName() + ".Amount", am);
	cu.save();	
}

public static void getMyEQ(Player p, Inventory inv)throws IOException, InvalidConfigurationException
{
	
	ConfigUtil cu = new ConfigUtil("myEQ", Main.getInst());
		if(cu.contains(p.getName()))
		{
			Integer checkAmount = cu.getInt(p.getName() + ".Amount");
			// An Amount of 0 means no filled slot was saved, so restoring is skipped.
			if(checkAmount != 0)
			{
				for(String s : cu.getConfigurationSection(p.getName() + ".Items").getKeys(false))
				{
				    ItemStack is = cu.getItemStack(p.getName() + ".Items." + s);
				    Integer i = Integer.parseInt(s);
				    inv.setItem(i, is);
				}
			}	 
		}
		else
		{
			// A player with no entry gets Amount 0 written, so the next call finds their name.
			cu.set(p.getName() + ".Amount", 0);
			cu.save();	
		}
	}
}
