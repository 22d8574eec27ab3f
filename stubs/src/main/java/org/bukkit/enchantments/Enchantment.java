// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/**
 * An enchantment type, known by its {@code minecraft:} key. The constants are the armour
 * enchantments of the armour creator.
 */
public final class Enchantment {
    private static final Map<NamespacedKey, Enchantment> BY_KEY = new LinkedHashMap<>();

    public static final Enchantment PROTECTION = register("protection", 4);
    public static final Enchantment FIRE_PROTECTION = register("fire_protection", 4);
    public static final Enchantment BLAST_PROTECTION = register("blast_protection", 4);
    public static final Enchantment PROJECTILE_PROTECTION = register("projectile_protection", 4);
    public static final Enchantment UNBREAKING = register("unbreaking", 3);

    private final NamespacedKey key;
    private final int maxLevel;

    private Enchantment(NamespacedKey key, int maxLevel) {
        this.key = key;
        this.maxLevel = maxLevel;
    }

    private static Enchantment register(String key, int maxLevel) {
        Enchantment e = new Enchantment(NamespacedKey.minecraft(key), maxLevel);
        BY_KEY.put(e.key, e);
        return e;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public int getStartLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /** The enchantment with that key, or null. */
    public static Enchantment getByKey(NamespacedKey key) {
        return BY_KEY.get(key);
    }

    /** Every enchantment, in the order of the constants. */
    public static Enchantment[] values() {
        return BY_KEY.values().toArray(new Enchantment[0]);
    }

    @Override
    public String toString() {
        return "Enchantment[" + key + "]";
    }
}
