// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.logging.Level;

import org.bukkit.BanList;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.profile.PlayerProfile;

/**
 * The server in memory. Everything a player or the console is sent, and every log line, goes to
 * an output buffer that the host reads with {@link #takeOutput()}: "[Steve] text",
 * "[console] text", "[INFO] text"; colour codes are stripped there.
 * <p>
 * Worlds live in folders under the server folder; the default world "world" exists from the
 * start. Players are offline-mode: the UUID comes from the name. Ops have every permission node
 * not declared in a plugin.yml with another default; others have the nodes declared for them by
 * default and those granted with {@link #grant}, each with its declared children.
 */
public class StandInServer implements Server {
    private record Perm(String def, Map<String, Boolean> children) {
    }

    private final class Loaded {
        final Supplier<PluginContext> source;
        PluginContext context;
        Plugin plugin;

        Loaded(Supplier<PluginContext> source) {
            this.source = source;
        }
    }

    private final File folder;
    private final List<String> output = Collections.synchronizedList(new ArrayList<>());
    private final StandInConsole console = new StandInConsole(this);
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInScheduler scheduler = new StandInScheduler(this);
    private final List<StandInWorld> worlds = new CopyOnWriteArrayList<>();
    private final Map<UUID, StandInOfflinePlayer> known = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<StandInPlayer> online = new CopyOnWriteArrayList<>();
    private final StandInBanList<PlayerProfile> profileBans = new StandInBanList<>(p -> p.getUniqueId().toString());
    private final List<Loaded> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> labels = new LinkedHashMap<>();
    private final Map<String, Perm> perms = new LinkedHashMap<>();
    private volatile boolean whitelist;
    private volatile boolean stopRequested;
    private volatile boolean stopped;

