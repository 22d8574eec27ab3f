// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

/**
 * A painting in a world.
 */
public class StandInHanging extends StandInEntity {
    StandInHanging(StandInServer server, EntityType type, Location location) {
        super(server, UUID.randomUUID(), type, location);
    }
}
