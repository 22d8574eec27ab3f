// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * An arrow or the like, flown from whoever shot it.
 */
public interface Projectile extends Entity {
    /** Who shot it, or null. */
    ProjectileSource getShooter();
}
