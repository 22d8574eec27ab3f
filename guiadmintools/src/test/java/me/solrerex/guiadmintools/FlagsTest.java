/*
 * Checks the seven world flags end to end: the test server runs scripted lines through run, and
 * each test compares the lines printed by the host and the players. Every test starts with an
 * operator Steve and a plain Alex. It tries an action while its flag is on, switches the flag off
 * with off, and tries again. off also confirms that the flag was written as false to the plugin's
 * Config.yml on disk.
 */
package me.solrerex.guiadmintools;

import java.io.File;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** G1-G7: the flags screen and what each flag lets through while on and stops while off. */
class FlagsTest extends PluginTest {

    /**
     * Config keys in screen order: FLAGS[i] sits in slot 10 + i of the flags screen, which the
     * first test relies on.
     */
    private static final String[] FLAGS = {"PLACE_BLOCK", "BREAK_BLOCK", "PVP", "CHAT", "MOB_SPAWN", "DROP_ITEM", "PICKUP_ITEM"};

    @BeforeEach
    void players() {
        run("join Steve op", "join Alex");
    }

    /**
     * Reads the file fresh on each call, so assertions see what the plugin saved rather than an
     * in-memory copy.
     */
    private YamlConfiguration saved() {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/GUIAdminTools/Config.yml"));
    }

    /** Turns the flag off (they ship on). */
    private void off(String flag) {
        run("Steve /fastflags " + flag.toLowerCase());
        assertFalse(saved().getBoolean("FLAGS." + flag));
    }

    @Test
    void flagsScreenFlipsEachFlagInConfigAndRedrawsIt() {
        // Slot 15 of the main menu opens the flags screen.
        run("Steve /admintools", "Steve click 15");
        assertEquals("FLAGS", title(Bukkit.getPlayerExact("Steve")));
        String[] said = {"Placing blocks", "Breaking blocks", "PvP", "Chat", "Mob spawning", "Dropping items", "Picking up items"};
        for (int i = 0; i < FLAGS.length; i++) {
            // For example, i = 2 clicks slot 12, which must print PvP: OFF and leave FLAGS.PVP
            // false.
            assertEquals(List.of("[Steve] " + said[i] + ": OFF"), run("Steve click " + (10 + i)));
            assertFalse(saved().getBoolean("FLAGS." + FLAGS[i]), FLAGS[i]);
        }
        // the redrawn icon matches the new state, so a second click flips it back
        assertEquals(List.of("[Steve] PvP: ON"), run("Steve click 12"));
        assertTrue(saved().getBoolean("FLAGS.PVP"));
        // Slot 31 on the flags screen leads back to the main menu.
        run("Steve click 31");
        assertEquals("GUI ADMIN TOOLS FREE", title(Bukkit.getPlayerExact("Steve")));
    }

    @Test
    void buildFlagsHoldBackPlacingAndBreakingBlocksAndPaintings() {
        assertEquals(List.of("[host] block placed", "[host] painting hung", "[host] block broken", "[host] painting taken down"),
                run("Steve place", "Steve hang", "Steve break", "Steve unhang"));
        // Hangs a new painting while placing is still allowed, so the later unhang has a painting
        // to act on.
        run("Steve hang");
        off("PLACE_BLOCK");
        // Hanging is held back by PLACE_BLOCK, while breaking still goes through until BREAK_BLOCK
        // is off too.
        assertEquals(List.of("[host] place cancelled", "[host] hanging cancelled", "[host] block broken"),
                run("Steve place", "Steve hang", "Steve break"));
        off("BREAK_BLOCK");
        assertEquals(List.of("[host] break cancelled", "[host] unhanging cancelled"), run("Steve break", "Steve unhang"));
    }

    @Test
    void dropAndPickupFlagsHoldBackItems() {
        run("Steve give PAPER 2");
        assertPrinted(run("Steve drop"), "[host] dropped PAPER x2");
        assertPrinted(run("Steve pickup PAPER"), "[host] picked up PAPER x2");
        off("DROP_ITEM");
        assertEquals(List.of("[host] drop cancelled"), run("Steve drop"));
        // Picking up still works while only DROP_ITEM is off.
        assertPrinted(run("Steve pickup PAPER"), "[host] picked up");
        off("PICKUP_ITEM");
        assertEquals(List.of("[host] pickup cancelled"), run("Steve pickup PAPER"));
    }

    @Test
    void chatFlagOffReachesNoOne() {
        assertEquals(List.of("[Steve] <Steve> hello", "[Alex] <Steve> hello"), run("Steve chat hello"));
        off("CHAT");
        assertEquals(List.of("[host] chat cancelled"), run("Steve chat hello"));
    }

    @Test
    void pvpFlagOrLegacyModeLetsPlayersHitPlayers() {
        Player alex = Bukkit.getPlayerExact("Alex");
        assertEquals(List.of("[host] Alex health 20.0 -> 19.0"), run("Steve hit Alex"));
        off("PVP");
        assertEquals(List.of("[host] hit cancelled"), run("Steve hit Alex"));
        assertEquals(List.of("[host] hit cancelled"), run("Steve shoot Alex"));
        // Both the melee hit and the shot were cancelled, so Alex is still at 19.
        assertEquals(19.0, alex.getHealth());
        CustomConfig cu = CustomConfig.getConfigYml();
        // Turning MODES.PVP on lets hits through again even though FLAGS.PVP is still off.
        cu.getConfig().set("MODES.PVP", true);
        cu.save();
        assertEquals(List.of("[host] Alex health 19.0 -> 18.0"), run("Steve hit Alex"));
    }

    @Test
    void mobSpawnFlagOffStopsNaturalSpawnsButNotTheTool() {
        assertEquals(List.of("[host] spawned ZOMBIE in world"), run("spawn ZOMBIE"));
        off("MOB_SPAWN");
        assertEquals(List.of("[host] spawn cancelled: ZOMBIE in world"), run("spawn ZOMBIE"));
        // The host-side spawn is cancelled, but the plugin's own /mobspawn tool still spawns.
        assertEquals(List.of("[Steve] Spawned ZOMBIE!"), run("Steve /mobspawn ZOMBIE"));
    }
}
