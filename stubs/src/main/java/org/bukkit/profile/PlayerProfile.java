// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.profile;

import java.util.UUID;

/**
 * A player's identity, by UUID. Equal to another profile with the same UUID.
 */
public interface PlayerProfile {
    UUID getUniqueId();
}
