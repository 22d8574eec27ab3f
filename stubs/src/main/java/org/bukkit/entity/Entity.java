// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Anything in a world: a player, a mob, a dropped item or a painting.
 */
public interface Entity extends CommandSender {
    UUID getUniqueId();

    EntityType getType();

    /** A copy of the position. */
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    /** Takes the entity out of its world. */
    void remove();

    boolean isInvulnerable();

    void setInvulnerable(boolean value);

    int getFireTicks();

    void setFireTicks(int ticks);
}
