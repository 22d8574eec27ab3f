// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

/**
 * An arrow shot by a living entity, from where it stands.
 */
public class StandInArrow extends StandInEntity implements Projectile {
    private final LivingEntity shooter;

    StandInArrow(StandInServer server, LivingEntity shooter) {
        super(server, UUID.randomUUID(), EntityType.ARROW, shooter.getLocation());
        this.shooter = shooter;
    }

    @Override
    public ProjectileSource getShooter() {
        return shooter;
    }
}
