// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * An entity with health, potion effects and arrows stuck in it.
 */
public interface LivingEntity extends Entity, ProjectileSource {
    double getHealth();

    /** Between 0 and the maximum health, or IllegalArgumentException. */
    void setHealth(double health);

    /** Adds the effect, replacing one of the same type. */
    boolean addPotionEffect(PotionEffect effect);

    PotionEffect getPotionEffect(PotionEffectType type);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();

    int getArrowsInBody();

    void setArrowsInBody(int count);
}
