// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A scheduled task.
 */
public interface BukkitTask {
    int getTaskId();

    Plugin getOwner();

    /** False for a task run on its own thread. */
    boolean isSync();

    boolean isCancelled();

    /** Stops the task; a repeating task runs no more. */
    void cancel();
}
