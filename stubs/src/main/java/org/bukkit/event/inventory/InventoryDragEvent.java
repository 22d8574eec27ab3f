// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player drags the cursor's stack over several slots of the open screen; unless cancelled, the
 * new items go into those slots and the cursor keeps the rest.
 */
public class InventoryDragEvent extends InventoryEvent implements Cancellable {
    private final ItemStack oldCursor;
    private final ItemStack newCursor;
    private final Map<Integer, ItemStack> newItems;
    private boolean cancelled;

    public InventoryDragEvent(InventoryView view, ItemStack newCursor, ItemStack oldCursor, Map<Integer, ItemStack> slots) {
        super(view);
        this.newCursor = newCursor;
        this.oldCursor = oldCursor;
        this.newItems = Collections.unmodifiableMap(new LinkedHashMap<>(slots));
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    /** The item each raw slot gets. */
    public Map<Integer, ItemStack> getNewItems() {
        return newItems;
    }

    public Set<Integer> getRawSlots() {
        return newItems.keySet();
    }

    /** The dragged-over slots as slots of their inventories. */
    public Set<Integer> getInventorySlots() {
        Set<Integer> slots = new LinkedHashSet<>();
        for (int raw : newItems.keySet()) {
            slots.add(view.convertSlot(raw));
        }
        return slots;
    }

    /** What the cursor holds after the drag, or null. */
    public ItemStack getCursor() {
        return newCursor;
    }

    public ItemStack getOldCursor() {
        return oldCursor;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
