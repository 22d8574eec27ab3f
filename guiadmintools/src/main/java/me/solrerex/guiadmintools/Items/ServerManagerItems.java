/*
 * Builds the item icons for a server-control menu: reload and stop buttons whose hint line changes
 * when the player appears in a shared static list, a colour-code toggle, and a whitelist indicator
 * that reads the server's current setting. Each method makes a new single item, sets a name and
 * sometimes lore on its meta, and writes the meta back. None of the methods add to the lists or
 * change any server setting; they only read state to choose the text.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ServerManagerItems {

    /**
     * Static, so it is shared by every caller for the life of the class. Nothing here adds or
     * removes players; reload only asks whether the given player is in it, using the player's
     * equals.
     */
    public static List<Player> reloader = new ArrayList<Player>();

    //RELOAD
    public static ItemStack reload(Player player){
        ItemStack item = new ItemStack(Material.CHEST_MINECART, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // The leading empty string makes the + chain string concatenation, since ChatColor values
        // cannot be added to each other directly.
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"RELOAD SERVER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // A player in reloader sees the confirm prompt; everyone else sees the first-step hint.
        if(reloader.contains(player)){
            lore.add(""+ChatColor.GRAY+"RIGHT SHIFT"+ChatColor.GREEN+ChatColor.BOLD+" CONFIRM");
        }else{
            lore.add(""+ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"RELOAD");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Kept apart from reloader, so being in one list never puts the other button into its confirm
     * state.
     */
    public static List<Player> stopper = new ArrayList<Player>();
    //STOP
    public static ItemStack stop(Player player){
        ItemStack item = new ItemStack(Material.TNT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"STOP SERVER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        if(stopper.contains(player)){
            lore.add(""+ChatColor.GRAY+"RIGHT SHIFT"+ChatColor.GREEN+ChatColor.BOLD+" CONFIRM");
        }else{
            lore.add(""+ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"STOP");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //COLORCODE
    public static ItemStack colorCode(boolean on){
        // Green wool is used for both states; only the name and its colour show whether the option
        // is on.
        ItemStack item = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        if (on){
            im.setDisplayName(""+ ChatColor.GREEN+ChatColor.BOLD+"(&) Color code: ON");
        }else{
            im.setDisplayName(""+ChatColor.RED+ChatColor.BOLD+"(&) Color code: OFF");
        }
        item.setItemMeta(im);
        return item;
    }

    //WHITELIST
    public static ItemStack whiteList(){
        ItemStack item = new ItemStack(Material.MAP, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // The state is read when the item is built, so the icon shows the whitelist as it was then
        // and must be rebuilt to show a later change.
        if (Bukkit.getServer().hasWhitelist()) {
            im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"WHITELIST: ON");
        } else {
            im.setDisplayName(""+ ChatColor.RED+ChatColor.BOLD+"WHITELIST: OFF");
        }
        item.setItemMeta(im);
        return item;
    }


}
