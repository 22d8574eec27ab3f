/*
 * Tests the mob spawn, time and weather, and server manager screens. Each test runs scripted
 * joins, clicks and commands through run, then checks the chat lines, screen titles, slot icons
 * and the world or server state that changed. Every test starts with an op player already online,
 * and that player's world is cached for entity counts and world state. Icons are read by slot
 * number, so the slots used here are tied to the screens' layouts.
 */
package me.solrerex.guiadmintools;

import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static me.solrerex.guiadmintools.ScreensTest.icon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** C18, C19, F1-F4, F7, F8: the mob spawn, time/weather and server manager screens. */
class ServerScreensTest extends PluginTest {

    /**
     * These fields are set again before every test. The world field is the op player's world, used
     * to count entities and read the time, weather and game rules.
     */
    private Player steve;
    private World world;

    /**
     * Runs before each test. The op flag is what lets this player pass the screens' permission
     * checks, which the non-op player in the last test fails.
     */
    @BeforeEach
    void steve() {
        run("join Steve op");
        steve = Bukkit.getPlayerExact("Steve");
        world = steve.getWorld();
    }

    /**
     * Counts every entity of the type in the cached world, players and paintings included, so the
     * tests can check what a spawn added and what a removal kept.
     */
    private long count(EntityType type) {
        return world.getEntities().stream().filter(e -> e.getType() == type).count();
    }

    @Test
    void mobScreenSpawnsAtPlayerPagesAndRemovesMobs() {
        // A second player joins so the test can later show that mob removal leaves both players in
        // place.
        run("join Alex", "Steve /mobspawn");
        assertEquals("MOB SPAWN 1/2", title(steve));
        assertEquals("COW", icon(steve, 10));
        assertEquals(List.of("[Steve] Spawned COW!"), run("Steve click 10"));
        Entity cow = world.getEntities().stream().filter(e -> e.getType() == EntityType.COW).findFirst().orElseThrow();
        // The mob spawns exactly at the clicking player's location, not near it.
        assertEquals(steve.getLocation(), cow.getLocation());

        // Slot 53 moves to the next page and slot 45 moves back. Page 2 holds the zombie villager
        // at slot 22.
        run("Steve click 53");
        assertEquals("MOB SPAWN 2/2", title(steve));
        assertEquals("ZOMBIE VILLAGER", icon(steve, 22));
        assertPrinted(run("Steve click 22"), "[Steve] Spawned ZOMBIE VILLAGER!");
        run("Steve click 45");
        assertEquals("MOB SPAWN 1/2", title(steve));

        // The painting hung here must survive removal. Slot 51 reports 2, which is the cow plus
        // the zombie villager, while the painting and both players stay.
        run("Steve hang");
        assertEquals(List.of("[Steve] Mobs removed: 2"), run("Steve click 51"));
        assertEquals(0, count(EntityType.COW) + count(EntityType.ZOMBIE_VILLAGER));
        assertEquals(1, count(EntityType.PAINTING));
        assertEquals(2, count(EntityType.PLAYER));
        // Slot 49 returns to the main menu.
        run("Steve click 49");
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
    }

    @Test
    void mobSpawnCommandTakesAnExactSpawnableType() {
        // The argument must be the exact constant name. The reply shows it with underscores turned
        // into spaces.
        assertEquals(List.of("[Steve] Spawned CAVE SPIDER!"), run("Steve /mobspawn CAVE_SPIDER"));
        assertEquals(1, count(EntityType.CAVE_SPIDER));
        // A lowercase name is refused, and so is a type that cannot be spawned such as PLAYER. The
        // single PLAYER count afterwards shows neither attempt spawned anything.
        for (String bad : new String[]{"cave_spider", "PLAYER"}) {
            assertEquals(List.of("[Steve] Wrong value!"), run("Steve /mobspawn " + bad));
        }
        assertEquals(1, count(EntityType.PLAYER));
    }

