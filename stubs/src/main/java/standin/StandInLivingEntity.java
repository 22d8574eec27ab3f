// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A mob or a player: health (max 20), potion effects that run down each tick, arrows.
 */
public class StandInLivingEntity extends StandInEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health = 20;
    private int arrows;

    StandInLivingEntity(StandInServer server, UUID id, EntityType type, Location location) {
        super(server, id, type, location);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double value) {
        if (value < 0 || value > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + " (" + value + ")");
        }
        health = value;
    }

    public double getMaxHealth() {
        // This stub fixes max health at 20 for every entity type. Bukkit reads the entity's
        // max-health attribute, which differs by mob and can be changed.
        return 20;
    }

    /** Whether damage can hurt it now. */
    protected boolean canBeHurt() {
        return !isInvulnerable();
    }

    public void damage(double amount) {
        if (canBeHurt() && amount > 0) {
            // This stub only lowers the health value. Bukkit's damage also fires a damage event,
            // applies armour and kills the entity at zero.
            health = Math.max(0, health - amount);
        }
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public int getArrowsInBody() {
        return arrows;
    }

    @Override
    public void setArrowsInBody(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("New arrow amount must be >= 0");
        }
        arrows = count;
    }

    /** Effects lose a tick; those that reach 0 end. Endless ones (-1) stay. */
    @Override
    void tick() {
        super.tick();
        for (PotionEffect e : new ArrayList<>(effects.values())) {
            if (e.isInfinite()) {
                continue;
            }
            if (e.getDuration() <= 1) {
                effects.remove(e.getType());
            } else {
                effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
            }
        }
    }
}
