// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.projectiles;

/**
 * Whatever can shoot a projectile: here, living entities.
 */
public interface ProjectileSource {
}
