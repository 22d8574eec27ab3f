// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

/**
 * The meta of a head, with the player whose head it shows.
 */
public interface SkullMeta extends ItemMeta {
    /** Sets the owner; null removes it. Always true. */
    boolean setOwningPlayer(OfflinePlayer owner);
}
