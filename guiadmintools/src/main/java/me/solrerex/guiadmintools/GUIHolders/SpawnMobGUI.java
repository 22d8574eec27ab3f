package me.solrerex.guiadmintools.GUIHolders;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.solrerex.guiadmintools.Items.SpawnMobItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Spawn eggs, 45 a page in slots 0 to 44, sorted by entity name so every page keeps its eggs. The
 * bottom row holds previous page (45), back (49), remove mobs (51) and next page (53).
 */
public class SpawnMobGUI implements InventoryHolder {
    private final Inventory inv;
    private final int page;

    /**
     * Pages count from 1. A page outside the range opens the nearest one.
     */
    public SpawnMobGUI(int page){
        Map<EntityType, Material> eggs = SpawnMobItems.getEntityTypeSpawnEggMap();
        List<EntityType> types = new ArrayList<>(eggs.keySet());
        types.sort(Comparator.comparing(EntityType::toString));
        int pages = Math.max(1, (types.size() + 44) / 45);
        this.page = Math.min(Math.max(page, 1), pages);

        inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"MOB SPAWN "+ChatColor.YELLOW+this.page+"/"+pages);
        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        int from = (this.page - 1) * 45;
        for(int s=0;s<45 && from+s<types.size();s++){
            EntityType type = types.get(from + s);
            inv.setItem(s, SpawnMobItems.egg(type, eggs.get(type)));
        }
        if(this.page > 1) inv.setItem(45, UtilsItems.pageNavi(0));
        if(this.page < pages) inv.setItem(53, UtilsItems.pageNavi(1));
        inv.setItem(49, UtilsItems.backTo("main menu"));
        inv.setItem(51, SpawnMobItems.clear());
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public int getPage() {
        return page;
    }
}
