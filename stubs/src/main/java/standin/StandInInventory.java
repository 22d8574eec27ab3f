// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * An in-memory inventory with a holder and a title. Slots keep copies of the stacks put in and
 * hand out the stored stacks themselves.
 */
public class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] slots;

    /** A chest-type screen; the size must be a multiple of 9 from 9 to 54. */
    public StandInInventory(InventoryHolder holder, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
        this.holder = holder;
        this.type = InventoryType.CHEST;
        this.title = title == null ? type.getDefaultTitle() : title;
        this.slots = new ItemStack[size];
    }

    /** An inventory of the type's default size; a null title gives the type's default title. */
    public StandInInventory(InventoryHolder holder, InventoryType type, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title == null ? type.getDefaultTitle() : title;
        this.slots = new ItemStack[type.getDefaultSize()];
    }

    /** The title the screen was made with (not part of the Inventory interface). */
    public String getTitle() {
        return title;
    }

    /** The slots {@link #addItem} fills: all of them here. */
    protected int storageSize() {
        return slots.length;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= slots.length) {
            throw new ArrayIndexOutOfBoundsException("Slot " + index + " outside inventory of size " + slots.length);
        }
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        checkIndex(index);
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        checkIndex(index);
        slots[index] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int n = storageSize();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null || item.getType() == Material.AIR) {
                continue;
            }
            int rest = item.getAmount();
            int max = Math.max(1, item.getMaxStackSize());
            for (int s = 0; s < n && rest > 0; s++) {
                ItemStack here = slots[s];
                if (here != null && here.isSimilar(item) && here.getAmount() < max) {
                    int move = Math.min(rest, max - here.getAmount());
                    here.setAmount(here.getAmount() + move);
                    rest -= move;
                }
            }
            for (int s = 0; s < n && rest > 0; s++) {
                if (slots[s] == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(rest, max));
                    slots[s] = put;
                    rest -= put.getAmount();
                }
            }
            if (rest > 0) {
                ItemStack l = item.clone();
                l.setAmount(rest);
                left.put(i, l);
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack s : slots) {
            if (s != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    /** The online players whose open screen (or own inventory screen) has this as top or bottom. */
    @Override
    public List<HumanEntity> getViewers() {
        List<HumanEntity> viewers = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            InventoryView view = p.getOpenInventory();
            if (view != null && (view.getTopInventory() == this || view.getBottomInventory() == this)) {
                viewers.add(p);
            }
        }
        return viewers;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return "StandInInventory{" + type + ", size=" + slots.length + ", title=" + title + "}";
    }
}
