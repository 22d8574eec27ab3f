/*
 * Builds lists of player-skull items, one per online player, in the order Bukkit.getOnlinePlayers
 * yields them. Each item is made by Utils.skullPlayer with the action prefix it stands for: kill,
 * teleport to, or kick.
 */
package me.solrerex.GUIAdminTools.Utlis;

import java.util.ArrayList;

import me.solrerex.GUIAdminTools.Items.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SkullsItemsListsUtil {

    /**
     * The list is rebuilt on each call, so it matches who is online at that moment, and it is
     * empty when nobody is.
     */
    public static ArrayList<ItemStack> killSkull(){
        ArrayList<ItemStack> is = new ArrayList();
        for(Player pl : Bukkit.getOnlinePlayers()){
            is.add(Utils.skullPlayer(pl, "KILL: "));
        }
        return  is;
    }

    public static ArrayList<ItemStack> tpToSkull(){
        ArrayList<ItemStack> is = new ArrayList();
        for(Player pl : Bukkit.getOnlinePlayers()){
            is.add(Utils.skullPlayer(pl, "TP TO: "));
        }
        return  is;
    }

    public static ArrayList<ItemStack> kickSkull(){
        ArrayList<ItemStack> is = new ArrayList();
        for(Player pl : Bukkit.getOnlinePlayers()){
            is.add(Utils.skullPlayer(pl, "KICK: "));
        }
        return  is;
    }

}
