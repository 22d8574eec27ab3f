// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory.meta;

/**
 * Meta with a damage value (0 is undamaged). Every item meta is one.
 */
public interface Damageable extends ItemMeta {
    int getDamage();

    void setDamage(int damage);
}
