/*
 * Holds the choices for a world being created and draws them into a 54-slot menu. The constructor
 * fills every slot with filler, places the fixed back and create buttons, then calls update once
 * to draw the choice icons. Each setter stores its value and then calls update, so the icons
 * always match the stored choices after a change. Readers such as the click handler take the
 * choices back through the getters. The name starts as null, and the type and environment start as
 * NORMAL.
 */
package me.solrerex.guiadmintools.GUIHolders.CustomWorld;

import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Create-world menu. The chosen name, type and environment live in this holder, so the menu can
 * be reopened with the same choices after the name prompt. Name (4), types (19-25), environments
 * (29-33), back (48) and create (50).
 */
public class CreateNewWorldGUI implements InventoryHolder {
    /**
     * The array index decides the slot. Type i goes to 19 + 2i, so the four types land in 19, 21,
     * 23 and 25 with filler between them.
     */
    public static final WorldType[] TYPES = {WorldType.NORMAL, WorldType.FLAT, WorldType.LARGE_BIOMES, WorldType.AMPLIFIED};
    /**
     * Environment i goes to 29 + 2i, so the three environments land in 29, 31 and 33.
     */
    public static final World.Environment[] ENVIRONMENTS = {World.Environment.NORMAL, World.Environment.NETHER, World.Environment.THE_END};

    private final Inventory inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"CREATE NEW WORLD");
    private String name;
    private WorldType type = WorldType.NORMAL;
    private World.Environment environment = World.Environment.NORMAL;

    public CreateNewWorldGUI(){
        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        inv.setItem(48, UtilsItems.backTo("world manager"));
        inv.setItem(50, WorldManagerItems.create());
        update();
    }

    /**
     * Redraws the name, type and environment icons from the current choices.
     */
    public void update(){
        inv.setItem(4, WorldManagerItems.worldName(name));
        // Every type icon is redrawn on each call. Only the one equal to the stored type is marked
        // selected, so the previous selection is cleared when the type changes.
        for(int i=0;i<TYPES.length;i++){
            inv.setItem(19 + 2 * i, WorldManagerItems.worldType(TYPES[i], TYPES[i] == type));
        }
        for(int i=0;i<ENVIRONMENTS.length;i++){
            inv.setItem(29 + 2 * i, WorldManagerItems.environment(ENVIRONMENTS[i], ENVIRONMENTS[i] == environment));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        update();
    }

    public WorldType getType() {
        return type;
    }

    public void setType(WorldType type) {
        this.type = type;
        update();
    }

    public World.Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(World.Environment environment) {
        this.environment = environment;
        update();
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
