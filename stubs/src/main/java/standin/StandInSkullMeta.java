// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The meta of a head: the common values and the owner, compared by unique id.
 */
public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {
    private UUID ownerId;

    protected StandInSkullMeta(StandInItemMeta from) {
        super(from);
        if (from instanceof StandInSkullMeta s) {
            ownerId = s.ownerId;
        }
    }

    @Override
    public boolean setOwningPlayer(OfflinePlayer owner) {
        // Only the owner's unique id is kept and the name is dropped, whereas a real server's
        // skull meta keeps the owner's profile, name included.
        this.ownerId = owner == null ? null : owner.getUniqueId();
        return true;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ownerId == null;
    }

    @Override
    public StandInSkullMeta clone() {
        return new StandInSkullMeta(this);
    }

    @Override
    public void serializeInto(Map<String, Object> out) {
        super.serializeInto(out);
        if (ownerId != null) {
            out.put("skull-owner", ownerId.toString());
        }
    }

    @Override
    public void deserializeFrom(Map<String, ?> in) {
        super.deserializeFrom(in);
        if (in.get("skull-owner") != null) {
            ownerId = UUID.fromString(String.valueOf(in.get("skull-owner")));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(ownerId, ((StandInSkullMeta) o).ownerId);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(ownerId);
    }
}
