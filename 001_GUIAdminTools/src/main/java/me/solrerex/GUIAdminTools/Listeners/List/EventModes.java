/*
 * Toggles three boolean server modes stored under MODES in the Config file when the matching item
 * is clicked. Each change is saved and its item is refreshed in the open inventory i. IOException
 * and InvalidConfigurationException are declared and left to the caller.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Items.Modes;
import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class EventModes {
	public static void onClick(InventoryClickEvent e,Inventory i,Player p) throws IOException, InvalidConfigurationException{
		
		
	if(e.getCurrentItem().equals(Modes.build())) {
		e.setCancelled(true);
		// A new ConfigUtil is built for each click. The flag is inverted and saved before slot 12
		// is rebuilt, so Modes.build() runs only after the file holds the new value.
		ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
			if(cu.getBoolean("MODES.BUILD_MODE")==true) {
		        cu.set("MODES.BUILD_MODE", false);
		        cu.save();
		        i.setItem(12, Modes.build());
				p.updateInventory();
			}else {
				cu.set("MODES.BUILD_MODE", true);
                cu.save();
		        i.setItem(12, Modes.build());
				p.updateInventory();
				}
			}
			// Same invert-save-refresh sequence for MODES.CHAT in slot 14; the PVP toggle below
			// uses slot 13.
			if(e.getCurrentItem().equals(Modes.chat())) {
				e.setCancelled(true);
				ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
					if(cu.getBoolean("MODES.CHAT")==true) {
				        cu.set("MODES.CHAT", false);
				        cu.save();
				        i.setItem(14, Modes.chat());
						p.updateInventory();
					}else {
						cu.set("MODES.CHAT", true);
		                cu.save();
				        i.setItem(14, Modes.chat());
						p.updateInventory();
				}
			}
			if(e.getCurrentItem().equals(Modes.pvp())) {
				e.setCancelled(true);
				ConfigUtil cu = new ConfigUtil("Config", Main.getInst());
					if(cu.getBoolean("MODES.PVP")==true) {
				        cu.set("MODES.PVP", false);
				        cu.save();
				        i.setItem(13, Modes.pvp());
						p.updateInventory();
					}else {
						cu.set("MODES.PVP", true);
		                cu.save();
				        i.setItem(13, Modes.pvp());
						p.updateInventory();
				}
			}
						
			
	
	
	}
}
