/*
 * Drives the main menu opened by /admintools through clicks on its slots. Each test checks the
 * effect on Steve and Alex, the printed lines, or the title of the screen that opens. Every test
 * starts with Steve as operator, Alex as a plain player and the menu open for Steve. hurt, damaged
 * and damage come from SelfToolsTest and set up wounds and worn items.
 */
package me.solrerex.guiadmintools;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static me.solrerex.guiadmintools.SelfToolsTest.damage;
import static me.solrerex.guiadmintools.SelfToolsTest.damaged;
import static me.solrerex.guiadmintools.SelfToolsTest.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** B1: /admintools and the buttons of the main menu. */
class MainMenuTest extends PluginTest {

    private Player steve;

    @BeforeEach
    void openMenu() {
        run("join Steve op", "join Alex", "Steve /admintools");
        steve = Bukkit.getPlayerExact("Steve");
    }

    @Test
    void adminToolsOpensTheMenuAndTheHopperClosesIt() {
        assertPrinted(run("Steve show"), "screen: \"GUI ADMIN TOOLS FREE\" (CHEST, 54 slots)");
        // Slot 53 closes the menu and leaves no screen open.
        assertPrinted(run("Steve click 53", "Steve show"), "screen: none");
    }

    @Test
    void aToolNeedsItsOwnNode() {
        Player alex = Bukkit.getPlayerExact("Alex");
        // Alex is hurt first so the refused click can be seen to change nothing: health stays at 5
        // until the heal node is granted.
        alex.setHealth(5);
        run("grant Alex admintools.command.maingui", "Alex /admintools");
        assertEquals(List.of("[Alex] You don't have permission!"), run("Alex click 0"));
        assertEquals(5, alex.getHealth());
        run("grant Alex admintools.tools.heal");
        assertPrinted(run("Alex click 0"), "[Alex] You have been healed!");
    }

    @Test
    void healButtonEachClickDoesItsPart() {
        // hurt leaves Steve wounded, hungry at food 3, burning, with two arrows and potion
        // effects, so each click type can be checked on its own part.
        hurt(steve);
        // RIGHT restores health only and sends no message; food stays at 3.
        assertEquals(List.of(), run("Steve click 0 RIGHT"));
        assertEquals(20, steve.getHealth());
        assertEquals(3, steve.getFoodLevel());
        run("Steve click 0 SHIFT_LEFT");
        assertEquals(20, steve.getFoodLevel());
        assertTrue(steve.getFireTicks() > 0);
        run("Steve click 0 SHIFT_RIGHT");
        assertEquals(0, steve.getFireTicks());
        assertEquals(2, steve.getArrowsInBody());
        // LEFT does the full heal, removing the arrows and effects that the other clicks left.
        assertPrinted(run("Steve click 0 LEFT"), "[Steve] You have been healed!");
        assertEquals(0, steve.getArrowsInBody());
        assertTrue(steve.getActivePotionEffects().isEmpty());
    }

    @Test
    void gamemodeButtonRightSwitchesLeftOpensTheScreen() {
        // RIGHT steps the game mode from the starting mode: first to CREATIVE, then to ADVENTURE.
        assertPrinted(run("Steve click 1 RIGHT"), "[Steve] Game mode: CREATIVE");
        assertPrinted(run("Steve click 1 RIGHT"), "[Steve] Game mode: ADVENTURE");
        assertEquals(GameMode.ADVENTURE, steve.getGameMode());
        assertPrinted(run("Steve click 1 LEFT", "Steve show"), "screen: \"Game Modes\"");
    }

    @Test
    void godAndFlyButtonsToggleBothWays() {
        assertPrinted(run("Steve click 2"), "[Steve] God mode: ON");
        assertTrue(steve.isInvulnerable());
        assertPrinted(run("Steve click 2"), "[Steve] God mode: OFF");
        assertFalse(steve.isInvulnerable());
        assertPrinted(run("Steve click 9"), "[Steve] Fly: ON");
        assertTrue(steve.getAllowFlight());
        assertPrinted(run("Steve click 9"), "[Steve] Fly: OFF");
        assertFalse(steve.getAllowFlight());
    }

