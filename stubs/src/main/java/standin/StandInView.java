// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An open screen: the top inventory over the player's own. Raw slots 0 to top size - 1 are the
 * top inventory; the bottom player inventory follows as storage 9-35 and then hotbar 0-8. When
 * the top is the player's 2x2 crafting grid (their own screen), raw 5-8 are helmet to boots,
 * 9-35 storage, 36-44 hotbar and 45 the off hand.
 */
public class StandInView implements InventoryView {
    private final Inventory top;
    private final Inventory bottom;
    private final HumanEntity player;
    private final String title;
    private ItemStack cursor;

    /** A null title takes the top inventory's title (or its type's default one). */
    public StandInView(Inventory top, Inventory bottom, HumanEntity player, String title) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
        if (title == null) {
            title = top instanceof StandInInventory s ? s.getTitle() : top.getType().getDefaultTitle();
        }
        this.title = title;
    }

    private boolean ownScreen() {
        return top.getType() == InventoryType.CRAFTING && bottom instanceof PlayerInventory;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int countSlots() {
        if (ownScreen()) {
            return 46;
        }
        return top.getSize() + (bottom instanceof PlayerInventory ? 36 : bottom.getSize());
    }

    @Override
    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0 || rawSlot >= countSlots()) {
            return null;
        }
        return rawSlot < top.getSize() ? top : bottom;
    }

    @Override
    public int convertSlot(int rawSlot) {
        int topSize = top.getSize();
        if (rawSlot < topSize) {
            return rawSlot;
        }
        if (!(bottom instanceof PlayerInventory)) {
            return rawSlot - topSize;
        }
        if (ownScreen()) {
            if (rawSlot <= 8) {
                return StandInPlayerInventory.HELMET - (rawSlot - 5);
            }
            if (rawSlot <= 35) {
                return rawSlot;
            }
            if (rawSlot <= 44) {
                return rawSlot - 36;
            }
            return StandInPlayerInventory.OFF_HAND;
        }
        int s = rawSlot - topSize;
        return s < 27 ? s + 9 : s - 27;
    }

    @Override
    public ItemStack getItem(int rawSlot) {
        Inventory inv = getInventory(rawSlot);
        return inv == null ? null : inv.getItem(convertSlot(rawSlot));
    }

    @Override
    public void setItem(int rawSlot, ItemStack item) {
        Inventory inv = getInventory(rawSlot);
        if (inv != null) {
            inv.setItem(convertSlot(rawSlot), item);
        }
    }

    @Override
    public ItemStack getCursor() {
        return cursor;
    }

    @Override
    public void setCursor(ItemStack item) {
        cursor = item == null || item.getType() == org.bukkit.Material.AIR ? null : item;
    }

    @Override
    public String toString() {
        return "StandInView{" + title + ", top=" + top + "}";
    }
}
