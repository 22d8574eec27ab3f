// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

/**
 * A console server for one plugin. Each line is one action; {@link #run} prints what the
 * players and the console were sent, then advances one tick. The lines:
 * <pre>
 * join Steve [op]            quit Steve              grant Steve node    revoke Steve node
 * Steve /fly [args]          Steve tab /fly St       console /kickall [args]
 * Steve click RAW [LEFT|RIGHT|SHIFT_LEFT|SHIFT_RIGHT|DOUBLE_CLICK]
 * Steve drag RAW RAW...      Steve close             Steve chat hello    Steve anvil NewName
 * Steve place                Steve break             Steve drop          Steve pickup MATERIAL
 * Steve hang                 Steve unhang            Steve hit Alex      Steve shoot Alex
 * Steve give MATERIAL [amount]
 * Steve show                 spawn ENTITY_TYPE [world]                   tick [n]
 * stop
 * </pre>
 * Raw slots of a screen: the top inventory's slots first, then the player's storage (9-35) and
 * hotbar (0-8). With no screen open the player's own screen is used (raw 9-35 storage, 36-44
 * hotbar). Empty lines and lines starting with # are skipped.
 */
public final class Host {
    private final StandInServer server;

    /** A new server in that folder, made the one {@link Bukkit} serves. */
    public Host(File serverFolder) {
        server = new StandInServer(serverFolder);
        Bukkit.setServer(server);
    }

    public StandInServer getServer() {
        return server;
    }

    /** Loads and enables a plugin jar: plugin.yml from the jar, data folder plugins/&lt;name&gt;/. */
    public void loadPlugin(File jar) {
        server.loadPlugin(jar);
        server.awaitAsync(10_000);
    }

