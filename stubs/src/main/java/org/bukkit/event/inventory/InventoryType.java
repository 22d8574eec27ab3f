// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.inventory;

/**
 * The kinds of inventory the plugin and the host make, each with its slot count and default
 * title.
 */
public enum InventoryType {
    /** A chest; custom screens made with a size are of this type. */
    CHEST(27, "Chest"),
    /** A crafting table: result slot 0, grid 1-9. */
    WORKBENCH(10, "Crafting"),
    /** An anvil: two inputs and the result in slot 2. */
    ANVIL(3, "Repairing"),
    /** A player's own inventory: hotbar 0-8, storage 9-35, boots to helmet 36-39, off hand 40. */
    PLAYER(41, "Player"),
    /** The 2x2 crafting grid of the player's own screen: result slot 0, grid 1-4. */
    CRAFTING(5, "Crafting");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
