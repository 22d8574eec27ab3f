// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event;

/**
 * Something that happened on the server, passed to every matching @EventHandler method.
 */
public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
