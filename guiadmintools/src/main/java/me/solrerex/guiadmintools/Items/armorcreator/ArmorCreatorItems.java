/*
 * Static factory methods that build the display items for an armor-creator menu. The items are a
 * clear button, one "new set" icon per armor material, a "your armor" marker, five fixed
 * enchantment books, and a book built from a given enchantment and level. Every method follows the
 * same steps: create a fresh one-item stack, take its ItemMeta, set a colored display name and
 * optional lore, and write the meta back. The methods share no fields, so calls can happen in any
 * order and each returns a new, independent stack.
 */
package me.solrerex.guiadmintools.Items.armorcreator;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.EnchantmentsHolder;
import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only static methods and no state; every stack created here has an amount of 1.
 */
public class ArmorCreatorItems {
    /**
     * The clear button gets a red bold name but no lore, and unlike the set icons and books it is
     * not passed to ToolUtils.removeFlags.
     */
    public static ItemStack clear(){
        ItemStack clear = new ItemStack(Material.SHIELD, 1);
        ItemMeta im = clear.getItemMeta();
        // The assert is checked only when the JVM runs with assertions enabled (-ea); otherwise a
        // null meta would surface as a NullPointerException on the next call.
        assert im != null;
        // The empty string turns the expression into String concatenation, because adding two
        // ChatColor enum values with + would not compile.
        im.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "CLEAR SET");
        // Bukkit's getItemMeta hands out a copy, so edits to im have no effect on the stack until
        // it is written back here.
        clear.setItemMeta(im);
        return clear;
    }
    /**
     * Builds the leather set icon; its lore only describes the click mapping (double click for all
     * pieces, left, right, shift-left and shift-right for single pieces) and attaches no behavior
     * itself.
     */
    public static ItemStack newLeatherSet(){
        ItemStack Leather = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        ItemMeta im = Leather.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW LEATHER SET");
        List<String> lore = new ArrayList<>();
        // Lore separators are a single space rather than an empty string, keeping a visible blank
        // line between the hint groups.
        lore.add(" ");
        // The "all" hint comes first, followed by one line per armor slot in helmet, chestplate,
        // leggings, boots order.
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        // removeFlags runs after the lore is set and before setItemMeta, so whatever it changes on
        // im is included in the meta stored on the stack.
        ToolUtils.removeFlags(im);
        Leather.setItemMeta(im);
        return Leather;
    }
    /**
     * Same name and lore layout as the leather icon; only the material and the display name
     * differ.
     */
    public static ItemStack newChainmailSet(){
        ItemStack Chainmail = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
        ItemMeta im = Chainmail.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW CHAINMAIL SET");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        Chainmail.setItemMeta(im);
        return Chainmail;
    }
    /**
     * Same layout as the leather icon, built on an iron chestplate.
     */
    public static ItemStack newIronSet(){
        ItemStack Iron = new ItemStack(Material.IRON_CHESTPLATE, 1);
        ItemMeta im = Iron.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW IRON SET");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        Iron.setItemMeta(im);
        return Iron;
    }
    /**
     * Same layout as the leather icon; the material is GOLDEN_CHESTPLATE while the display name
     * says "GOLD".
     */
    public static ItemStack newGoldenSet(){
        ItemStack Gold = new ItemStack(Material.GOLDEN_CHESTPLATE, 1);
        ItemMeta im = Gold.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW GOLD SET");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        Gold.setItemMeta(im);
        return Gold;
    }
    /**
     * Same layout as the leather icon, built on a diamond chestplate.
     */
    public static ItemStack newDiamondSet(){
        ItemStack Diamond = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
        ItemMeta im = Diamond.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW DIAMOND SET");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        Diamond.setItemMeta(im);
        return Diamond;
    }
    /**
     * Same layout as the leather icon, built on a netherite chestplate.
     */
    public static ItemStack newNetheriteSet(){
        ItemStack Netherite = new ItemStack(Material.NETHERITE_CHESTPLATE, 1);
        ItemMeta im = Netherite.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "NEW NETHERITE SET");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "DOUBLE CLICK" + ChatColor.YELLOW + "" + ChatColor.BOLD + " ALL");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "HELMET");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "CHESTPLATE");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "LEGGINGS");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "BOOTS");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        Netherite.setItemMeta(im);
        return Netherite;
    }

    /**
     * A plain green wool marker with a bold green name, no lore and no removeFlags call.
     */
    public static ItemStack your(){
        ItemStack item = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"YOUR ARMOR");
        item.setItemMeta(im);
        return item;
    }
    /**
     * The first of five fixed enchantment books; each shows a blank line followed by a single
     * "LEFT SET" hint, and they differ only in display name.
     */
    public static ItemStack protection(){
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"PROTECTION");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SET");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
    /**
     * Same book layout as protection(); only the display name changes.
     */
    public static ItemStack protection_explosions(){
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"PROTECTION EXPLOSIONS");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SET");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
    /**
     * Same book layout as protection(), named for projectile protection.
     */
    public static ItemStack protection_projectile(){
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"PROTECTION PROJECTILE");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SET");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
    /**
     * Same book layout as protection(), named for fire protection.
     */
    public static ItemStack fire_protection(){
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"FIRE PROTECTION");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SET");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
    /**
     * Same book layout as protection(), named for unbreaking.
     */
    public static ItemStack unbreaking(){
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD +"UNBREAKING");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SET");
        im.setLore(lore);
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
    /**
     * Builds a book whose name combines the enchantment's display name with its level, and whose
     * lore names the armor slot it targets. For example, amp 3 gives the name, a space, then 3 in
     * yellow, written as a decimal integer rather than a numeral word.
     */
    public static ItemStack enchantment(Enchantment enchantment, int amp, int type) {
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // The readable enchantment name is looked up through EnchantmentsHolder rather than taken
        // from the Enchantment object itself.
        String ench = EnchantmentsHolder.getEnchantmentName(enchantment);
        im.setDisplayName(ChatColor.GREEN + "" +ChatColor.BOLD + ench + ChatColor.YELLOW + " " +amp);
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // type selects the target slot: 1 is helmet, 2 chestplate, 3 leggings and 4 boots. The
        // checks are independent ifs, but at most one can match a single value, and any other type
        // leaves only the blank lore line.
        if(type == 1) lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD FOR HELMET");
        if(type == 2) lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD FOR CHESTPLATE");
        if(type == 3) lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD FOR LEGGINGS");
        if(type == 4) lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD FOR BOOTS");
        im.setLore(lore);
        // As with the fixed books, removeFlags is applied before the meta is written back to the
        // stack.
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }
}