    @Test
    void timeAndWeatherButtonsSetTheWorldAndRedrawStatus() {
        // Slot 31 locks time: it turns DO_DAYLIGHT_CYCLE off and the icon reports STATUS: TRUE.
        run("Steve /timeweather", "Steve click 31");
        assertFalse(world.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
        assertTrue(icon(steve, 31).startsWith("LOCK TIME | STATUS: TRUE"));
        // The slots and times are paired by index: slot 11 sets 1000, 20 sets 6000, 29 sets 13000
        // and 38 sets 18000.
        int[] slots = {11, 20, 29, 38};
        long[] times = {1000, 6000, 13000, 18000};
        for (int i = 0; i < slots.length; i++) {
            run("Steve click " + slots[i]);
            assertEquals(times[i], world.getTime());
        }
        // Slot 22 is the status icon. After the last time button it shows 18000.
        assertTrue(icon(steve, 22).contains("ACTUAL TIME: 18000"));

        // Slot 33 sets a storm with thunder, slot 24 a storm without thunder, and slot 15 clears
        // both.
        run("Steve click 33");
        assertTrue(world.hasStorm() && world.isThundering());
        assertTrue(icon(steve, 22).endsWith("ACTUAL WEATHER: THUNDERING"));
        run("Steve click 24");
        assertTrue(world.hasStorm());
        assertFalse(world.isThundering());
        run("Steve click 15");
        assertFalse(world.hasStorm() || world.isThundering());

        // Slot 13 locks weather by turning DO_WEATHER_CYCLE off.
        run("Steve click 13");
        assertFalse(world.getGameRuleValue(GameRule.DO_WEATHER_CYCLE));
        assertTrue(icon(steve, 13).startsWith("LOCK WEATHER | STATUS: TRUE"));

        // the status refreshes every tick until the screen is closed
        world.setTime(5000);
        run("tick");
        assertTrue(icon(steve, 22).contains("ACTUAL TIME: 5000"));
        // Clicking each lock again turns its game rule back on, so both buttons are toggles.
        run("Steve click 13", "Steve click 31");
        assertTrue(world.getGameRuleValue(GameRule.DO_WEATHER_CYCLE));
        assertTrue(world.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
        assertTrue(icon(steve, 31).startsWith("LOCK TIME | STATUS: FALSE"));
        // The open inventory is kept so its slot 22 can still be read after closing. Three ticks
        // later it is unchanged.
        Inventory screen = steve.getOpenInventory().getTopInventory();
        run("Steve close");
        String shown = icon(screen, 22);
        run("tick 3");
        assertEquals(shown, icon(screen, 22));
        // Reopening and pressing slot 49 prints nothing and lands on the main menu.
        assertTrue(run("Steve /timeweather", "Steve click 49").isEmpty());
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
    }

    @Test
    void reloadAndStopNeedArmingThenShiftRight() {
        // A SHIFT_RIGHT before arming does nothing, and the icon still asks for LEFT. LEFT arms
        // the button, and only the SHIFT_RIGHT after that reloads.
        run("Steve /servermanager", "Steve click 3 SHIFT_RIGHT");
        assertEquals("RELOAD SERVER |   | LEFT RELOAD", icon(steve, 3));
        run("Steve click 3 LEFT");
        assertEquals("RELOAD SERVER |   | RIGHT SHIFT CONFIRM", icon(steve, 3));
        List<String> out = run("Steve click 3 SHIFT_RIGHT");
        assertPrinted(out, "[Steve] Reloading the server...");
        assertPrinted(out, "[host] reloaded");
        // After the reload no plugin screen is open, so the title is the player's own crafting
        // view.
        assertEquals("Crafting", title(steve));

        run("Steve /servermanager", "Steve click 5 SHIFT_RIGHT");
        // Stop follows the same arming rule: an unarmed SHIFT_RIGHT leaves the server running.
        assertFalse(host.getServer().isStopped());
        run("Steve click 5 LEFT");
        assertEquals("STOP SERVER |   | RIGHT SHIFT CONFIRM", icon(steve, 5));
        assertPrinted(run("Steve click 5 SHIFT_RIGHT"), "[Steve] Stopping the server...");
        assertTrue(host.getServer().isStopped());
    }

    @Test
    void whitelistAndColourCodeFlipAndRedraw() {
        run("join Alex", "Steve /servermanager");
        // Slot 21 flips the whitelist on each click, replying and redrawing its icon each time.
        assertEquals(List.of("[Steve] Whitelist: ON"), run("Steve click 21"));
        assertTrue(Bukkit.getServer().hasWhitelist());
        assertEquals("WHITELIST: ON", icon(steve, 21));
        assertEquals(List.of("[Steve] Whitelist: OFF"), run("Steve click 21"));
        assertFalse(Bukkit.getServer().hasWhitelist());

        // Slot 23 flips colorCode and saves it to the plugin config.
        assertEquals(List.of("[Steve] Color codes in chat: ON"), run("Steve click 23"));
        assertTrue(CustomConfig.getConfigYml().getConfig().getBoolean("colorCode"));
        assertEquals("(&) Color code: ON", icon(steve, 23));
        // the sender needs admintools.colorcode (an op has it) for & codes to turn into colours
        assertPrinted(run("Steve chat &ahi"), "[Alex] <Steve> hi");
        // This player lacks the node, so the & code reaches the other player unchanged.
        assertPrinted(run("Alex chat &ahi"), "[Steve] <Alex> &ahi");
        assertEquals(List.of("[Steve] Color codes in chat: OFF"), run("Steve click 23"));
        // With the option off, even the op player's & codes stay literal.
        assertPrinted(run("Steve chat &ahi"), "[Alex] <Steve> &ahi");
    }

    @Test
    void serverToolsAndBackNeedTheirPermissions() {
        // This player holds only the server screen node. Clicks on reload and whitelist are
        // ignored silently and change nothing, while the back button at 40 refuses until
        // admintools.tools.maingui is granted.
        run("join Alex", "grant Alex admintools.command.server.maingui", "Alex /servermanager");
        Player alex = Bukkit.getPlayerExact("Alex");
        assertEquals(List.of(), run("Alex click 3 LEFT", "Alex click 21"));
        assertEquals("RELOAD SERVER |   | LEFT RELOAD", icon(alex, 3));
        assertFalse(Bukkit.getServer().hasWhitelist());
        assertEquals(List.of("[Alex] You don't have permission!"), run("Alex click 40"));
        run("grant Alex admintools.tools.maingui", "Alex click 40");
        assertEquals("GUI ADMIN TOOLS FREE", title(alex));
    }
}
