/*
 * Builds the icons for a time-and-weather menu: fixed buttons for set times and weather kinds,
 * plus status items that read the player's current world. settings shows the world's time and
 * weather, and timeLock and weatherLock show whether a game rule cycle is switched off. Every call
 * builds a new item from the world state at that moment, so the icons do not update by themselves.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TimeWeatherItems {

    /**
     * Only 1000, 6000, 13000 and 18000 get a name (DAY, NOON, NIGHT, MIDNIGHT). Any other value
     * skips all four branches and returns a clock with no custom name.
     */
    public static ItemStack setTime(long timeID){
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();
        // The checks are separate ifs rather than else-ifs, but since the values differ at most
        // one of them matches.
        if(timeID == 1000) {
            assert im != null;
            im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"DAY");
        }
        if(timeID == 6000) {
            assert im != null;
            im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"NOON");
        }
        if(timeID == 13000) {
            assert im != null;
            im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"NIGHT");
        }
        if(timeID == 18000) {
            assert im != null;
            im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"MIDNIGHT");
        }
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack weatherClear(){
        ItemStack item = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"CLEAR WEATHER");
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack rain(){
        ItemStack item = new ItemStack(Material.WATER_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"RAIN");
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack thunder(){
        ItemStack item = new ItemStack(Material.BLAZE_ROD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"THUNDER");
        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads everything from the world the player is in, so two players in different worlds get
     * different lore.
     */
    public static ItemStack settings(Player p){
        ItemStack item = new ItemStack(Material.LAVA_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"SETTINGS");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // getTime gives the world's time of day in ticks, shown as a raw number, for example 6000
        // rather than a clock time.
        lore.add(""+ChatColor.GRAY+"ACTUAL TIME: "+ChatColor.YELLOW+ChatColor.BOLD+p.getWorld().getTime());
        lore.add(" ");
        // The branches cover no storm, storm without thunder, and storm with thunder; a world
        // reporting thunder without a storm matches none of them, and the lore then has no weather
        // line.
        if(!p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
            lore.add(""+ChatColor.GRAY+"ACTUAL WEATHER: "+ChatColor.YELLOW+ChatColor.BOLD+"CLEAN");
        } else if (p.getWorld().hasStorm() && !p.getWorld().isThundering()) {
            lore.add(""+ChatColor.GRAY+"ACTUAL WEATHER: "+ChatColor.YELLOW+ChatColor.BOLD+"STORM");
        }else if (p.getWorld().hasStorm() && p.getWorld().isThundering()) {
            lore.add(""+ChatColor.GRAY+"ACTUAL WEATHER: "+ChatColor.YELLOW+ChatColor.BOLD+"THUNDERING");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The status is the inverse of the daylight-cycle rule: the rule set to true shows FALSE,
     * meaning time is not locked.
     */
    public static ItemStack timeLock(Player p){
        ItemStack item = new ItemStack(Material.MILK_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"LOCK TIME");
        List<String> lore = new ArrayList<>();
        // Boolean.TRUE.equals keeps a null rule value from throwing; null goes to the else branch
        // and shows TRUE.
        if(Boolean.TRUE.equals(p.getWorld().getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE))){
            lore.add(""+ChatColor.GRAY+"STATUS: "+ChatColor.YELLOW+ChatColor.BOLD+"FALSE");
        }else{
            lore.add(""+ChatColor.GRAY+"STATUS: "+ChatColor.YELLOW+ChatColor.BOLD+"TRUE");
        }
        lore.add(" ");
        lore.add(""+ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SWITCH");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Works like timeLock but reads the weather-cycle rule, so the rule set to true shows FALSE,
     * and a null value shows TRUE.
     */
    public static ItemStack weatherLock(Player p){
        ItemStack item = new ItemStack(Material.BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"LOCK WEATHER");
        List<String> lore = new ArrayList<>();
        if(Boolean.TRUE.equals(p.getWorld().getGameRuleValue(GameRule.DO_WEATHER_CYCLE))){
            lore.add(""+ChatColor.GRAY+"STATUS: "+ChatColor.YELLOW+ChatColor.BOLD+"FALSE");
        }else{
            lore.add(""+ChatColor.GRAY+"STATUS: "+ChatColor.YELLOW+ChatColor.BOLD+"TRUE");
        }
        lore.add(" ");
        lore.add(""+ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SWITCH");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
