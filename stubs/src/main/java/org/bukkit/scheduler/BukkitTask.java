// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.scheduler;

/**
 * A scheduled task.
 */
public interface BukkitTask {
    int getTaskId();

    boolean isCancelled();

    /** Stops the task; a repeating task runs no more. */
    void cancel();
}
