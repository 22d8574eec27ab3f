/*
 * Handles clicks in the time and weather menu. Each button acts on the clicker's world: it sets a
 * fixed time, sets the storm and thunder flags, or toggles the daylight or weather cycle game
 * rule. After each change it redraws the item that shows the world's state, so the display stays
 * current and later equality checks still match.
 */
package me.solrerex.guiadmintools.Listeners.List;

import java.util.Objects;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.TimeWeatherGUI;
import me.solrerex.guiadmintools.Items.TimeWeatherItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.GameRule;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TimeWeatherClick {
    /**
     * This handler acts only for TimeWeatherGUI holders and assumes a non-null inventory and item.
     */
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if(i.getHolder() instanceof TimeWeatherGUI) {
            e.setCancelled(true);
            assert item != null;

            // Each of the four time buttons sets the world time to its value in ticks, then
            // redraws the settings item in slot 22, which is built from the player's world.
            if(item.equals(TimeWeatherItems.setTime(1000L))) {
                p.getWorld().setTime(1000L);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }
            if(item.equals(TimeWeatherItems.setTime(6000L))) {
                p.getWorld().setTime(6000L);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }

            if(item.equals(TimeWeatherItems.setTime(13000L))) {
                p.getWorld().setTime(13000L);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }
            if(item.equals(TimeWeatherItems.setTime(18000L))) {
                p.getWorld().setTime(18000L);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));

            }
            // Clear turns both storm and thunder off. Rain sets storm without thunder. Thunder
            // sets both, since thundering is only seen during a storm.
            if(item.equals(TimeWeatherItems.weatherClear())) {
                p.getWorld().setStorm(false);
                p.getWorld().setThundering(false);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }
            if(item.equals(TimeWeatherItems.rain())) {
                p.getWorld().setStorm(true);
                p.getWorld().setThundering(false);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }
            if(item.equals(TimeWeatherItems.thunder())) {
                p.getWorld().setStorm(true);
                p.getWorld().setThundering(true);
                Objects.requireNonNull(e.getClickedInventory()).setItem(22, TimeWeatherItems.settings(p));
            }

            if(item.equals(TimeWeatherItems.timeLock(p))) {
                // A null rule value is not Boolean.FALSE, so it falls to the else branch and the
                // cycle is turned off.
                if(Boolean.FALSE.equals(p.getWorld().getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE))) {
                    p.getWorld().setGameRule(GameRule.DO_DAYLIGHT_CYCLE, true);
                } else {
                    p.getWorld().setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
                }
                Objects.requireNonNull(e.getClickedInventory()).setItem(31, TimeWeatherItems.timeLock(p));
                // Returning here ends handling for this click, so the comparisons below are never
                // made against the changed world state.
                return;
            }

            if(item.equals(TimeWeatherItems.weatherLock(p))) {
                if(Boolean.FALSE.equals(p.getWorld().getGameRuleValue(GameRule.DO_WEATHER_CYCLE))) {
                    p.getWorld().setGameRule(GameRule.DO_WEATHER_CYCLE, true);
                } else {
                    p.getWorld().setGameRule(GameRule.DO_WEATHER_CYCLE, false);
                }
                // Slot 13 is redrawn from the new rule value, so the weather lock item keeps
                // matching weatherLock(p).
                Objects.requireNonNull(e.getClickedInventory()).setItem(13, TimeWeatherItems.weatherLock(p));
                return;
            }



            // The back item opens a new main menu with no permission check in this menu.
            if(item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }
        }
    }
}