    /** A new server whose worlds and plugins/ folder are in this folder. */
    public StandInServer(File folder) {
        this.folder = folder.getAbsoluteFile();
        this.folder.mkdirs();
        createWorld(new WorldCreator("world"));
        // The names of players who joined before, as a server's user cache keeps them.
        try {
            if (userCache().isFile()) {
                for (String line : Files.readAllLines(userCache().toPath(), StandardCharsets.UTF_8)) {
                    String[] entry = line.split(" ", 2);
                    UUID id = UUID.fromString(entry[0]);
                    known.put(id, new StandInOfflinePlayer(this, id, entry[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File userCache() {
        return new File(folder, "usercache.txt");
    }

    // output

    /** Adds a line to the output as it is. */
    public void print(String line) {
        output.add(line);
    }

    /** Prints each line of the message as "[who] line", colour codes stripped. */
    void printAs(String who, String message) {
        if (message == null) {
            return;
        }
        for (String line : message.split("\n", -1)) {
            print("[" + who + "] " + strip(line));
        }
    }

    /** Prints "[LEVEL] message". */
    public void log(Level level, String message) {
        print("[" + level.getName() + "] " + strip(message));
    }

    /** The lines printed since the last call. */
    public List<String> takeOutput() {
        synchronized (output) {
            List<String> lines = new ArrayList<>(output);
            output.clear();
            return lines;
        }
    }

    /** The text without colour and format codes (section sign and the character after it). */
    public static String strip(String text) {
        return text == null ? null : text.replaceAll("\u00A7.", "");
    }

    /** An exception and the first frame outside the JDK and the stand-in. */
    static String describe(Throwable t) {
        StringBuilder s = new StringBuilder(String.valueOf(t));
        for (StackTraceElement e : t.getStackTrace()) {
            String c = e.getClassName();
            if (!c.startsWith("java.") && !c.startsWith("jdk.") && !c.startsWith("sun.") && !c.startsWith("standin.")
                    && !c.startsWith("org.bukkit.")) {
                s.append(" (at ").append(e).append(')');
                break;
            }
        }
        return s.toString();
    }

    public File getFolder() {
        return folder;
    }

    // identity

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "standin (MC: 1.21)";
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    // players

    /** The UUID an offline-mode server gives a name. */
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The known player of that name (any case), made known if new. */
    public StandInOfflinePlayer knownPlayer(String name) {
        synchronized (known) {
            for (StandInOfflinePlayer p : known.values()) {
                if (name.equalsIgnoreCase(p.getName())) {
                    return p;
                }
            }
            StandInOfflinePlayer p = new StandInOfflinePlayer(this, offlineUuid(name), name);
            known.put(p.getUniqueId(), p);
            return p;
        }
    }

    private void saveUserCache() {
        List<String> lines = new ArrayList<>();
        synchronized (known) {
            for (StandInOfflinePlayer p : known.values()) {
                if (p.getName() != null) {
                    lines.add(p.getUniqueId() + " " + p.getName());
                }
            }
        }
        try {
            Files.write(userCache().toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    StandInPlayer onlinePlayer(UUID id) {
        for (StandInPlayer p : online) {
            if (p.getUniqueId().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Lets a player join at the default world's spawn and fires PlayerJoinEvent.
     *
     * @param op makes the player op first (false leaves op as it was)
     * @throws IllegalStateException if already online, banned, or kept out by the whitelist
     */
    public StandInPlayer join(String name, boolean op) {
        if (getPlayerExact(name) != null) {
            throw new IllegalStateException(name + " is already online");
        }
        StandInOfflinePlayer k = knownPlayer(name);
        saveUserCache();
        if (op) {
            k.setOp(true);
        }
        if (k.isBanned()) {
            var ban = profileBans.getBanEntry(k.getPlayerProfile());
            throw new IllegalStateException(name + " is banned" + (ban == null ? "" : ": " + strip(ban.getReason())));
        }
        if (whitelist && !k.isWhitelisted() && !k.isOp()) {
            throw new IllegalStateException(name + " is not whitelisted");
        }
        StandInPlayer p = new StandInPlayer(this, k, worlds.get(0).getSpawnLocation());
        online.add(p);
        print("[host] " + p.getName() + " joined" + (p.isOp() ? " (op)" : ""));
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    /** The player leaves: the open screen closes, then the player goes offline. */
    public void quit(StandInPlayer p) {
        leave(p, "[host] " + p.getName() + " left");
    }

    void kick(StandInPlayer p, String message) {
        leave(p, "[host] " + p.getName() + " was kicked: " + strip(message));
    }

    private void leave(StandInPlayer p, String line) {
        if (!online.contains(p)) {
            return;
        }
        p.closeInventory();
        online.remove(p);
        p.setOffline();
        print(line);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(online);
    }

    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        Player best = null;
        for (StandInPlayer p : online) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(lower)
                    && (best == null || p.getName().length() < best.getName().length())) {
                best = p;
            }
        }
        return best;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (StandInPlayer p : online) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        if (id == null) {
            throw new IllegalArgumentException("UUID cannot be null");
        }
        StandInPlayer p = onlinePlayer(id);
        if (p != null) {
            return p;
        }
        synchronized (known) {
            return known.computeIfAbsent(id, u -> new StandInOfflinePlayer(this, u, null));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BanList<?>> T getBanList(BanList.Type type) {
        return (T) profileBans;
    }

    StandInBanList<PlayerProfile> getProfileBans() {
        return profileBans;
    }

    @Override
    public boolean hasWhitelist() {
        return whitelist;
    }

    @Override
    public void setWhitelist(boolean value) {
        whitelist = value;
    }

    // permissions

    /** Grants a node (and its declared children) to the named player, known from now on. */
    public void grant(String player, String node) {
        knownPlayer(player).granted().add(node.toLowerCase(Locale.ROOT));
    }

    /** Takes back a node granted with {@link #grant}. */
    public void revoke(String player, String node) {
        knownPlayer(player).granted().remove(node.toLowerCase(Locale.ROOT));
    }

    boolean hasPermission(StandInPlayer p, String node) {
        String n = node.toLowerCase(Locale.ROOT);
        boolean op = p.isOp();
        Set<String> have = new HashSet<>();
        synchronized (perms) {
            for (Map.Entry<String, Perm> e : perms.entrySet()) {
                String def = e.getValue().def;
                if (def.equals("true") || (def.equals("op") && op) || (def.equals("not op") && !op)) {
                    addWithChildren(e.getKey(), have);
                }
            }
            for (String g : p.known().granted()) {
                addWithChildren(g, have);
            }
            if (have.contains(n)) {
                return true;
            }
            return !perms.containsKey(n) && op;
        }
    }

    private void addWithChildren(String node, Set<String> have) {
        if (!have.add(node)) {
            return;
        }
        Perm p = perms.get(node);
        if (p != null) {
            p.children.forEach((child, value) -> {
                if (value) {
                    addWithChildren(child, have);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void declarePermissions(PluginContext ctx) {
        synchronized (perms) {
            for (Map.Entry<String, Object> e : ctx.permissions().entrySet()) {
                Map<String, Object> m = e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : Map.of();
                String def = String.valueOf(m.getOrDefault("default", "op")).toLowerCase(Locale.ROOT);
                def = switch (def) {
                    case "true", "false" -> def;
                    case "not op", "notop", "!op", "not_op", "false-op" -> "not op";
                    default -> "op";
                };
                Map<String, Boolean> children = new LinkedHashMap<>();
                Object c = m.get("children");
                if (c instanceof Map<?, ?> cm) {
                    cm.forEach((k, v) -> children.put(String.valueOf(k).toLowerCase(Locale.ROOT), !Boolean.FALSE.equals(v)));
                } else if (c instanceof List<?> cl) {
                    cl.forEach(k -> children.put(String.valueOf(k).toLowerCase(Locale.ROOT), true));
                }
                perms.putIfAbsent(e.getKey().toLowerCase(Locale.ROOT), new Perm(def, children));
            }
        }
    }

    // worlds

    @Override
    public World getWorld(String name) {
        for (StandInWorld w : worlds) {
            if (w.getName().equalsIgnoreCase(name)) {
                return w;
            }
        }
        return null;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    @Override
    public synchronized World createWorld(WorldCreator creator) {
        World existing = getWorld(creator.name());
        if (existing != null) {
            return existing;
        }
        new File(folder, creator.name()).mkdirs();
        StandInWorld w = new StandInWorld(this, creator.name(), creator.environment(), creator.type());
        worlds.add(w);
        return w;
    }

    @Override
    public synchronized boolean unloadWorld(String name, boolean save) {
        World world = getWorld(name);
        if (world == null || world == worlds.get(0) || !world.getPlayers().isEmpty()) {
            return false;
        }
        return worlds.remove(world);
    }

    @Override
    public File getWorldContainer() {
        return folder;
    }

    // inventories

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new StandInInventory(owner, type, null);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandInInventory(owner, type, title);
    }

    // plugins

    /** Loads a plugin jar as a server does: plugin.yml, main class, then onEnable. */
    public Plugin loadPlugin(File jar) {
        URL url;
        try {
            url = jar.getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        return load(() -> {
            URLClassLoader loader = new URLClassLoader(new URL[] {url}, StandInServer.class.getClassLoader());
            return new PluginContext(this, loader, path -> {
                URL u = loader.findResource(path);
                try {
                    return u == null ? null : u.openStream();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        });
    }

    /** Loads the plugin whose plugin.yml and classes the class loader reaches (tests). */
    public Plugin loadPluginFromClasspath(ClassLoader loader) {
        return load(() -> new PluginContext(this, loader, loader::getResourceAsStream));
    }

    private Plugin load(Supplier<PluginContext> source) {
        Loaded l = new Loaded(source);
        make(l);
        plugins.add(l);
        enable(l);
        return l.plugin;
    }

    private void make(Loaded l) {
        l.context = l.source.get();
        if (pluginManager.getPlugin(l.context.getDescription().getName()) != null) {
            throw new IllegalStateException(l.context.getDescription().getName() + " is already loaded");
        }
        try {
            l.plugin = l.context.instantiate();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + l.context.getDescription().getMain() + ": " + e, e);
        }
        pluginManager.add(l.plugin);
        declarePermissions(l.context);
        synchronized (labels) {
            String prefix = l.context.getDescription().getName().toLowerCase(Locale.ROOT) + ":";
            for (PluginCommand c : l.context.commands()) {
                labels.putIfAbsent(c.getName(), c);
                labels.putIfAbsent(prefix + c.getName(), c);
                for (String a : c.getAliases()) {
                    labels.putIfAbsent(a.toLowerCase(Locale.ROOT), c);
                }
            }
        }
    }

    private void enable(Loaded l) {
        l.context.log(Level.INFO, "Enabling " + l.context.getDescription().getFullName());
        l.context.setEnabled(true);
        try {
            l.plugin.onEnable();
        } catch (Throwable e) {
            l.context.log(Level.SEVERE, "Error while enabling " + l.plugin.getName() + ": " + describe(e));
            e.printStackTrace();
            disable(l);
        }
    }

    private void disable(Loaded l) {
        if (!l.context.isEnabled()) {
            return;
        }
        l.context.log(Level.INFO, "Disabling " + l.context.getDescription().getFullName());
        try {
            l.plugin.onDisable();
        } catch (Throwable e) {
            l.context.log(Level.SEVERE, "Error while disabling " + l.plugin.getName() + ": " + describe(e));
            e.printStackTrace();
        }
        l.context.setEnabled(false);
        scheduler.cancelTasks(l.plugin);
        pluginManager.unregisterAll(l.plugin);
    }

    /** Disables every plugin, forgets its commands, listeners and tasks, then loads and enables it anew. */
    @Override
    public void reload() {
        print("[host] reloading");
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disable(plugins.get(i));
        }
        for (Loaded l : plugins) {
            pluginManager.remove(l.plugin);
        }
        synchronized (labels) {
            labels.clear();
        }
        synchronized (perms) {
            perms.clear();
        }
        for (Loaded l : plugins) {
            make(l);
        }
        for (Loaded l : plugins) {
            enable(l);
        }
        print("[host] reloaded");
    }

    /** Asks the host to stop once the current action is done. */
    @Override
    public void shutdown() {
        stopRequested = true;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Disables the plugins (last loaded first), then takes every player offline. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disable(plugins.get(i));
        }
        for (StandInPlayer p : online) {
            p.setOffline();
        }
        online.clear();
        print("[host] server stopped");
    }

    // commands

    /**
     * Runs a command line (without the slash) as the sender would: by name, alias or
     * plugin:name; checks the command's permission from plugin.yml; shows its usage if the
     * executor returns false and plugin.yml gives a usage.
     *
     * @return false if no such command exists
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0];
        String[] args = java.util.Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand cmd;
        synchronized (labels) {
            cmd = labels.get(label.toLowerCase(Locale.ROOT));
        }
        if (cmd == null) {
            sender.sendMessage("Unknown command: /" + label);
            return false;
        }
        if (!cmd.getPlugin().isEnabled()) {
            sender.sendMessage("Cannot run /" + label + ": " + cmd.getPlugin().getName() + " is disabled");
            return true;
        }
        if (!mayUse(sender, cmd)) {
            String msg = cmd.getPermissionMessage();
            sender.sendMessage(msg != null ? msg.replace("<permission>", cmd.getPermission())
                    : "You do not have permission to use this command.");
            return true;
        }
        CommandExecutor executor = cmd.getExecutor();
        boolean ok = false;
        try {
            ok = executor != null && executor.onCommand(sender, cmd, label, args);
        } catch (Throwable e) {
            log(Level.SEVERE, "Unhandled exception running /" + label + " in " + cmd.getPlugin().getName() + ": " + describe(e));
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while running this command.");
            return true;
        }
        if (!ok && !cmd.getUsage().isEmpty()) {
            sender.sendMessage(cmd.getUsage().replace("<command>", label));
        }
        return true;
    }

    private static boolean mayUse(CommandSender sender, PluginCommand cmd) {
        return cmd.getPermission() == null || cmd.getPermission().isEmpty() || sender.hasPermission(cmd.getPermission());
    }

    /**
     * The suggestions for a partly typed command line (without the slash; the last argument may
     * be empty): the command's completer, else its executor if that completes, else the names of
     * online players that start with the last argument.
     */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        String label = parts[0].toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        if (parts.length == 1) {
            synchronized (labels) {
                for (String l : labels.keySet()) {
                    if (l.startsWith(label) && mayUse(sender, labels.get(l))) {
                        out.add("/" + l);
                    }
                }
            }
            return out;
        }
        PluginCommand cmd;
        synchronized (labels) {
            cmd = labels.get(label);
        }
        if (cmd == null || !cmd.getPlugin().isEnabled() || !mayUse(sender, cmd)) {
            return out;
        }
        String[] args = java.util.Arrays.copyOfRange(parts, 1, parts.length);
        List<String> result = null;
        try {
            if (cmd.getTabCompleter() != null) {
                result = cmd.getTabCompleter().onTabComplete(sender, cmd, parts[0], args);
            }
            if (result == null && cmd.getExecutor() instanceof TabCompleter t) {
                result = t.onTabComplete(sender, cmd, parts[0], args);
            }
        } catch (Throwable e) {
            log(Level.SEVERE, "Unhandled exception completing /" + parts[0] + " in " + cmd.getPlugin().getName() + ": " + describe(e));
            e.printStackTrace();
            return out;
        }
        if (result != null) {
            return result;
        }
        String last = args[args.length - 1].toLowerCase(Locale.ROOT);
        for (StandInPlayer p : online) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(last)) {
                out.add(p.getName());
            }
        }
        return out;
    }

    // ticks

    /** One tick: due tasks run, world time moves on, effects and fire run down. */
    public void tick() {
        scheduler.tick();
        for (StandInWorld w : worlds) {
            w.tick();
        }
        for (StandInPlayer p : online) {
            p.tick();
        }
    }

    /** Waits (at most the time given) for the async tasks started so far. */
    public void awaitAsync(long millis) {
        scheduler.awaitAsync(millis);
    }
}
