/*
 * Builds the display items for a server-management inventory: reload, stop, a color-code toggle,
 * whitelist status and a link to a command-registration menu. Each method makes a fresh one-item
 * stack, edits its meta and writes the meta back. The reload and stop items read the shared static
 * lists reloader and stopper. A player's membership in a list decides whether the item shows its
 * first-click prompt or the confirm prompt. The lists are only read here.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ServerManagerItems {

    /**
     * Players in this list get the confirm lore on the reload item; as a static list, it is shared
     * by every caller and every player.
     */
    public static List<Player> reloader = new ArrayList<Player>();

    public static ItemStack reload(Player player){
        ItemStack item = new ItemStack(Material.CHEST_MINECART, 1);
        ItemMeta im = item.getItemMeta();

        // The assert only runs when the JVM enables assertions; without them, a null meta would
        // fail at setDisplayName instead.
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "RELOAD SERVER");

        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // Example: a player absent from reloader sees the LEFT RELOAD prompt; once they are in the
        // list, the next call shows RIGHT SHIFT CONFIRM instead.
        if(reloader.contains(player)){
            lore.add(ChatColor.GRAY + "RIGHT SHIFT" + ChatColor.GREEN + ChatColor.BOLD + " CONFIRM");
        }else{
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "RELOAD");
        }

        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Plays the same role as reloader, but for the stop item.
     */
    public static List<Player> stopper = new ArrayList<Player>();

    public static ItemStack stop(Player player){
        ItemStack item = new ItemStack(Material.TNT, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "STOP SERVER");

        List<String> lore = new ArrayList<>();
        lore.add(" ");
        if(stopper.contains(player)){
            lore.add(ChatColor.GRAY + "RIGHT SHIFT" + ChatColor.GREEN + ChatColor.BOLD + " CONFIRM");
        }else{
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "STOP");
        }

        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The item is green wool in both states; only the name's color and the ON/OFF text follow the
     * flag.
     */
    public static ItemStack colorCode(boolean on){
        ItemStack item = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        if(on){
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "(&) Color code: ON");
        }else{
            im.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "(&) Color code: OFF");
        }

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack whiteList(){
        ItemStack item = new ItemStack(Material.MAP, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        // Reads the whitelist state live on each call, so the item must be rebuilt to reflect a
        // change.
        if(Bukkit.getServer().hasWhitelist()){
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "WHITELIST: ON");
        }else{
            im.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "WHITELIST: OFF");
        }

        item.setItemMeta(im);
        return item;
    }

    public static ItemStack commandRegistrationGUI(){
        ItemStack item = new ItemStack(Material.COMMAND_BLOCK_MINECART, 1);
        ItemMeta im = item.getItemMeta();

        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Command Registration");

        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "OPEN GUI");

        im.setLore(lore);
        // ToolUtils.removeFlags edits the meta before setItemMeta, so whatever it changes reaches
        // the item.
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }

}
