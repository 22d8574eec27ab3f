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
    MIDDLE,
    NUMBER_KEY,
    DOUBLE_CLICK,
    DROP,
    CONTROL_DROP;

    /** LEFT, SHIFT_LEFT and DOUBLE_CLICK (a double click is made with the left button). */
    public boolean isLeftClick() {
        return this == LEFT || this == SHIFT_LEFT || this == DOUBLE_CLICK;
    }

    public boolean isRightClick() {
        return this == RIGHT || this == SHIFT_RIGHT;
    }

    public boolean isShiftClick() {
        return this == SHIFT_LEFT || this == SHIFT_RIGHT;
    }
}
