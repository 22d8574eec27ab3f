/*
 * Keeps per-player paging state in static maps keyed by the Player object: the current page number
 * and a list of head items to page through.
 */
package me.solrerex.guiadmintools.Utlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerPageUtil {

    private static Map<Player, Integer> page = new HashMap<>();
    private static Map<Player, ArrayList<ItemStack>> items = new HashMap<>();

    public static void setDef(Player player){
        page.put(player, 1);
    }

    /**
     * setDef must run first for the player, or the map returns null and unboxing it throws
     * NullPointerException. No bounds are kept, so the page can drop below 1.
     */
    public static void setPlus(Player player) {
        page.put(player, page.get(player) + 1);
    }
    public static void setMinus(Player player) {
        page.put(player, page.get(player) - 1);
    }

    public static int get(Player player) {
        return page.get(player);
    }
    public static void clearItems(Player player){
        items.remove(player);
    }

    public static void addSkullsToList(Player player, ArrayList<ItemStack> skulls){
        items.put(player, skulls);
    }

    public static ArrayList<ItemStack> getSkullsFromList(Player player){
        return  items.get(player);
    }
}
