// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs sync tasks when the host advances ticks, in order of due tick and then of scheduling;
 * async tasks run at once on threads of their own, which the host waits for after each action.
 */
public class StandInScheduler implements BukkitScheduler {
    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long due;
        volatile boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, long due, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
            synchronized (StandInScheduler.this) {
                pending.remove(this);
            }
        }
    }

    private final StandInServer server;
    private final List<Task> pending = new ArrayList<>();
    private final List<Thread> asyncThreads = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    StandInScheduler(StandInServer server) {
        this.server = server;
    }

    private synchronized Task schedule(Plugin plugin, Runnable task, long delay, long period) {
        check(plugin, task);
        Task t = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
        pending.add(t);
        return t;
    }

    private static void check(Plugin plugin, Runnable task) {
        if (plugin == null || task == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin " + plugin.getName() + " tried to schedule a task while disabled");
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0).id;
    }

    @Override
    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        check(plugin, task);
        // This stub starts the thread at once, while Bukkit hands async tasks to its pool at the
        // next tick. The task never goes into pending, so cancelTasks does not reach it here,
        // unlike in Bukkit.
        Task t = new Task(nextId++, plugin, task, currentTick, 0);
        Thread thread = new Thread(() -> {
            if (!t.cancelled) {
                run(t);
            }
        }, "standin-async-" + t.id);
        thread.setDaemon(true);
        asyncThreads.add(thread);
        thread.start();
        return t;
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Task t : new ArrayList<>(pending)) {
            if (t.owner == plugin) {
                t.cancel();
            }
        }
    }

    /** Advances one tick and runs the sync tasks due by then. */
    void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Task t : pending) {
                if (t.due <= currentTick) {
                    due.add(t);
                }
            }
            due.sort(Comparator.comparingLong((Task t) -> t.due).thenComparingInt(t -> t.id));
        }
        for (Task t : due) {
            if (t.cancelled) {
                continue;
            }
            run(t);
            synchronized (this) {
                if (t.period > 0 && !t.cancelled) {
                    t.due = currentTick + t.period;
                } else {
                    pending.remove(t);
                }
            }
        }
    }

    private void run(Task t) {
        try {
            t.runnable.run();
        } catch (Throwable e) {
            server.log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getName() + " generated an exception: "
                    + StandInServer.describe(e));
            e.printStackTrace();
        }
    }

    /** Waits up to the time given for the async tasks started so far to finish. */
    void awaitAsync(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            Thread t;
            synchronized (this) {
                asyncThreads.removeIf(x -> !x.isAlive());
                if (asyncThreads.isEmpty()) {
                    return;
                }
                t = asyncThreads.get(0);
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            try {
                t.join(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
