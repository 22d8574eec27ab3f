package me.solrerex.guiadmintools.GUIHolders;

import me.solrerex.guiadmintools.Items.PotionEffectsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Potion effects menu that also holds the level and time the next effect is added with. The
 * effects fill the first five rows; the bottom row holds duration (45), plus (46), minus (47),
 * back (49), amplifier (51) and clear (53). PotionEffectClick redraws 45, 46, 47 and 51.
 */
public class PotionEffectsGUI implements InventoryHolder {
    private final Inventory inv = Bukkit.createInventory(this, 54, ChatColor.BLACK+""+ChatColor.BOLD+"ADD POTION EFFECT");
    // Level I, 30 seconds, timed.
    private int amplifier = 0;
    private int duration = 30;
    private boolean infinity = false;

    public PotionEffectsGUI(){
        for(int s=0;s<54;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        int slot = 0;
        for(ItemStack icon : PotionEffectsItems.getPotionsItem().keySet()){
            // Effects beyond slot 44 would cover the controls, so they are left out.
            if(slot == 45) break;
            inv.setItem(slot, icon);
            slot++;
        }
        inv.setItem(45, PotionEffectsItems.duration(infinity, duration));
        inv.setItem(46, PotionEffectsItems.plus(duration));
        inv.setItem(47, PotionEffectsItems.minus(duration));
        inv.setItem(49, UtilsItems.backTo("main menu"));
        inv.setItem(51, PotionEffectsItems.amplifier(amplifier));
        inv.setItem(53, PotionEffectsItems.clear());
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public void setAmplifier(int amplifier) {
        this.amplifier = amplifier;
    }

    /**
     * In seconds.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public void setInfinity(boolean infinity) {
        this.infinity = infinity;
    }
}