    /** The same with plugin.yml and classes from the current class loader (tests). */
    public void loadPluginFromClasspath() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        server.loadPluginFromClasspath(loader != null ? loader : Host.class.getClassLoader());
        server.awaitAsync(10_000);
    }

    /** The lines printed since the last run (loading the plugin prints some). */
    public List<String> takeOutput() {
        return server.takeOutput();
    }

    /**
     * Performs one action line, advances one tick (a tick line advances its own count), waits up
     * to 10 seconds for async tasks, and returns every line printed since the last call.
     */
    public List<String> run(String line) {
        String trimmed = line.strip();
        if (server.isStopped()) {
            server.print("[host] the server has stopped");
        } else if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
            boolean ticks = true;
            try {
                ticks = perform(line.stripLeading(), trimmed.split("\\s+"));
            } catch (HostError e) {
                server.print("[host] " + e.getMessage());
            } catch (RuntimeException e) {
                server.print("[host] error: " + StandInServer.describe(e));
                e.printStackTrace();
            }
            if (ticks && !server.isStopped()) {
                // Time moves one tick per action line here, while a real server ticks on its own
                // about 20 times a second whether or not anyone acts. Scheduled tasks therefore
                // only advance as lines are run, and a tick line runs its own count of ticks
                // instead.
                server.tick();
            }
            server.awaitAsync(10_000);
            if (server.isStopRequested()) {
                server.stop();
            }
        }
        return server.takeOutput();
    }

    /** Disables the plugins. */
    public void stop() {
        server.stop();
    }

    private static final class HostError extends RuntimeException {
        HostError(String message) {
            super(message);
        }
    }

    /** Performs a line; false if it did its own ticking. */
    private boolean perform(String line, String[] w) {
        String first = w[0];
        switch (first.toLowerCase(Locale.ROOT)) {
            case "join" -> {
                need(w, 2, "join NAME [op]");
                try {
                    server.join(w[1], w.length > 2 && w[2].equalsIgnoreCase("op"));
                } catch (IllegalStateException e) {
                    throw new HostError(e.getMessage());
                }
                return true;
            }
            case "quit" -> {
                need(w, 2, "quit NAME");
                server.quit(player(w[1]));
                return true;
            }
            case "grant", "revoke" -> {
                need(w, 3, first + " NAME NODE");
                if (first.equalsIgnoreCase("grant")) {
                    server.grant(w[1], w[2]);
                } else {
                    server.revoke(w[1], w[2]);
                }
                server.print("[host] " + w[1] + (first.equalsIgnoreCase("grant") ? " now has " : " no longer has ") + w[2]);
                return true;
            }
            case "console" -> {
                need(w, 2, "console /COMMAND [args]");
                server.dispatchCommand(server.getConsoleSender(), command(after(line, 1)));
                return true;
            }
            case "spawn" -> {
                need(w, 2, "spawn ENTITY_TYPE [world]");
                spawn(w);
                return true;
            }
            case "tick" -> {
                int n = w.length > 1 ? number(w[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                }
                return false;
            }
            case "stop" -> {
                server.stop();
                return false;
            }
            default -> {
                if (w.length < 2) {
                    throw new HostError("unknown line: " + line.strip());
                }
                playerAction(player(first), line, w);
                return true;
            }
        }
    }

    private void playerAction(StandInPlayer p, String line, String[] w) {
        String action = w[1];
        if (action.startsWith("/")) {
            server.dispatchCommand(p, command(after(line, 1)));
            return;
        }
        switch (action.toLowerCase(Locale.ROOT)) {
            case "tab" -> {
                need(w, 3, "NAME tab /COMMAND [args]");
                List<String> options = server.tabComplete(p, command(after(line, 2)));
                server.print("[tab] " + (options.isEmpty() ? "(none)" : String.join(", ", options)));
            }
            case "click" -> {
                need(w, 3, "NAME click RAW_SLOT [click type]");
                click(p, number(w[2]), w.length > 3 ? clickType(w[3]) : ClickType.LEFT);
            }
            case "drag" -> {
                need(w, 3, "NAME drag RAW_SLOT...");
                drag(p, Arrays.copyOfRange(w, 2, w.length));
            }
            case "close" -> {
                if (!p.hasScreenOpen()) {
                    throw new HostError(p.getName() + " has no screen open");
                }
                p.closeInventory();
            }
            case "chat" -> chat(p, after(line, 2));
            case "anvil" -> anvil(p, after(line, 2));
            case "place", "break" -> block(p, action.equalsIgnoreCase("place"));
            case "drop" -> drop(p);
            case "pickup" -> {
                need(w, 3, "NAME pickup MATERIAL");
                pickup(p, material(w[2]));
            }
            case "hang" -> hang(p);
            case "unhang" -> unhang(p);
            case "hit" -> {
                need(w, 3, "NAME hit OTHER");
                hit(p, player(w[2]));
            }
            case "shoot" -> {
                need(w, 3, "NAME shoot OTHER");
                hit(new StandInArrow(server, p), player(w[2]));
            }
            case "give" -> {
                need(w, 3, "NAME give MATERIAL [amount]");
                give(p, material(w[2]), w.length > 3 ? number(w[3]) : 1);
            }
            case "show" -> show(p);
            default -> throw new HostError("unknown line: " + line.strip());
        }
    }

    // parsing helpers

    private static void need(String[] w, int count, String usage) {
        if (w.length < count) {
            throw new HostError("usage: " + usage);
        }
    }

    /** The line after its first n words, as typed (inner and trailing spaces kept). */
    private static String after(String line, int words) {
        String rest = line;
        for (int i = 0; i < words; i++) {
            rest = rest.stripLeading();
            int sp = rest.indexOf(' ');
            rest = sp < 0 ? "" : rest.substring(sp + 1);
        }
        return rest.stripLeading();
    }

    private static String command(String text) {
        if (!text.startsWith("/")) {
            throw new HostError("a command starts with /");
        }
        return text.substring(1);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new HostError("not a number: " + s);
        }
    }

    private static ClickType clickType(String s) {
        try {
            return ClickType.valueOf(s.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new HostError("unknown click type: " + s);
        }
    }

    private static Material material(String s) {
        try {
            return Material.valueOf(s.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new HostError("unknown material: " + s);
        }
    }

    private StandInPlayer player(String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) {
            throw new HostError(name + " is not online");
        }
        return (StandInPlayer) p;
    }

    private static String describe(ItemStack item) {
        if (item == null) {
            return "nothing";
        }
        return item.getType() + " x" + item.getAmount();
    }

    // actions

    private void click(StandInPlayer p, int raw, ClickType type) {
        InventoryView view = p.getOpenInventory();
        if (raw != InventoryView.OUTSIDE && (raw < 0 || raw >= view.countSlots())) {
            throw new HostError("no raw slot " + raw + " in this screen (0-" + (view.countSlots() - 1) + ")");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, raw, type);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || p.getOpenInventory() != view || raw == InventoryView.OUTSIDE) {
            return;
        }
        ItemStack current = view.getItem(raw);
        if (type.isShiftClick()) {
            Inventory target = raw < view.getTopInventory().getSize() ? view.getBottomInventory() : view.getTopInventory();
            // With only the player's own screen open, a shift-click moves nothing here. The game
            // would move the stack between hotbar and storage, or onto an armour slot.
            if (current == null || target.getType() == InventoryType.CRAFTING) {
                return;
            }
            Map<Integer, ItemStack> left = target.addItem(current.clone());
            view.setItem(raw, left.isEmpty() ? null : left.get(0));
            server.print("[host] moved " + describe(current) + (left.isEmpty() ? "" : ", " + describe(left.get(0)) + " did not fit"));
        } else if (type != ClickType.DOUBLE_CLICK) {
            // Every plain click, RIGHT included, swaps the cursor with the slot here, even when
            // both hold the same item, where the game merges like stacks and a right click picks
            // up half or places one. A double click changes no slot here, while the game gathers
            // matching items onto the cursor.
            ItemStack cursor = view.getCursor();
            view.setItem(raw, cursor);
            view.setCursor(current);
            server.print("[host] cursor: " + describe(view.getCursor()));
        }
    }

    private void drag(StandInPlayer p, String[] raws) {
        InventoryView view = p.getOpenInventory();
        ItemStack cursor = view.getCursor();
        if (cursor == null) {
            throw new HostError(p.getName() + " holds nothing on the cursor");
        }
        if (cursor.getAmount() < raws.length) {
            throw new HostError("the cursor holds fewer items than slots");
        }
        // Every drag splits the cursor evenly, as a left-button drag does in the game. For
        // example, 10 items over 3 slots puts 3 in each and keeps 1 on the cursor. The
        // right-button drag, which puts one item in each slot, is not modelled.
        int each = cursor.getAmount() / raws.length;
        Map<Integer, ItemStack> items = new LinkedHashMap<>();
        for (String r : raws) {
            int raw = number(r);
            if (raw < 0 || raw >= view.countSlots()) {
                throw new HostError("no raw slot " + raw + " in this screen");
            }
            ItemStack here = view.getItem(raw);
            if (here != null && !here.isSimilar(cursor)) {
                throw new HostError("raw slot " + raw + " holds another item");
            }
            ItemStack put = cursor.clone();
            put.setAmount(each + (here == null ? 0 : here.getAmount()));
            items.put(raw, put);
        }
        ItemStack rest = null;
        if (cursor.getAmount() - each * raws.length > 0) {
            rest = cursor.clone();
            rest.setAmount(cursor.getAmount() - each * raws.length);
        }
        server.getPluginManager().callEvent(new InventoryDragEvent(view));
        if (p.getOpenInventory() != view) {
            return;
        }
        items.forEach(view::setItem);
        view.setCursor(rest);
        server.print("[host] dragged over " + items.size() + " slots, cursor: " + describe(rest));
    }

    private void chat(StandInPlayer p, String text) {
        // The chat event is fired on the host's own thread, inside the action, while the game
        // fires it off the main thread for chat a player types.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text, new LinkedHashSet<>(server.getOnlinePlayers()));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("[host] chat cancelled");
            return;
        }
        String shown = String.format(event.getFormat(), p.getDisplayName(), event.getMessage());
        for (Player r : event.getRecipients()) {
            r.sendMessage(shown);
        }
    }

    private void anvil(StandInPlayer p, String text) {
        if (!(p.getOpenInventory().getTopInventory().getHolder() instanceof TextPrompt prompt)) {
            throw new HostError(p.getName() + " has no text prompt open");
        }
        prompt.setText(text);
        click(p, 2, ClickType.LEFT);
    }

    private void block(StandInPlayer p, boolean place) {
        if (place) {
            // The block events are built here with no player or block, while the game's events
            // name both.
            BlockPlaceEvent event = new BlockPlaceEvent();
            server.getPluginManager().callEvent(event);
            server.print("[host] " + (event.isCancelled() ? "place cancelled" : "block placed"));
        } else {
            BlockBreakEvent event = new BlockBreakEvent();
            server.getPluginManager().callEvent(event);
            server.print("[host] " + (event.isCancelled() ? "break cancelled" : "block broken"));
        }
    }

    private void drop(StandInPlayer p) {
        PlayerInventory inv = p.getInventory();
        ItemStack held = inv.getItemInMainHand();
        if (held.getType() == Material.AIR) {
            throw new HostError(p.getName() + " holds nothing");
        }
        inv.setItemInMainHand(null);
        StandInItem item = ((StandInWorld) p.getWorld()).dropItem(p.getLocation(), held);
        PlayerDropItemEvent event = new PlayerDropItemEvent();
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            item.remove();
            inv.setItemInMainHand(held);
            server.print("[host] drop cancelled");
        } else {
            server.print("[host] dropped " + describe(held));
        }
    }

    private void pickup(StandInPlayer p, Material type) {
        StandInWorld world = (StandInWorld) p.getWorld();
        StandInItem item = null;
        for (Entity e : world.getEntities()) {
            if (e instanceof StandInItem i && i.getItemStack().getType() == type) {
                item = i;
                break;
            }
        }
        if (item == null) {
            // When no matching item lies in the world, one is dropped at the player's feet, so a
            // pickup here always has something to take. The game fires pickups only for items
            // already lying there.
            item = world.dropItem(p.getLocation(), new ItemStack(type, 1));
        }
        EntityPickupItemEvent event = new EntityPickupItemEvent(p);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("[host] pickup cancelled");
            return;
        }
        HashMap<Integer, ItemStack> left = p.getInventory().addItem(item.getItemStack());
        if (left.isEmpty()) {
            item.remove();
        } else {
            item.setItemStack(left.get(0));
        }
        server.print("[host] picked up " + describe(item.getItemStack()) + (left.isEmpty() ? "" : ", some did not fit"));
    }

    private void hang(StandInPlayer p) {
        StandInHanging h = ((StandInWorld) p.getWorld()).hangPainting(p.getLocation());
        HangingPlaceEvent event = new HangingPlaceEvent();
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            h.remove();
            server.print("[host] hanging cancelled");
        } else {
            server.print("[host] painting hung");
        }
    }

    private void unhang(StandInPlayer p) {
        StandInHanging h = null;
        for (Entity e : p.getWorld().getEntities()) {
            if (e instanceof StandInHanging x) {
                h = x;
            }
        }
        if (h == null) {
            throw new HostError("no painting in " + p.getWorld().getName());
        }
        HangingBreakByEntityEvent event = new HangingBreakByEntityEvent(p);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("[host] unhanging cancelled");
        } else {
            h.remove();
            server.print("[host] painting taken down");
        }
    }

    private void hit(Entity damager, StandInPlayer target) {
        // Every hit and every arrow asks for 1.0 damage here, whatever the weapon. The game
        // derives the amount from the weapon, its enchantments and the attacker's effects.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, 1.0);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("[host] hit cancelled");
            return;
        }
        double before = target.getHealth();
        target.damage(event.getDamage());
        server.print("[host] " + target.getName() + " health " + before + " -> " + target.getHealth());
    }

    private void give(StandInPlayer p, Material type, int amount) {
        if (type == Material.AIR || amount < 1) {
            throw new HostError("nothing to give");
        }
        HashMap<Integer, ItemStack> left = p.getInventory().addItem(new ItemStack(type, amount));
        server.print("[host] gave " + p.getName() + " " + type + " x" + amount + (left.isEmpty() ? "" : ", some did not fit"));
    }

    private void spawn(String[] w) {
        EntityType type;
        try {
            type = EntityType.valueOf(w[1].toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new HostError("unknown entity type: " + w[1]);
        }
        World world = w.length > 2 ? server.getWorld(w[2]) : server.getWorlds().get(0);
        if (world == null) {
            throw new HostError("no world " + w[2]);
        }
        StandInWorld sw = (StandInWorld) world;
        LivingEntity creature;
        try {
            creature = sw.creature(type, world.getSpawnLocation());
        } catch (IllegalArgumentException e) {
            throw new HostError(e.getMessage());
        }
        // Creatures always appear at the world's spawn location with reason NATURAL here, whatever
        // the type. The game picks a place and reason that fit how the creature came about.
        boolean spawned = sw.spawn(creature, CreatureSpawnEvent.SpawnReason.NATURAL);
        server.print("[host] " + (spawned ? "spawned " : "spawn cancelled: ") + type + " in " + world.getName());
    }

    private void show(StandInPlayer p) {
        Location l = p.getLocation();
        server.print(String.format(Locale.ROOT,
                "[show] %s: health %.1f/%.1f, food %d, saturation %.1f, gamemode %s, allow flight %s, flying %s,"
                        + " walk speed %.2f, fly speed %.2f, god %s, op %s",
                p.getName(), p.getHealth(), p.getMaxHealth(), p.getFoodLevel(), p.getSaturation(), p.getGameMode(),
                p.getAllowFlight(), p.isFlying(), p.getWalkSpeed(), p.getFlySpeed(), p.isInvulnerable(), p.isOp()));
        server.print(String.format(Locale.ROOT,
                "[show] level %d, exp %.2f, total exp %d, fire %d, arrows %d, world %s at %.1f %.1f %.1f",
                p.getLevel(), p.getExp(), p.getTotalExperience(), p.getFireTicks(), p.getArrowsInBody(),
                l.getWorld().getName(), l.getX(), l.getY(), l.getZ()));
        List<String> effects = new ArrayList<>();
        for (PotionEffect e : p.getActivePotionEffects()) {
            effects.add(e.getType().getName() + " " + (e.getAmplifier() + 1) + (e.isInfinite() ? " (endless)" : " (" + e.getDuration() + " ticks)"));
        }
        server.print("[show] effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
        ItemStack hand = p.getInventory().getItemInMainHand();
        server.print("[show] hand: " + (hand.getType() == Material.AIR ? "nothing" : item(hand)));
        InventoryView view = p.getOpenInventory();
        if (!p.hasScreenOpen()) {
            server.print("[show] screen: none (own inventory)");
            Inventory inv = p.getInventory();
            for (int i = 0; i < inv.getSize(); i++) {
                if (inv.getItem(i) != null) {
                    server.print("[show] inventory " + i + ": " + item(inv.getItem(i)));
                }
            }
            return;
        }
        Inventory top = view.getTopInventory();
        server.print("[show] screen: \"" + StandInServer.strip(view.getTitle()) + "\" (" + top.getType() + ", " + top.getSize() + " slots"
                + (top.getHolder() instanceof TextPrompt t ? ", text \"" + t.getText() + "\"" : "") + ")");
        for (int i = 0; i < top.getSize(); i++) {
            if (top.getItem(i) != null) {
                server.print("[show] " + i + ": " + item(top.getItem(i)));
            }
        }
        if (view.getCursor() != null) {
            server.print("[show] cursor: " + item(view.getCursor()));
        }
    }

    /** "MATERIAL xN "name" | lore | lore", colour codes stripped. */
    private static String item(ItemStack item) {
        StringBuilder s = new StringBuilder(item.getType() + " x" + item.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            if (meta.hasDisplayName()) {
                s.append(" \"").append(StandInServer.strip(meta.getDisplayName())).append('"');
            }
            if (meta.hasLore()) {
                for (String lore : meta.getLore()) {
                    s.append(" | ").append(StandInServer.strip(lore));
                }
            }
        }
        return s.toString();
    }

    /**
     * java -cp ... standin.Host PLUGIN.jar [SERVER_FOLDER]: loads the plugin, then reads action
     * lines from standard input and prints what each printed. The server folder defaults to the
     * working directory; the plugin deletes world folders by their name relative to the working
     * directory, so run it from the server folder.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -jar stubs-1.0-host.jar PLUGIN.jar [SERVER_FOLDER]");
            System.exit(2);
        }
        File folder = new File(args.length > 1 ? args[1] : ".").getCanonicalFile();
        Host host = new Host(folder);
        System.out.println("[host] server folder " + folder);
        if (!folder.equals(new File(".").getCanonicalFile())) {
            System.out.println("[host] note: the working directory is not the server folder; world folders the plugin deletes by name are looked for in the working directory");
        }
        try {
            host.loadPlugin(new File(args[0]));
        } catch (RuntimeException e) {
            host.takeOutput().forEach(System.out::println);
            System.out.println("[host] cannot load " + args[0] + ": " + StandInServer.describe(e));
            System.exit(1);
        }
        host.takeOutput().forEach(System.out::println);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!host.server.isStopped() && (line = in.readLine()) != null) {
            if (echo && !line.isBlank()) {
                System.out.println("> " + line);
            }
            host.run(line).forEach(System.out::println);
            System.out.flush();
        }
        host.stop();
        host.takeOutput().forEach(System.out::println);
        System.out.flush();
        System.exit(0);
    }
}
