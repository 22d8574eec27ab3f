package me.solrerex.guiadmintools.GUIHolders.PlayerManager;

import java.util.ArrayList;
import java.util.Objects;

import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * An editable copy of an online player's inventory. Slot s of the view is slot s of the target's
 * inventory for s 0-40: 0-8 hotbar, 9-35 main, 36-39 boots, leggings, chestplate, helmet, 40
 * off hand. Slots 41-53 are filler. PlayerInventoryClick guards the filler and stops the task.
 */
public class PlayerInventoryGUI implements InventoryHolder {
    public static final int SLOTS = 41;

    private final Inventory inv;
    private final Player target;
    // What each view slot held after the last sync; a view slot that differs was changed by the viewer.
    private final ItemStack[] shown = new ItemStack[SLOTS];
    /**
     * Repeating task started by the constructor that runs sync() every tick. It never stops by
     * itself; PlayerInventoryClick cancels it when the view closes.
     */
    private final BukkitTask runnable;

    public PlayerInventoryGUI(Player target){
        this.target = target;
        inv = Bukkit.createInventory(this, 54, ChatColor.BLACK + "" + ChatColor.BOLD + "INVENTORY " + target.getName());

        PlayerInventory ti = target.getInventory();
        for (int s = 0; s < SLOTS; s++) {
            shown[s] = copy(ti.getItem(s));
            inv.setItem(s, copy(shown[s]));
        }
        for (int s = SLOTS; s < 54; s++) {
            inv.setItem(s, UtilsItems.blank());
        }

        runnable = new BukkitRunnable() {

            @Override
            public void run() {
                if (!target.isOnline()) {
                    // The target left: close the view, so nothing more can be taken from it.
                    for (HumanEntity he : new ArrayList<>(inv.getViewers())) {
                        he.closeInventory();
                    }
                    cancel();
                    return;
                }
                sync();
            }
        }.runTaskTimer(Main.getInst(), 1L, 1L);
    }

    /**
     * Slots the viewer changed since the last sync are written to the target; every other slot is
     * read again from the target. When both changed the same slot, the viewer's item wins.
     */
    public void sync(){
        if (!target.isOnline()) return;
        PlayerInventory ti = target.getInventory();
        for (int s = 0; s < SLOTS; s++) {
            ItemStack v = copy(inv.getItem(s));
            if (!Objects.equals(v, shown[s])) {
                ti.setItem(s, copy(v));
            } else {
                ItemStack t = copy(ti.getItem(s));
                if (!Objects.equals(v, t)) inv.setItem(s, copy(t));
            }
            shown[s] = copy(ti.getItem(s));
        }
    }

    // A separate copy, so the view and the target never share one stack; null for an empty slot.
    private static ItemStack copy(ItemStack is){
        if (is == null || is.getType() == Material.AIR) return null;
        return is.clone();
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public BukkitTask getRunnable() {
        return runnable;
    }
}
