// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.inventory;

/**
 * The kind of click made in an inventory screen.
 */
public enum ClickType {
    LEFT,
    SHIFT_LEFT,
    RIGHT,
    SHIFT_RIGHT,
    DOUBLE_CLICK;

    public boolean isShiftClick() {
        return this == SHIFT_LEFT || this == SHIFT_RIGHT;
    }
}
