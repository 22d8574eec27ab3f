// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.potion;

import java.util.Objects;

/**
 * One effect on an entity: its type, duration in ticks (-1 is endless) and amplifier (0 is level
 * I). Equal to another effect with the same three values.
 */
public class PotionEffect {
    public static final int INFINITE_DURATION = -1;

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = Objects.requireNonNull(type, "type");
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isInfinite() {
        return duration == INFINITE_DURATION;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect e && e.type == type && e.duration == duration && e.amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type.getKey(), duration, amplifier);
    }

    @Override
    public String toString() {
        return type.getName() + (isInfinite() ? ":infinite" : ":" + duration + "t") + "-x" + amplifier;
    }
}
