// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.potion;

import java.util.Locale;

import org.bukkit.NamespacedKey;

/**
 * A potion effect type, known by its {@code minecraft:} key.
 */
public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("speed");
    public static final PotionEffectType SLOWNESS = new PotionEffectType("slowness");
    public static final PotionEffectType HASTE = new PotionEffectType("haste");
    public static final PotionEffectType MINING_FATIGUE = new PotionEffectType("mining_fatigue");
    public static final PotionEffectType STRENGTH = new PotionEffectType("strength");
    public static final PotionEffectType INSTANT_HEALTH = new PotionEffectType("instant_health");
    public static final PotionEffectType INSTANT_DAMAGE = new PotionEffectType("instant_damage");
    public static final PotionEffectType JUMP_BOOST = new PotionEffectType("jump_boost");
    public static final PotionEffectType NAUSEA = new PotionEffectType("nausea");
    public static final PotionEffectType REGENERATION = new PotionEffectType("regeneration");
    public static final PotionEffectType RESISTANCE = new PotionEffectType("resistance");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType("fire_resistance");
    public static final PotionEffectType WATER_BREATHING = new PotionEffectType("water_breathing");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("invisibility");
    public static final PotionEffectType BLINDNESS = new PotionEffectType("blindness");
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType("night_vision");
    public static final PotionEffectType HUNGER = new PotionEffectType("hunger");
    public static final PotionEffectType WEAKNESS = new PotionEffectType("weakness");
    public static final PotionEffectType POISON = new PotionEffectType("poison");
    public static final PotionEffectType WITHER = new PotionEffectType("wither");
    public static final PotionEffectType HEALTH_BOOST = new PotionEffectType("health_boost");
    public static final PotionEffectType ABSORPTION = new PotionEffectType("absorption");
    public static final PotionEffectType SATURATION = new PotionEffectType("saturation");
    public static final PotionEffectType GLOWING = new PotionEffectType("glowing");
    public static final PotionEffectType LEVITATION = new PotionEffectType("levitation");
    public static final PotionEffectType LUCK = new PotionEffectType("luck");
    public static final PotionEffectType UNLUCK = new PotionEffectType("unluck");
    public static final PotionEffectType SLOW_FALLING = new PotionEffectType("slow_falling");
    public static final PotionEffectType CONDUIT_POWER = new PotionEffectType("conduit_power");
    public static final PotionEffectType DOLPHINS_GRACE = new PotionEffectType("dolphins_grace");
    public static final PotionEffectType BAD_OMEN = new PotionEffectType("bad_omen");
    public static final PotionEffectType HERO_OF_THE_VILLAGE = new PotionEffectType("hero_of_the_village");
    public static final PotionEffectType DARKNESS = new PotionEffectType("darkness");
    public static final PotionEffectType TRIAL_OMEN = new PotionEffectType("trial_omen");
    public static final PotionEffectType RAID_OMEN = new PotionEffectType("raid_omen");
    public static final PotionEffectType WIND_CHARGED = new PotionEffectType("wind_charged");
    public static final PotionEffectType WEAVING = new PotionEffectType("weaving");
    public static final PotionEffectType OOZING = new PotionEffectType("oozing");
    public static final PotionEffectType INFESTED = new PotionEffectType("infested");

    private final NamespacedKey key;

    private PotionEffectType(String key) {
        this.key = NamespacedKey.minecraft(key);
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
        // Upper-cases the key, so SLOWNESS gives "SLOWNESS" and STRENGTH gives "STRENGTH". The
        // server's getName gives the old Bukkit names for the older types instead, such as SLOW
        // for slowness and INCREASE_DAMAGE for strength, so any text built from it differs between
        // the two.
        return key.getKey().toUpperCase(Locale.ROOT);
    }

    /** An effect of this type; a duration of -1 ticks is endless. */
    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + key + "]";
    }
}
