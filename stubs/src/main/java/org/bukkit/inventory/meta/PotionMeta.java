// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * The meta of a potion, with the bottle's colour.
 */
public interface PotionMeta extends ItemMeta {
    boolean hasColor();

    /** The colour, or null when none is set. */
    Color getColor();

    /** Sets the colour; null removes it. */
    void setColor(Color color);
}
