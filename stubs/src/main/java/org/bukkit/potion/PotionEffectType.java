// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.NamespacedKey;

/**
 * A potion effect type, known by its {@code minecraft:} key. {@link #values()} lists the vanilla
 * effects in the order of the constants.
 */
public final class PotionEffectType {
    private static final Map<NamespacedKey, PotionEffectType> BY_KEY = new LinkedHashMap<>();

    public static final PotionEffectType SPEED = register("speed");
    public static final PotionEffectType SLOWNESS = register("slowness");
    public static final PotionEffectType HASTE = register("haste");
    public static final PotionEffectType MINING_FATIGUE = register("mining_fatigue");
    public static final PotionEffectType STRENGTH = register("strength");
    public static final PotionEffectType INSTANT_HEALTH = register("instant_health");
    public static final PotionEffectType INSTANT_DAMAGE = register("instant_damage");
    public static final PotionEffectType JUMP_BOOST = register("jump_boost");
    public static final PotionEffectType NAUSEA = register("nausea");
    public static final PotionEffectType REGENERATION = register("regeneration");
    public static final PotionEffectType RESISTANCE = register("resistance");
    public static final PotionEffectType FIRE_RESISTANCE = register("fire_resistance");
    public static final PotionEffectType WATER_BREATHING = register("water_breathing");
    public static final PotionEffectType INVISIBILITY = register("invisibility");
    public static final PotionEffectType BLINDNESS = register("blindness");
    public static final PotionEffectType NIGHT_VISION = register("night_vision");
    public static final PotionEffectType HUNGER = register("hunger");
    public static final PotionEffectType WEAKNESS = register("weakness");
    public static final PotionEffectType POISON = register("poison");
    public static final PotionEffectType WITHER = register("wither");
    public static final PotionEffectType HEALTH_BOOST = register("health_boost");
    public static final PotionEffectType ABSORPTION = register("absorption");
    public static final PotionEffectType SATURATION = register("saturation");
    public static final PotionEffectType GLOWING = register("glowing");
    public static final PotionEffectType LEVITATION = register("levitation");
    public static final PotionEffectType LUCK = register("luck");
    public static final PotionEffectType UNLUCK = register("unluck");
    public static final PotionEffectType SLOW_FALLING = register("slow_falling");
    public static final PotionEffectType CONDUIT_POWER = register("conduit_power");
    public static final PotionEffectType DOLPHINS_GRACE = register("dolphins_grace");
    public static final PotionEffectType BAD_OMEN = register("bad_omen");
    public static final PotionEffectType HERO_OF_THE_VILLAGE = register("hero_of_the_village");
    public static final PotionEffectType DARKNESS = register("darkness");
    public static final PotionEffectType TRIAL_OMEN = register("trial_omen");
    public static final PotionEffectType RAID_OMEN = register("raid_omen");
    public static final PotionEffectType WIND_CHARGED = register("wind_charged");
    public static final PotionEffectType WEAVING = register("weaving");
    public static final PotionEffectType OOZING = register("oozing");
    public static final PotionEffectType INFESTED = register("infested");

    private final NamespacedKey key;

    private PotionEffectType(NamespacedKey key) {
        this.key = key;
    }

    private static PotionEffectType register(String key) {
        PotionEffectType type = new PotionEffectType(NamespacedKey.minecraft(key));
        BY_KEY.put(type.key, type);
        return type;
    }

    public NamespacedKey getKey() {
        return key;
    }

    /** The key; every type here has one. */
    public NamespacedKey getKeyOrThrow() {
        return key;
    }

    /** The upper-case name, e.g. NIGHT_VISION. */
    public String getName() {
        return key.getKey().toUpperCase(Locale.ROOT);
    }

    /** An effect of this type; a duration of -1 ticks is endless. */
    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }

    /** The type with that key, or null. */
    public static PotionEffectType getByKey(NamespacedKey key) {
        return BY_KEY.get(key);
    }

    /** Every effect type, in the order of the constants. */
    public static PotionEffectType[] values() {
        return BY_KEY.values().toArray(new PotionEffectType[0]);
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + key + "]";
    }
}
