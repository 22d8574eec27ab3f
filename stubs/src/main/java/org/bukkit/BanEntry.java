// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

import java.util.Date;

/**
 * One ban: what is banned, why, by whom and until when (null: for ever).
 */
public interface BanEntry<T> {
    T getBanTarget();

    String getReason();

    String getSource();

    Date getCreated();

    Date getExpiration();
}
