// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Hanging;

/**
 * A painting or an item frame in a world.
 */
public class StandInHanging extends StandInEntity implements Hanging {
    StandInHanging(StandInServer server, EntityType type, Location location) {
        super(server, UUID.randomUUID(), type, location);
    }
}
