// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * The enabled plugins and their @EventHandler methods, found by reflection (static ones too).
 */
public class StandInPluginManager implements PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, Class<?> eventType) {
    }

    private final StandInServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    StandInPluginManager(StandInServer server) {
        this.server = server;
    }

    void add(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    void remove(Plugin plugin) {
        plugins.remove(plugin.getName(), plugin);
        unregisterAll(plugin);
    }

    void unregisterAll(Plugin plugin) {
        handlers.removeIf(h -> h.plugin == plugin);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin " + plugin.getName() + " tried to register a listener while disabled");
        }
        Set<Method> methods = new LinkedHashSet<>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            methods.addAll(List.of(c.getDeclaredMethods()));
        }
        methods.addAll(List.of(listener.getClass().getMethods()));
        for (Method m : methods) {
            if (!m.isAnnotationPresent(EventHandler.class) || m.isBridge() || m.isSynthetic()) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                server.log(Level.SEVERE, plugin.getName() + " tried to register an invalid EventHandler method " + m);
                continue;
            }
            m.setAccessible(true);
            handlers.add(new Handler(plugin, listener, m, params[0]));
        }
    }

    /** Removes every handler of this listener (used when an anvil prompt closes). */
    public void unregisterEvents(Listener listener) {
        handlers.removeIf(h -> h.listener == listener);
    }

    /**
     * Passes the event to every handler that takes it, in order of registration; a handler that
     * throws is logged and the others still run.
     */
    public void callEvent(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            // This stub calls handlers in registration order only and never reads the priority or
            // ignoreCancelled settings of @EventHandler. Bukkit sorts handlers by EventPriority
            // and skips ignoreCancelled handlers for events that are already cancelled.
            if (!h.eventType.isInstance(event) || !h.plugin.isEnabled() || !handlers.contains(h)) {
                continue;
            }
            try {
                h.method.invoke(Modifier.isStatic(h.method.getModifiers()) ? null : h.listener, event);
            } catch (InvocationTargetException e) {
                server.log(Level.SEVERE, "Could not pass " + event.getEventName() + " to " + h.plugin.getName() + ": "
                        + StandInServer.describe(e.getCause()));
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                server.log(Level.SEVERE, "Could not call " + h.method + ": " + e);
            }
        }
    }
}
