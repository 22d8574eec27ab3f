/*
 * Shared icon builders used across the menus: the filler pane, section header signs, the main-menu
 * torch, page arrows, the close hopper and player heads. Each call builds a new ItemStack with its
 * meta set.
 */
package me.solrerex.GUIAdminTools.Items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Utils{
    /**
     * Returns the same three header signs that GUIs.Tools places, without lore.
     */
    public static List<ItemStack> add(){
        List<ItemStack> others = new ArrayList<>();

        others.add(info("Basic tools"));
        others.add(info("Players tools"));
        others.add(info("World / Server tools"));

        return others;
    }

    public static ItemStack mainMenu()
    {
        ItemStack main = new ItemStack(Material.TORCH, 1);

        ItemMeta im = main.getItemMeta();
        im.setDisplayName(ChatColor.WHITE+"<- Main menu ->");

        main.setItemMeta(im);
        return main;
    }

    /**
     * Direction 0 gives the previous-page label and 1 the next-page label; any other value leaves
     * the paper without a custom name. GUIs uses 0 at slot 36 and 1 at slot 44.
     */
    public static ItemStack pageNavi(int direction)
    {
        ItemStack page = new ItemStack(Material.PAPER, 1);

        ItemMeta im = page.getItemMeta();

        if (direction == 0)
        {
            im.setDisplayName(ChatColor.WHITE +"<-- Previous page");
        }
        else if (direction == 1)
        {
            im.setDisplayName(ChatColor.WHITE +"Next page -->");
        }

        page.setItemMeta(im);
        return page;
    }

    public static ItemStack blank(){

        ItemStack blank = new ItemStack(Material.BLACK_STAINED_GLASS_PANE, 1);
        ItemMeta im = blank.getItemMeta();
        // A single space as the name means hovering over a filler shows no readable label.
        im.setDisplayName(" ");

        blank.setItemMeta(im);
        return blank;
    }

    public static ItemStack skullPlayer(Player p, String prefix)
    {
        ItemStack skullPlayer = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta meta = (SkullMeta) skullPlayer.getItemMeta();
        // The head's owner is looked up by the online player's UUID, so it shows that player's
        // skin; the label is the prefix in red bold followed by the name in white.
        meta.setOwningPlayer(Bukkit.getOfflinePlayer(p.getUniqueId()));
        meta.setDisplayName(ChatColor.RED+""+ChatColor.BOLD+prefix + ChatColor.WHITE + p.getName());
        skullPlayer.setItemMeta(meta);
        return skullPlayer;
    }

    public static ItemStack info(String title, String... lore)
    {
        ItemStack info = new ItemStack(Material.OAK_SIGN, 1);

        ItemMeta im = info.getItemMeta();
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + title);
        // Called with no extra arguments, lore is an empty array, not null, so an empty lore list
        // is set; the branch is skipped only when null is passed explicitly.
        if (lore != null) {
            ArrayList<String> loreList = new ArrayList<String>();
            for (String loreLine : lore) {
                loreList.add(ChatColor.WHITE + loreLine);
            }
            im.setLore(loreList);
        }
        // A level-1 enchantment, hidden by HIDE_ENCHANTS, gives the sign the enchantment glint
        // without a tooltip line.
        im.addEnchant(Enchantment.ARROW_DAMAGE, 1, false);
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        info.setItemMeta(im);
        return info;
    }

    public static ItemStack close()
    {
        ItemStack close = new ItemStack(Material.HOPPER, 1);

        ItemMeta im = close.getItemMeta();
        im.setDisplayName(ChatColor.RED + "--CLOSE--");

        close.setItemMeta(im);
        return close;
    }

}
