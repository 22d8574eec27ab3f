/*
 * Builds the item icons for a main menu, one static factory per button. Each call makes a fresh
 * one-item stack, takes its meta, sets a bold white display name and, for the stateful buttons, a
 * lore read from the given Player, then writes the meta back with setItemMeta. The meta is a copy,
 * so edits made to it after that write would not show. Because the lore is a snapshot, an icon
 * must be rebuilt to show a changed speed, flight, god or game mode state. No state is kept
 * between calls.
 */
package me.solrerex.GUIAdminTools.Items.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class BasicTools {

    /**
     * Takes no Player, so the icon is the same for every viewer; it carries a name and no lore.
     */
    public static ItemStack heal() {
        ItemStack heal = new ItemStack(Material.GOLDEN_APPLE, 1);
        ItemMeta im = heal.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "HEAL ME");
        heal.setItemMeta(im);
        return heal;
    }

    /**
     * The first lore line shows the player's current walk speed as a raw float, so a player at 0.2
     * sees "WALK SPEED: 0.2". The remaining lines only describe click bindings and change nothing
     * themselves.
     */
    public static ItemStack walkSpeed(Player p) {
        ItemStack speed = new ItemStack(Material.ARROW, 1);
        ItemMeta im = speed.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "WALK SPEED");
        List<String> loresList = new ArrayList<>();
        loresList.add(ChatColor.GRAY + "WALK SPEED: " + ChatColor.GREEN + p.getWalkSpeed());
        // The single space works as a blank separator line in the tooltip.
        loresList.add(" ");
        loresList.add(ChatColor.YELLOW + "Left click -> +");
        loresList.add(ChatColor.YELLOW + "Right click -> -");
        loresList.add(ChatColor.YELLOW + "Shift + Right click -> DEFAULT");
        im.setLore(loresList);
        speed.setItemMeta(im);
        return speed;
    }
    /**
     * Same layout as walkSpeed but reads getFlySpeed, so a player at 0.1 sees "FLY SPEED: 0.1".
     */
    public static ItemStack flySpeed(Player p) {
        ItemStack speed = new ItemStack(Material.SNOWBALL, 1);
        ItemMeta im = speed.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "FLY SPEED");
        List<String> loresList = new ArrayList<>();
        loresList.add(ChatColor.GRAY + "FLY SPEED: " + ChatColor.GREEN + p.getFlySpeed());
        loresList.add(" ");
        loresList.add(ChatColor.YELLOW + "Left click -> +");
        loresList.add(ChatColor.YELLOW + "Right click -> -");
        loresList.add(ChatColor.YELLOW + "Shift + Right click -> DEFAULT");
        im.setLore(loresList);
        speed.setItemMeta(im);
        return speed;
    }
    /**
     * Draws a two-state toggle where the active side is green. With flight disallowed the line
     * reads gray "ON " then green "| OFF"; with flight allowed it reads green "ON |" then gray "
     * OFF". It reflects getAllowFlight, not whether the player is flying at that moment.
     */
    public static ItemStack fly(Player p) {
        ItemStack fly = new ItemStack(Material.ELYTRA, 1);
        ItemMeta im = fly.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "FLY");
        List<String> loresList = new ArrayList<>();
        if(p.getAllowFlight() == false) {
            loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
            im.setLore(loresList);
        }else {
            loresList.add(ChatColor.GREEN+ "ON |" + ChatColor.GRAY + " OFF");
            im.setLore(loresList);
        }

        fly.setItemMeta(im);
        return fly;
    }
    /**
     * The four checks are separate ifs rather than else-ifs, but a player has one game mode, so at
     * most one adds a line. If none matches, setLore is never called and the icon has no lore.
     */
    public static ItemStack gamemode(Player p) {
        ItemStack gm = new ItemStack(Material.ENDER_EYE, 1);
        ItemMeta im = gm.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "GAMEMODE");
        im.addItemFlags(ItemFlag.HIDE_PLACED_ON);
        List<String> loresList = new ArrayList<>();
        if(p.getGameMode() == GameMode.SURVIVAL) {
            loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "SURVIVAL");
            im.setLore(loresList);
        }if(p.getGameMode() == GameMode.CREATIVE) {
            loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "CREATIVE");
            im.setLore(loresList);
        }if(p.getGameMode() == GameMode.ADVENTURE) {
            loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "ADVENTURE");
            im.setLore(loresList);
        }if(p.getGameMode() == GameMode.SPECTATOR) {
            loresList.add(ChatColor.GRAY + "-> " + ChatColor.GREEN + "SPECTATOR");
            im.setLore(loresList);
        }


        gm.setItemMeta(im);
        return gm;
    }
    /**
     * Same toggle as fly, driven by isInvulnerable, so an invulnerable player sees ON in green.
     */
    public static ItemStack god(Player p) {
        ItemStack god = new ItemStack(Material.REDSTONE_TORCH, 1);
        ItemMeta im = god.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "GOD");
        List<String> loresList = new ArrayList<>();
        if(p.isInvulnerable() == false) {
            loresList.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
            im.setLore(loresList);
        }else {
            loresList.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
            im.setLore(loresList);
        }

        god.setItemMeta(im);
        return god;
    }

    public static ItemStack newSet() {
        ItemStack newSet = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
        ItemMeta im = newSet.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "NEW SET");
        // Hides the chestplate's armor attribute lines so the tooltip shows only the name.
        im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        newSet.setItemMeta(im);
        return newSet;
    }

    public static ItemStack potionEffect() {
        ItemStack  potionEffect = new ItemStack(Material.POTION, 1);
        // The cast holds because a POTION stack's meta is a PotionMeta; a plain ItemMeta has no
        // base potion setter.
        PotionMeta im = (PotionMeta) potionEffect.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "ADD POTION EFFECT");
        // The STRENGTH base type gives the bottle its colour, while HIDE_POTION_EFFECTS below
        // keeps the effect line out of the tooltip.
        im.setBasePotionData(new PotionData(PotionType.STRENGTH));
        im.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        potionEffect.setItemMeta(im);
        return potionEffect;
    }

    /**
     * This and the three factories below take no Player and set only a name, so their icons look
     * the same for everyone.
     */
    public static ItemStack myEQ() {
        ItemStack  myEQ = new ItemStack(Material.BOOK, 1);
        ItemMeta im = myEQ.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "MY EQ");
        myEQ.setItemMeta(im);
        return myEQ;
    }
    public static ItemStack workbench() {
        ItemStack  workbench = new ItemStack(Material.CRAFTING_TABLE, 1);
        ItemMeta im = workbench.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "OPEN WORKBENCH");
        workbench.setItemMeta(im);
        return workbench;
    }
    public static ItemStack enchanting() {
        ItemStack  enchanting = new ItemStack(Material.ENCHANTING_TABLE, 1);
        ItemMeta im = enchanting.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "OPEN ENCHANTING TABLE");
        enchanting.setItemMeta(im);
        return enchanting;
    }
    public static ItemStack anvil() {
        ItemStack  anvil = new ItemStack(Material.ANVIL, 1);
        ItemMeta im = anvil.getItemMeta();
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "OPEN ANVIL");
        anvil.setItemMeta(im);
        return anvil;
    }
}
