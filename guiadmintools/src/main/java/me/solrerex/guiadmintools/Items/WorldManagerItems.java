/*
 * Builds the display stacks for the world list, the settings screen of one world and the
 * create-world screen. Each public method makes a one-item stack with a bold coloured name and a
 * lore that starts with a blank line and ends with a click hint. The type and environment icons
 * share the private choice helper, which colours the value by whether it is selected. Nothing is
 * stored between calls, so the same world state gives an equal stack, which is what click handlers
 * compare against.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Icons of the world manager, world settings and create-world menus. Each call builds a new stack
 * from the given state, so the click handlers can match a clicked item against a fresh one.
 */
public class WorldManagerItems {

    //WORLD (manager list): block and colour follow the environment
    public static ItemStack world(CustomWorld cw){
        // Obsidian and white stay for any environment string other than the three tested below,
        // null included, since each test calls equals on the constant.
        Material material = Material.OBSIDIAN;
        ChatColor color = ChatColor.WHITE;
        if("NORMAL".equals(cw.getEnvironment())){
            material = Material.GRASS_BLOCK;
            color = ChatColor.GREEN;
        }else if("NETHER".equals(cw.getEnvironment())){
            material = Material.NETHERRACK;
            color = ChatColor.RED;
        }else if("THE_END".equals(cw.getEnvironment())){
            material = Material.END_STONE;
            color = ChatColor.YELLOW;
        }
        ItemStack item = new ItemStack(material, 1);
        // Every material used in this class is a real item, so getItemMeta gives a meta; the
        // assert is checked only when the JVM runs with assertions enabled.
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(color+""+ChatColor.BOLD+cw.getName());
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // Type and environment are printed as the CustomWorld returns them, so a nether world
        // reads ENVIRONMENT: NETHER next to a netherrack icon.
        lore.add(ChatColor.GRAY+"TYPE: "+ChatColor.YELLOW+cw.getType());
        lore.add(ChatColor.GRAY+"ENVIRONMENT: "+ChatColor.YELLOW+cw.getEnvironment());
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SETTINGS");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //NEW WORLD (manager): opens the create menu
    public static ItemStack newWorld(){
        ItemStack item = new ItemStack(Material.EMERALD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD+"CREATE NEW WORLD");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"OPEN");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //NAME (settings)
    public static ItemStack getName(CustomWorld cw){
        ItemStack item = new ItemStack(Material.NAME_TAG, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD+cw.getName());
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"RENAME");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //SPAWN (settings): shows the stored spawn
    public static ItemStack Spawn(CustomWorld cw){
        ItemStack item = new ItemStack(Material.COMPASS, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD+"SPAWN");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // A world with no stored spawn gets one NOT SET line instead of the three coordinate
        // lines, so its lore has five lines instead of seven.
        if(cw.getSpawn() != null){
            // Locale.ROOT keeps a dot as the decimal separator whatever the server locale, and two
            // places are kept, so an X of 100.5 shows as 100.50.
            lore.add(ChatColor.GRAY+"X: "+ChatColor.YELLOW+String.format(Locale.ROOT, "%.2f", cw.getSpawn().getX()));
            lore.add(ChatColor.GRAY+"Y: "+ChatColor.YELLOW+String.format(Locale.ROOT, "%.2f", cw.getSpawn().getY()));
            lore.add(ChatColor.GRAY+"Z: "+ChatColor.YELLOW+String.format(Locale.ROOT, "%.2f", cw.getSpawn().getZ()));
        }else{
            lore.add(ChatColor.GRAY+"NOT SET");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SET TO YOUR POSITION");
        lore.add(ChatColor.GRAY+"(you must be in this world)");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //DELETE (settings)
    public static ItemStack Delete(){
        ItemStack item = new ItemStack(Material.BARRIER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.RED+""+ChatColor.BOLD+"DELETE WORLD");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // Only the lore names the click; the stack depends on no state, so every call returns an
        // equal icon for matching.
        lore.add(ChatColor.GRAY+"RIGHT SHIFT "+ChatColor.RED+ChatColor.BOLD+"DELETE");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //NAME (create): null until a name is chosen
    public static ItemStack worldName(String name){
        ItemStack item = new ItemStack(Material.NAME_TAG, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // With a name the label turns green and shows it, for example NAME: lobby; without one it
        // reads a red NOT SET, and the lore is the same either way.
        if(name != null){
            im.setDisplayName(ChatColor.GRAY+"NAME: "+ChatColor.GREEN+ChatColor.BOLD+name);
        }else{
            im.setDisplayName(ChatColor.GRAY+"NAME: "+ChatColor.RED+ChatColor.BOLD+"NOT SET");
        }
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SET NAME");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    //TYPE (create): one icon per world type, the chosen one green
    public static ItemStack worldType(WorldType type, boolean selected){
        // Grass stays for NORMAL and any type not tested below; the tests are separate ifs, but
        // one type can match at most one of them.
        Material material = Material.GRASS_BLOCK;
        if(type == WorldType.FLAT) material = Material.SANDSTONE;
        if(type == WorldType.LARGE_BIOMES) material = Material.MAP;
        if(type == WorldType.AMPLIFIED) material = Material.STONE;
        // type.name() is the enum constant's name, so the label reads for example TYPE:
        // LARGE_BIOMES.
        return choice(material, "TYPE: ", type.name(), selected);
    }

    //ENVIRONMENT (create): one icon per environment, the chosen one green
    public static ItemStack environment(World.Environment environment, boolean selected){
        // The sapling stays for NORMAL and for any environment other than NETHER and THE_END.
        Material material = Material.OAK_SAPLING;
        if(environment == World.Environment.NETHER) material = Material.NETHERRACK;
        if(environment == World.Environment.THE_END) material = Material.END_STONE;
        return choice(material, "ENVIRONMENT: ", environment.name(), selected);
    }

    //CREATE (create)
    public static ItemStack create(){
        ItemStack item = new ItemStack(Material.GREEN_WOOL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD+"CREATE WORLD");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"CREATE");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The label stays gray while the value is green when selected and red otherwise, and the lore
     * either reads SELECTED or offers the select click. Because name and lore differ, a selected
     * and an unselected icon of the same value are not equal, so a handler comparing against an
     * unselected icon matches only an option not yet chosen.
     */
    private static ItemStack choice(Material material, String label, String value, boolean selected){
        ItemStack item = new ItemStack(material, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        if(selected){
            im.setDisplayName(ChatColor.GRAY+label+ChatColor.GREEN+ChatColor.BOLD+value);
            lore.add(ChatColor.GREEN+""+ChatColor.BOLD+"SELECTED");
        }else{
            im.setDisplayName(ChatColor.GRAY+label+ChatColor.RED+ChatColor.BOLD+value);
            lore.add(ChatColor.GRAY+"LEFT "+ChatColor.YELLOW+ChatColor.BOLD+"SELECT");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
