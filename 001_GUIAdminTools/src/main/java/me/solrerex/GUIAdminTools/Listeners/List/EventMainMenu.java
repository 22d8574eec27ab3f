/*
 * Handles clicks in the main admin menu for one player. The clicked item is compared with `equals`
 * against freshly built menu items, and a match cancels the click so the item cannot be taken,
 * then runs that item's action. Actions change the player directly (heal, walk and fly speed
 * steps, flight, invulnerability), open another GUI, or fill the skull list PlayerPageUtil holds
 * for the player before opening page 1 of a player list. The checks are separate ifs rather than
 * an else chain, so every comparison runs on each click.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.GUIs;
import me.solrerex.GUIAdminTools.Items.MainMenu.BasicTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.PlayersTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.WSTools;
import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;
import me.solrerex.GUIAdminTools.Utlis.PlayerPageUtil;
import me.solrerex.GUIAdminTools.Utlis.SkullsItemsListsUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class EventMainMenu {
	
    Messages mess = new Messages();

	/**
	 * Expects a click whose current item is set, since every check calls `equals` on it; p is the
	 * clicking player, and only the clear-chat action reaches other players.
	 */
	public static void onClick(InventoryClickEvent e,Player p){
	if(e.getCurrentItem().equals(Utils.mainMenu())){
		e.setCancelled(true);
		// Opening Tools does not return from the method, so the comparisons below still run
		// against the same clicked item.
		p.openInventory(GUIs.Tools(p));
		}
//BASICTOOLS CASE
	if(e.getCurrentItem().equals(BasicTools.heal())){
	e.setCancelled(true);
		// 20 is the full value of the default health bar and hunger bar, and fire ticks of 0 put
		// out any burning.
		p.setHealth(20);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		Messages.sendMessage(Messages.healMe(),p);
		}

	if(e.getCurrentItem().equals(BasicTools.walkSpeed(p))){
		e.setCancelled(true);
		// Left click raises the speed by one 0.1 step, up to 1.0. The current value must equal one
		// of the listed floats exactly, so a speed such as 0.25 matches no branch and stays
		// unchanged; for example, 0.2 becomes 0.3.
		if(e.getClick()==ClickType.LEFT) {
			if(p.getWalkSpeed()==0.1F) {
				p.setWalkSpeed(0.2F);
				// Slot 10 is rebuilt by BasicTools.walkSpeed(p) after the speed changes, so the
				// shown item follows the new value and equals what the next click is compared
				// against.
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.2F) {
				p.setWalkSpeed(0.3F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.3F) {
				p.setWalkSpeed(0.4F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.4F) {
				p.setWalkSpeed(0.5F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.5F) {
				p.setWalkSpeed(0.6F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.6F) {
				p.setWalkSpeed(0.7F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.7F) {
				p.setWalkSpeed(0.8F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.8F) {
				p.setWalkSpeed(0.9F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.9F) {
				// 1.0 is the top step: at 1.0 no branch matches, so further left clicks do
				// nothing.
				p.setWalkSpeed(1F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
				}
	    }if(e.getClick()==ClickType.RIGHT) {
			// Right click lowers the speed one step, down to 0.1; at 0.1 nothing matches, so right
			// clicks never take it below 0.1.
			if(p.getWalkSpeed()==1F) {
				p.setWalkSpeed(0.9F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.9F) {
				p.setWalkSpeed(0.8F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.8F) {
				p.setWalkSpeed(0.7F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.7F) {
				p.setWalkSpeed(0.6F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.6F) {
				p.setWalkSpeed(0.5F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.5F) {
				p.setWalkSpeed(0.4F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.4F) {
				p.setWalkSpeed(0.3F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.3F) {
				p.setWalkSpeed(0.2F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			}else if(p.getWalkSpeed()==0.2F) {
				p.setWalkSpeed(0.1F);
				e.getInventory().setItem(10, BasicTools.walkSpeed(p));
				}
			}
		
		// Shift-right skips the steps and resets to 0.2, the default walk speed.
		if(e.getClick()==ClickType.SHIFT_RIGHT) {
			p.setWalkSpeed(0.2F);
			e.getInventory().setItem(10, BasicTools.walkSpeed(p));
			
			}
		}
	
		if(e.getCurrentItem().equals(BasicTools.flySpeed(p))){
		e.setCancelled(true);
		
		// Same stepping as walk speed, from 0.1 to 1.0 in exact 0.1 steps, with the item refreshed
		// in slot 11.
		if(e.getClick()==ClickType.LEFT) {
			if(p.getFlySpeed()==0.1F) {
				p.setFlySpeed(0.2F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.2F) {
				p.setFlySpeed(0.3F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.3F) {
				p.setFlySpeed(0.4F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.4F) {
				p.setFlySpeed(0.5F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.5F) {
				p.setFlySpeed(0.6F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.6F) {
				p.setFlySpeed(0.7F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.7F) {
				p.setFlySpeed(0.8F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.8F) {
				p.setFlySpeed(0.9F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.9F) {
				p.setFlySpeed(1F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
				}
	    }if(e.getClick()==ClickType.RIGHT) {
			
			if(p.getFlySpeed()==1F) {
				p.setFlySpeed(0.9F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.9F) {
				p.setFlySpeed(0.8F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.8F) {
				p.setFlySpeed(0.7F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.7F) {
				p.setFlySpeed(0.6F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.6F) {
				p.setFlySpeed(0.5F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.5F) {
				p.setFlySpeed(0.4F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.4F) {
				p.setFlySpeed(0.3F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.3F) {
				p.setFlySpeed(0.2F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
			}else if(p.getFlySpeed()==0.2F) {
				p.setFlySpeed(0.1F);
				e.getInventory().setItem(11, BasicTools.flySpeed(p));
				}
			}
		
		// Shift-right resets fly speed to 0.1, the default fly speed, rather than to the 0.2 used
		// for walking.
		if(e.getClick()==ClickType.SHIFT_RIGHT) {
			p.setFlySpeed(0.1F);
			e.getInventory().setItem(11, BasicTools.flySpeed(p));
			
			}
		}
		   
		// The item is matched against the current flight state; the state is then flipped, slot 18
		// is rebuilt from the new state, and %SET% in the message is filled with ON or OFF to
		// match.
		if(e.getCurrentItem().equals(BasicTools.fly(p))) {
			if(!(p.getAllowFlight())) {
				e.setCancelled(true);
				p.setAllowFlight(true);
				e.getInventory().setItem(18, BasicTools.fly(p));
				// updateInventory resends the player's inventory view so the rebuilt item shows at
				// once.
				p.updateInventory();
				Messages.sendMessage(Messages.fly().replaceAll("%SET%", "ON"),p);
			}else {
				e.setCancelled(true);
				p.setAllowFlight(false);
				e.getInventory().setItem(18, BasicTools.fly(p));
            	Messages.sendMessage(Messages.fly().replaceAll("%SET%", "OFF"),p);
				p.updateInventory();
				}
			}
		if(e.getCurrentItem().equals(BasicTools.gamemode(p))) {
			e.setCancelled(true);
			p.openInventory(GUIs.GameModes(p));
		}
		
		// Invulnerability toggle, with the same flip, rebuild of slot 20 and ON/OFF message
		// pattern as flight.
		if(e.getCurrentItem().equals(BasicTools.god(p))) {
			e.setCancelled(true);
			if(!(p.isInvulnerable())) {
				e.setCancelled(true);
				p.setInvulnerable(true);
				e.getInventory().setItem(20, BasicTools.god(p));
				p.updateInventory();
				Messages.sendMessage(Messages.god().replaceAll("%SET%", "ON"),p);
			}else {
				e.setCancelled(true);
				p.setInvulnerable(false);
				e.getInventory().setItem(20, BasicTools.god(p));
				p.updateInventory();
            	Messages.sendMessage(Messages.god().replaceAll("%SET%", "OFF"),p);
				}
			}
		if(e.getCurrentItem().equals(BasicTools.newSet())) {
			e.setCancelled(true);
			p.openInventory(GUIs.newSet());
			}
		
		if(e.getCurrentItem().equals(BasicTools.potionEffect())) {
			e.setCancelled(true);
			p.openInventory(GUIs.potionEffect());
		}if(e.getCurrentItem().equals(BasicTools.myEQ())) {
			e.setCancelled(true);
			p.openInventory(GUIs.myEQ(p));
		}if(e.getCurrentItem().equals(BasicTools.workbench())) {
			e.setCancelled(true);
			// A null location with force set to true opens a crafting grid without needing a
			// workbench block.
			p.openWorkbench(null, true);
		}if(e.getCurrentItem().equals(BasicTools.enchanting())) {
			e.setCancelled(true);
			// An enchanting inventory with no holder is created on each click and not kept
			// anywhere.
			Inventory inv=Bukkit.createInventory(null, InventoryType.ENCHANTING);
			p.openInventory(inv);
		}if(e.getCurrentItem().equals(BasicTools.anvil())) {
			e.setCancelled(true);
			Inventory inv=Bukkit.createInventory(null, InventoryType.ANVIL);
			p.openInventory(inv);
		}
		
		
		if(e.getCurrentItem().equals(WSTools.modes())) {
			e.setCancelled(true);
			p.openInventory(GUIs.modes(p));
		}
		
		//players tools
		//kill list
		if(e.getCurrentItem().equals(PlayersTools.kill())) {
			e.setCancelled(true);
			// The player's list is cleared first so skulls from an earlier tool don't mix in; it
			// is then filled with this tool's skulls, passed to setDef, and shown from page 1.
			PlayerPageUtil.clearItems(p);
			PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.killSkull());
			PlayerPageUtil.setDef(p);
			p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
		
		}if(e.getCurrentItem().equals(PlayersTools.tpToPlayer())) {
			e.setCancelled(true);
			// Same list-and-page sequence as the kill list, but with teleport skulls.
			PlayerPageUtil.clearItems(p);
			PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.tpToSkull());
			PlayerPageUtil.setDef(p);
			p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
		
		}if(e.getCurrentItem().equals(PlayersTools.kickPlayer())) {
			e.setCancelled(true);
			// Same sequence, with kick skulls.
			PlayerPageUtil.clearItems(p);
			PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.kickSkull());
			PlayerPageUtil.setDef(p);
			p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
		
		}if(e.getCurrentItem().equals(PlayersTools.banPlayer())) {
			e.setCancelled(true);
			// Same sequence, with ban skulls.
			PlayerPageUtil.clearItems(p);
			PlayerPageUtil.addSkullsToList(p, SkullsItemsListsUtil.banSkull());
			PlayerPageUtil.setDef(p);
			p.openInventory(GUIs.multiplePlayerListGUI(1, PlayerPageUtil.getSkullsFromList(p)));
		
		}if(e.getCurrentItem().equals(WSTools.timeWeather())) {
			e.setCancelled(true);
			p.openInventory(GUIs.timeWeather(p));
		}if(e.getCurrentItem().equals(WSTools.serverManager())) {
			e.setCancelled(true);
			p.openInventory(GUIs.serverManager());
		}if(e.getCurrentItem().equals(WSTools.worldTeleporter())) {
			e.setCancelled(true);
			p.openInventory(GUIs.worldTeleporter());
		}if(e.getCurrentItem().equals(WSTools.clearChat())) {
			e.setCancelled(true);
			// Each online player gets 100 empty lines, which scroll earlier chat out of view, and
			// then the cleared notice.
			for(Player pl: Bukkit.getOnlinePlayers()){
			 for(int i = 0; i < 100; i++) {
			pl.sendMessage("");
			 }
				Messages.sendMessage(Messages.chatCleared(),pl);

			 }
		}if(e.getCurrentItem().equals(Utils.close())) {
			// Cancelling before closing keeps the close item in the menu instead of on the cursor.
			e.setCancelled(true);
			p.closeInventory();
		}
		
	}	
}
