/*
 * Tests /top, /tpw, /tppos, /tp and /tptome. Players are placed directly with at, commands are run
 * as the op player, and the final world name and coordinates are compared with assertAt. The
 * non-op player is only ever moved by the op player's commands.
 */
package me.solrerex.guiadmintools;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** D1-D5: /top, /tpw, /tppos, /tp and /tptome. */
class TeleportTest extends PluginTest {

    private Player steve;
    private Player alex;

    @BeforeEach
    void players() {
        run("join Steve op", "join Alex");
        steve = Bukkit.getPlayerExact("Steve");
        alex = Bukkit.getPlayerExact("Alex");
    }

    /**
     * Teleports directly, without the plugin, to give a known starting point.
     */
    private static void at(Player p, World w, double x, double y, double z) {
        p.teleport(new Location(w, x, y, z));
    }

    /**
     * Compares the world name and x, y and z as one list, ignoring yaw and pitch, so a mismatch
     * shows all four values together.
     */
    private static void assertAt(Player p, World w, double x, double y, double z) {
        Location l = p.getLocation();
        assertEquals(List.of(w.getName(), x, y, z), List.of(l.getWorld().getName(), l.getX(), l.getY(), l.getZ()));
    }

    @Test
    void topLiftsSelfOrAnotherOntoTheHighestBlock() {
        World w = steve.getWorld();
        // /top keeps the fractional x and z and sets y one above the highest block. That column is
        // (10, -4), because -3.5 floors to -4.
        at(steve, w, 10.5, 120, -3.5);
        assertPrinted(run("Steve /top"), "[Steve] Teleported to the top!");
        assertAt(steve, w, 10.5, w.getHighestBlockYAt(10, -4) + 1, -3.5);

        at(alex, w, 4, 5, 4);
        List<String> out = run("Steve /top Alex");
        assertPrinted(out, "[Alex] Teleported to the top!");
        assertPrinted(out, "[Steve] Alex has been teleported to the top!");
        assertAt(alex, w, 4, w.getHighestBlockYAt(4, 4) + 1, 4);
        // A name that is not online gets a refusal and moves nobody.
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /top Bob"));
    }

    @Test
    void tpwSendsSelfOrAnotherToAWorldSpawn() {
        // The spawn at (7.8, 70, -2.2) lands players at (7, 70, -3), with x and z floored to the
        // block. The name "nether" still finds the world "Nether", and the reply echoes the name
        // as typed.
        World nether = Bukkit.createWorld(new WorldCreator("Nether"));
        nether.setSpawnLocation(new Location(nether, 7.8, 70, -2.2));
        assertPrinted(run("Steve /tpw nether"), "[Steve] Teleported to world nether!");
        assertAt(steve, nether, 7, 70, -3);

        List<String> out = run("Steve /tpw Nether Alex");
        assertPrinted(out, "[Alex] Teleported to world Nether!");
        assertPrinted(out, "[Steve] Alex has been teleported to world Nether!");
        assertAt(alex, nether, 7, 70, -3);
        // An unknown world gives Wrong value, and an unknown target player gives the not-online
        // reply.
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /tpw nowhere"));
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /tpw world Bob"));
    }

    @Test
    void tpposMovesToCoordinatesOrRefusesABadNumber() {
        World w = steve.getWorld();
        // The reply repeats the coordinates as typed, and the fractional x is kept.
        assertPrinted(run("Steve /tppos 12.5 80 -4"), "[Steve] Teleported to 12.5 80 -4!");
        assertAt(steve, w, 12.5, 80, -4);
        // A word and NaN are both refused, and the player stays where the valid call put them.
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /tppos 1 up 3"));
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /tppos 1 NaN 3"));
        assertAt(steve, w, 12.5, 80, -4);
    }

    @Test
    void tpGoesToAPlayerAndTptomeBringsOne() {
        World w = steve.getWorld();
        at(alex, w, 30, 64, 30);
        // /tp moves the sender onto the target's exact position.
        assertPrinted(run("Steve /tp Alex"), "[Steve] Teleported to Alex!");
        assertAt(steve, w, 30, 64, 30);

        at(steve, w, -8, 64, 2);
        // /tptome moves the target onto the sender's position, and only the sender gets a reply.
        assertPrinted(run("Steve /tptome Alex"), "[Steve] Alex has been teleported to you!");
        assertAt(alex, w, -8, 64, 2);
    }
}
