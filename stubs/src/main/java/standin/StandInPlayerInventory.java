// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's 41 slots: hotbar 0-8, storage 9-35, boots 36, leggings 37, chestplate 38, helmet 39
 * and the off hand 40. The held item is the one in hotbar slot 0.
 */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {
    public static final int BOOTS = 36;
    public static final int LEGGINGS = 37;
    public static final int CHESTPLATE = 38;
    public static final int HELMET = 39;
    public static final int OFF_HAND = 40;

    private final HumanEntity owner;

    public StandInPlayerInventory(HumanEntity owner) {
        super(owner, InventoryType.PLAYER, null);
        this.owner = owner;
    }

    /** Only hotbar and storage take added items. */
    @Override
    protected int storageSize() {
        return 36;
    }

    private ItemStack[] range(int from, int to) {
        ItemStack[] out = new ItemStack[to - from];
        for (int i = from; i < to; i++) {
            out[i - from] = getItem(i);
        }
        return out;
    }

    private void setRange(int from, int to, ItemStack[] items) {
        if (items != null && items.length > to - from) {
            throw new IllegalArgumentException("At most " + (to - from) + " items expected, got " + items.length);
        }
        for (int i = from; i < to; i++) {
            setItem(i, items == null || i - from >= items.length ? null : items[i - from]);
        }
    }

    private static ItemStack orAir(ItemStack item) {
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public ItemStack[] getArmorContents() {
        return range(BOOTS, HELMET + 1);
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        setRange(BOOTS, HELMET + 1, items);
    }

    @Override
    public ItemStack[] getExtraContents() {
        return range(OFF_HAND, OFF_HAND + 1);
    }

    @Override
    public ItemStack getHelmet() {
        return getItem(HELMET);
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        setItem(HELMET, helmet);
    }

    @Override
    public ItemStack getChestplate() {
        return getItem(CHESTPLATE);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setItem(CHESTPLATE, chestplate);
    }

    @Override
    public ItemStack getLeggings() {
        return getItem(LEGGINGS);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        setItem(LEGGINGS, leggings);
    }

    @Override
    public ItemStack getBoots() {
        return getItem(BOOTS);
    }

    @Override
    public void setBoots(ItemStack boots) {
        setItem(BOOTS, boots);
    }

    @Override
    public ItemStack getItemInMainHand() {
        // This stub always uses hotbar slot 0 for the main hand, as does setItemInMainHand. Bukkit
        // uses the currently selected hotbar slot.
        return orAir(getItem(0));
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return orAir(getItem(OFF_HAND));
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        setItem(OFF_HAND, item);
    }

    /** The player this inventory belongs to. */
    @Override
    public HumanEntity getHolder() {
        return owner;
    }
}
