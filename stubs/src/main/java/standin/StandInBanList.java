// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.BanEntry;
import org.bukkit.BanList;

/**
 * Bans in memory, keyed by what the target comes to (a profile's UUID). An expired ban counts as
 * none.
 */
public class StandInBanList<T> implements BanList<T> {
    private record Entry<T>(String getReason, Date getExpiration) implements BanEntry<T> {
    }

    private final Function<T, String> key;
    private final Map<String, Entry<T>> bans = new LinkedHashMap<>();

    StandInBanList(Function<T, String> key) {
        this.key = key;
    }

    /** Adds or replaces the ban of the target; a null date never expires. */
    public synchronized BanEntry<T> addBan(T target, String reason, Date expires) {
        Entry<T> e = new Entry<>(reason, expires);
        bans.put(key.apply(target), e);
        return e;
    }

    /** The ban in force, or null. */
    public synchronized BanEntry<T> getBanEntry(T target) {
        Entry<T> e = bans.get(key.apply(target));
        if (e != null && e.getExpiration() != null && e.getExpiration().before(new Date())) {
            bans.remove(key.apply(target));
            return null;
        }
        return e;
    }

    public boolean isBanned(T target) {
        return getBanEntry(target) != null;
    }

    @Override
    public synchronized void pardon(T target) {
        bans.remove(key.apply(target));
    }
}
