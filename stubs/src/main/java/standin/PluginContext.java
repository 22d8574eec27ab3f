// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * What the host prepares for one plugin from its plugin.yml: description, data folder, logger,
 * commands, declared permissions and access to the plugin's resources. JavaPlugin's constructor
 * takes the prepared context.
 */
public final class PluginContext {
    private static final ThreadLocal<PluginContext> PENDING = new ThreadLocal<>();

    private final StandInServer server;
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final Logger logger;
    private final ClassLoader loader;
    private final Function<String, InputStream> resources;
    private final Map<String, Object> yml;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private volatile boolean enabled;
    private Plugin plugin;

    /**
     * Reads plugin.yml (name, version, main, commands, permissions).
     *
     * @param resources opens a file of the plugin (the jar, or the class path), or gives null
     */
    @SuppressWarnings("unchecked")
    PluginContext(StandInServer server, ClassLoader loader, Function<String, InputStream> resources) {
        this.server = server;
        this.loader = loader;
        this.resources = resources;
        try (InputStream in = resources.apply("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml found");
            }
            Object data = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
            yml = data instanceof Map ? (Map<String, Object>) data : Map.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String name = string(yml.get("name"));
        String main = string(yml.get("main"));
        if (name == null || main == null) {
            throw new IllegalArgumentException("plugin.yml needs a name and a main class");
        }
        description = new PluginDescriptionFile(name, string(yml.get("version")), main);
        dataFolder = new File(new File(server.getFolder(), "plugins"), name);
        logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                String msg = r.getMessage();
                if (r.getParameters() != null && msg != null) {
                    msg = java.text.MessageFormat.format(msg, r.getParameters());
                }
                server.log(r.getLevel(), "[" + name + "] " + msg + (r.getThrown() == null ? "" : ": " + StandInServer.describe(r.getThrown())));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private static String string(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    /** Called by JavaPlugin's constructor: the context the host is making this plugin with. */
    public static PluginContext take(Plugin plugin) {
        PluginContext ctx = PENDING.get();
        if (ctx == null || ctx.plugin != null) {
            throw new IllegalStateException("Plugins are made by the host (standin.Host), not with new");
        }
        ctx.plugin = plugin;
        ctx.makeCommands();
        return ctx;
    }

    /** Makes the main class with its no-argument constructor. */
    Plugin instantiate() throws ReflectiveOperationException {
        PENDING.set(this);
        try {
            Class<?> main = Class.forName(description.getMain(), true, loader);
            Object made = main.getDeclaredConstructor().newInstance();
            if (!(made instanceof Plugin)) {
                throw new IllegalArgumentException(description.getMain() + " is not a JavaPlugin");
            }
            return (Plugin) made;
        } finally {
            PENDING.remove();
        }
    }

    @SuppressWarnings("unchecked")
    private void makeCommands() {
        Object cmds = yml.get("commands");
        if (!(cmds instanceof Map)) {
            return;
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) cmds).entrySet()) {
            Map<String, Object> c = e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : Map.of();
            List<String> aliases = new ArrayList<>();
            Object a = c.get("aliases");
            if (a instanceof List<?> l) {
                l.forEach(x -> aliases.add(String.valueOf(x)));
            } else if (a != null) {
                aliases.add(String.valueOf(a));
            }
            String name = e.getKey().toLowerCase(Locale.ROOT);
            commands.put(name, new PluginCommand(name, aliases, string(c.get("usage")), string(c.get("permission")),
                    string(c.get("permission-message")), plugin));
        }
    }

    /** The declared permissions: node to its raw plugin.yml entry. */
    @SuppressWarnings("unchecked")
    Map<String, Object> permissions() {
        Object p = yml.get("permissions");
        return p instanceof Map ? (Map<String, Object>) p : Map.of();
    }

    public StandInServer getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The command of that name or alias, or null. */
    public PluginCommand getCommand(String name) {
        // Only the bare name or an alias is matched here, unlike Bukkit's JavaPlugin.getCommand,
        // which also tries the form "pluginname:command" when the bare name does not give a
        // command of this plugin.
        String n = name.toLowerCase(Locale.ROOT);
        PluginCommand c = commands.get(n);
        if (c == null) {
            for (PluginCommand pc : commands.values()) {
                if (pc.getAliases().stream().anyMatch(x -> x.equalsIgnoreCase(n))) {
                    return pc;
                }
            }
        }
        return c;
    }

    Iterable<PluginCommand> commands() {
        return commands.values();
    }

    public InputStream openResource(String path) {
        return resources.apply(path);
    }

    void log(Level level, String msg) {
        logger.log(level, msg);
    }
}
