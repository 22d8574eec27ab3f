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

    public static final Enchantment PROTECTION = register("protection");
    public static final Enchantment FIRE_PROTECTION = register("fire_protection");
    public static final Enchantment BLAST_PROTECTION = register("blast_protection");
    public static final Enchantment PROJECTILE_PROTECTION = register("projectile_protection");
    public static final Enchantment UNBREAKING = register("unbreaking");

    private final NamespacedKey key;

    private Enchantment(NamespacedKey key) {
        this.key = key;
    }

    private static Enchantment register(String key) {
        Enchantment e = new Enchantment(NamespacedKey.minecraft(key));
        BY_KEY.put(e.key, e);
        return e;
    }

    public NamespacedKey getKey() {
        return key;
    }

    /** The enchantment with that key, or null. */
    public static Enchantment getByKey(NamespacedKey key) {
        return BY_KEY.get(key);
    }

    @Override
    public String toString() {
        return "Enchantment[" + key + "]";
    }
}
