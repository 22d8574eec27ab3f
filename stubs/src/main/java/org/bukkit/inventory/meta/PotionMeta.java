// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * The meta of a potion, with the bottle's colour.
 */
public interface PotionMeta extends ItemMeta {
    /** Sets the colour; null removes it. */
    void setColor(Color color);
}
