/*
 * Builds the display items for a time and weather menu: clock items for four fixed times of day,
 * three weather buttons, a summary of the player's world, and toggles for locking time and
 * weather. The summary and lock items read the player's current world each time they are built.
 * Their lore is therefore a snapshot that goes stale until the item is rebuilt. The lock items
 * turn the world's advance game rules into a status shown as the inverse, since a lock is on when
 * advancing is off.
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
     * Only the ids 1000, 6000, 13000 and 18000 get a name; for example, setTime(13000) yields a
     * clock named NIGHT. Any other id returns a clock with no display name set, and the meta is
     * written back unchanged.
     */
    public static ItemStack setTime(long timeID){
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();

        if(timeID == 1000){
            assert im != null;
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "DAY");
        }
        if(timeID == 6000){
            assert im != null;
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NOON");
        }
        if(timeID == 13000){
            assert im != null;
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NIGHT");
        }
        if(timeID == 18000){
            assert im != null;
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "MIDNIGHT");
        }

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack weatherClear(){
        ItemStack item = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "CLEAR WEATHER");

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack rain(){
        ItemStack item = new ItemStack(Material.WATER_BUCKET, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "RAIN");

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack thunder(){
        ItemStack item = new ItemStack(Material.BLAZE_ROD, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "THUNDER");

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack settings(Player p){
        ItemStack item = new ItemStack(Material.LAVA_BUCKET, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "SETTINGS");

        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // getTime is the world's time of day in ticks and is printed raw, so a time of 13000 shows
        // as 13000 rather than as a label.
        lore.add(ChatColor.GRAY + "ACTUAL TIME: " + ChatColor.YELLOW + ChatColor.BOLD + p.getWorld().getTime());
        lore.add(" ");
        // The three cases cover clear, storm only, and storm with thunder. Thundering without a
        // storm matches none of them, so the lore ends at the blank line.
        if(!p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            lore.add(ChatColor.GRAY + "ACTUAL WEATHER: " + ChatColor.YELLOW + ChatColor.BOLD + "CLEAN");
        }else if(p.getWorld().hasStorm() && !p.getWorld().isThundering()){
            lore.add(ChatColor.GRAY + "ACTUAL WEATHER: " + ChatColor.YELLOW + ChatColor.BOLD + "STORM");
        }else if(p.getWorld().hasStorm() && p.getWorld().isThundering()){
            lore.add(ChatColor.GRAY + "ACTUAL WEATHER: " + ChatColor.YELLOW + ChatColor.BOLD + "THUNDERING");
        }

        im.setLore(lore);
        item.setItemMeta(im);
        return item;

    }

    public static ItemStack timeLock(Player p){
        ItemStack item = new ItemStack(Material.MILK_BUCKET, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "LOCK TIME");

        List<String> lore = new ArrayList<>();
        try{
            // Boolean.TRUE.equals also handles a null rule value, which falls to the else branch.
            // Example: ADVANCE_TIME true means time still moves, so the lock status reads FALSE.
            if(Boolean.TRUE.equals(p.getWorld().getGameRuleValue(GameRule.ADVANCE_TIME))){
                lore.add(ChatColor.GRAY + "STATUS: " + ChatColor.YELLOW + ChatColor.BOLD + "FALSE");
            }else{
                lore.add(ChatColor.GRAY + "STATUS: " + ChatColor.YELLOW + ChatColor.BOLD + "TRUE");
            }
        }catch (NoSuchFieldError ee){
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "SWITCH");

        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack weatherLock(Player p){
        ItemStack item = new ItemStack(Material.BUCKET, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "LOCK WEATHER");

        List<String> lore = new ArrayList<>();
        try{
            // The same inversion as in timeLock applies here to ADVANCE_WEATHER: while weather
            // advances, the lock reads FALSE.
            if(Boolean.TRUE.equals(p.getWorld().getGameRuleValue(GameRule.ADVANCE_WEATHER))){
                lore.add(ChatColor.GRAY + "STATUS: " + ChatColor.YELLOW + ChatColor.BOLD + "FALSE");
            }else{
                lore.add(ChatColor.GRAY + "STATUS: " + ChatColor.YELLOW + ChatColor.BOLD + "TRUE");
            }
        }catch (NoSuchFieldError ee){
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "SWITCH");

        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

}