    @Test
    void speedButtonsStepWithinBoundsAndReset() {
        // Walk speed starts at 0.2 and LEFT adds 0.1 per click, so two clicks give 0.4; float
        // rounding is why a tolerance is used.
        run("Steve click 10 LEFT", "Steve click 10 LEFT");
        assertEquals(0.4f, steve.getWalkSpeed(), 1e-6);
        run("Steve click 10 RIGHT");
        assertEquals(0.3f, steve.getWalkSpeed(), 1e-6);
        run("Steve click 10 SHIFT_RIGHT");
        assertEquals(0.2f, steve.getWalkSpeed());
        run("Steve click 11 RIGHT");
        // RIGHT at 0.1 leaves fly speed unchanged, as its lower limit; LEFT then raises it by 0.1,
        // and SHIFT_RIGHT resets it.
        assertEquals(0.1f, steve.getFlySpeed());
        run("Steve click 11 LEFT");
        assertEquals(0.2f, steve.getFlySpeed(), 1e-6);
        run("Steve click 11 SHIFT_RIGHT");
        assertEquals(0.1f, steve.getFlySpeed());
        // The icon's lore is redrawn with the current fly speed.
        assertPrinted(run("Steve show"), "[show] 11: SNOWBALL x1 \"FLY SPEED\" | FLY SPEED: 0.1");
    }

    @Test
    void repairClearInventoryAndClearArrowsButtons() {
        // One damaged item sits in storage and one is worn, so repair is shown to reach both.
        steve.getInventory().setItem(12, damaged(Material.DIAMOND_SWORD));
        steve.getInventory().setHelmet(damaged(Material.IRON_HELMET));
        assertPrinted(run("Steve click 19"), "[Steve] Your items have been repaired!");
        assertEquals(0, damage(steve.getInventory().getItem(12)));
        assertEquals(0, damage(steve.getInventory().getHelmet()));

        assertPrinted(run("Steve click 27"), "[Steve] Your inventory has been cleared!");
        assertTrue(steve.getInventory().isEmpty());

        steve.setArrowsInBody(4);
        assertPrinted(run("Steve click 28"), "[Steve] Arrows have been removed from your body!");
        assertEquals(0, steve.getArrowsInBody());
    }

    @Test
    void screenButtonsOpenTheirScreens() {
        // Each entry pairs a menu slot with the start of the title it opens; the workbench and
        // anvil entries also match the screen type after the closing quote.
        Map<Integer, String> titles = Map.ofEntries(Map.entry(4, "Player list 1/1"), Map.entry(6, "Time / Weather"),
                Map.entry(7, "SERVER MANAGER"), Map.entry(8, "WORLD MANAGER"), Map.entry(15, "FLAGS"),
                Map.entry(16, "MOB SPAWN 1/2"), Map.entry(18, "ADD POTION EFFECT"), Map.entry(20, "NEW SET"),
                Map.entry(29, "EXPERIENCE"), Map.entry(45, "Crafting\" (WORKBENCH"), Map.entry(47, "Repairing\" (ANVIL"));
        // The menu is reopened before each click because a click moves Steve to another screen.
        titles.forEach((slot, title) ->
                assertPrinted(run("Steve /admintools", "Steve click " + slot, "Steve show"), "screen: \"" + title));
        assertPrinted(run("Steve /admintools", "Steve click 37", "Steve show"), "screen: \"MY EQ\"");
    }

    @Test
    void kickAllArmsOnLeftAndKicksOnShiftRight() {
        // SHIFT_RIGHT before LEFT has armed the button does nothing.
        assertEquals(List.of(), run("Steve click 22 SHIFT_RIGHT"));
        run("Steve click 22 LEFT");
        assertPrinted(run("Steve show"), "[show] 22: GOLDEN_BOOTS x1 \"KICK ALL PLAYERS\" |   | RIGHT SHIFT CONFIRM");
        assertNotNull(Bukkit.getPlayerExact("Alex"));
        List<String> out = run("Steve click 22 SHIFT_RIGHT");
        assertPrinted(out, "[host] Alex was kicked: KICKED YOU!");
        assertPrinted(out, "[Steve] All players have been kicked!");
        assertNull(Bukkit.getPlayerExact("Alex"));
    }

    @Test
    void clearChatLeftForAllRightForYou() {
        // LEFT clears chat for every player, RIGHT only for Steve.
        List<String> out = run("Steve click 17 LEFT");
        assertPrinted(out, "[Alex] The chat has been cleared!");
        assertPrinted(out, "[Steve] The chat has been cleared!");
        out = run("Steve click 17 RIGHT");
        assertPrinted(out, "[Steve] The chat has been cleared!");
        assertNotPrinted(out, "[Alex]");
    }
}
