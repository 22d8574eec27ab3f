/*
 * Builds shared navigation and sorting items used across menus: a back button, page arrows, a
 * filler pane, a close button and two sort indicators. The sort items take a SortType and color
 * the active choice green and the rest red. The caller therefore passes the current sort state and
 * rebuilds the item after it changes.
 */
package me.solrerex.guiadmintools.Items;

import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UtilsItems {

    public static ItemStack backTo(String backTo){
        ItemStack main = new ItemStack(Material.TORCH, 1);
        ItemMeta im = main.getItemMeta();

        assert im != null;
        // backTo is upper-cased for the label, so "main menu" becomes "<-- MAIN MENU"; a null
        // argument throws here.
        im.setDisplayName(ChatColor.GRAY + "<-- " + backTo.toUpperCase());
        main.setItemMeta(im);

        return main;
    }

    public static ItemStack pageNavi(int i){
        ItemStack page = new ItemStack(Material.PAPER, 1);
        ItemMeta im = page.getItemMeta();

        // A value of 0 gives the previous-page arrow and 1 gives the next-page arrow; any other
        // value returns paper with no display name set.
        if(i == 0){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "<-- Previous page");
        }else if(i == 1){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "Next page -->");
        }

        page.setItemMeta(im);
        return page;
    }

    public static ItemStack blank(){
        ItemStack blank = new ItemStack(Material.BLACK_STAINED_GLASS_PANE, 1);
        ItemMeta im = blank.getItemMeta();

        assert im != null;
        // A single space as the name keeps the pane's tooltip free of readable text.
        im.setDisplayName(" ");
        blank.setItemMeta(im);

        return blank;
    }

    public static ItemStack az_za(SortType sortType){
        ItemStack item = new ItemStack(Material.BOOK, 1);
        ItemMeta im = item.getItemMeta();

        // AZ highlights A-Z, ZA highlights Z-A, and ALL shows both in red; any other SortType
        // leaves the book unnamed.
        if(sortType == SortType.AZ){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.GREEN + "A-Z / " + ChatColor.RED + "Z-A");
        }else if(sortType == SortType.ZA){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.RED + "A-Z" + ChatColor.GREEN + " / Z-A");
        }else if(sortType == SortType.ALL){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.RED + "A-Z / Z-A");
        }

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack online(SortType sortType){
        ItemStack item = new ItemStack(Material.COMPASS, 1);
        ItemMeta im = item.getItemMeta();

        // ONLINE, OFFLINE and ALL each turn their own label green; any other SortType, such as AZ,
        // leaves the compass unnamed.
        if(sortType == SortType.ONLINE){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.GREEN + "ONLINE / " + ChatColor.RED + "OFFLINE / ALL");
        }else if(sortType == SortType.OFFLINE){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.RED + "ONLINE" + ChatColor.GREEN + " / OFFLINE /" + ChatColor.RED + " ALL");
        }else if(sortType == SortType.ALL){
            assert im != null;
            im.setDisplayName(ChatColor.GRAY + "SORT: " + ChatColor.RED + "ONLINE / OFFLINE" + ChatColor.GREEN + " / ALL");
        }

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack close(){
        ItemStack close = new ItemStack(Material.HOPPER, 1);
        ItemMeta im = close.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.RED + "--CLOSE--");

        close.setItemMeta(im);
        return close;
    }

}
