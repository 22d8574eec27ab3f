// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.profile.PlayerProfile;

/**
 * A player's UUID; equal to any profile with that UUID.
 */
public record StandInProfile(UUID getUniqueId) implements PlayerProfile {
    @Override
    public boolean equals(Object o) {
        return o instanceof PlayerProfile p && getUniqueId.equals(p.getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId.hashCode();
    }
}
