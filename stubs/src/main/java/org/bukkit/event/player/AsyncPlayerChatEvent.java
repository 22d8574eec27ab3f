// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player sends a chat line. Unless cancelled, each recipient gets the format filled with the
 * player's display name (%1$s) and the message (%2$s).
 */
public class AsyncPlayerChatEvent extends Event {
    private final Player player;
    private final Set<Player> recipients;
    private String message;
    private final String format = "<%1$s> %2$s";
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player who, String message, Set<Player> players) {
        this.player = who;
        this.message = message;
        this.recipients = players;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    /** The players who will see the line; handlers may remove some. */
    public Set<Player> getRecipients() {
        return recipients;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
