// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.attribute;

/**
 * The attributes an item modifier can change (the two the plugin names).
 */
public enum Attribute {
    ARMOR,
    ATTACK_DAMAGE
}
