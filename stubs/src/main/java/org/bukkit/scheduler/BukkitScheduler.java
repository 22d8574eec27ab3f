// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the server's ticks (20 a second). A delay or period below one tick counts as one
 * tick: runTask runs at the next tick.
 */
public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);

    /** Runs after the delay, then every period until cancelled. */
    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

    /** Runs the task on a thread of its own, at once. */
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);

    /** Runs after the delay; returns the task id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
