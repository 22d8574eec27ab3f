/*
 * Tests the world manager screens and /worldmanager subcommands: creating, deleting and renaming
 * worlds, and setting their spawn. Each change is checked in several places: the server's loaded
 * worlds, the world folder in the working directory, the List.<name> entry in Worlds.yml and the
 * plugin's registry from CustomWorldUtils. Names are typed through the anvil prompt, and screen
 * slots are fixed, for example 53 opens the create screen and 50 confirms.
 */
package me.solrerex.guiadmintools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** H1-H5 and A2: the world manager, creating, deleting, renaming a world and its spawn. */
class WorldManagerTest extends PluginTest {

    /**
     * Reads Worlds.yml fresh from disk on every call, so the assertions see what was saved, not
     * cached values.
     */
    private static YamlConfiguration worldsYml() {
        return YamlConfiguration.loadConfiguration(new File("plugins/GUIAdminTools/Worlds.yml"));
    }

    /**
     * Returns the registered world names in registry order.
     */
    private static List<String> registry() {
        return CustomWorldUtils.getWorlds().stream().map(CustomWorld::getName).toList();
    }

    /** Creates a NORMAL world through the create screen. */
    private List<String> create(String world) {
        // Creates a world with the default settings: open the create screen, click the name slot
        // 4, type the name, then confirm with slot 50. As Venus shows later, the defaults give a
        // NORMAL environment.
        return run("Steve /worldmanager create", "Steve click 4", "Steve anvil " + world, "Steve click 50");
    }

    @Test
    void createsAWorldFromTheCreateScreen() {
        run("join Steve op", "Steve /worldmanager");
        assertEquals("WORLD MANAGER", title("Steve"));
        run("Steve click 53");
        assertEquals("CREATE NEW WORLD", title("Steve"));
        // Confirming before a name is set is refused.
        assertPrinted(run("Steve click 50"), "[Steve] Wrong value!");

        run("Steve click 4", "Steve anvil Mars");
        assertEquals("NAME: Mars", name("Steve", 4));
        // These clicks change the type to FLAT and the environment to NETHER. Both choices are
        // checked on the live world and in Worlds.yml.
        run("Steve click 21", "Steve click 31");
        assertEquals("TYPE: FLAT", name("Steve", 21));
        assertPrinted(run("Steve click 50"), "[Steve] World Mars has been created!");

        World mars = Bukkit.getWorld("Mars");
        assertNotNull(mars);
        assertEquals(World.Environment.NETHER, mars.getEnvironment());
        assertEquals(WorldType.FLAT, mars.getWorldType());
        assertTrue(new File("Mars").isDirectory());
        YamlConfiguration yml = worldsYml();
        assertEquals("FLAT", yml.getString("List.Mars.Type"));
        assertEquals("NETHER", yml.getString("List.Mars.Environment"));
        // The stored spawn Y matches the spawn the new world actually got.
        assertEquals(mars.getSpawnLocation().getY(), yml.getDouble("List.Mars.Spawn.Y"));
        assertEquals("WORLD MANAGER", title("Steve"));
        // The manager lists the new world at slot 0.
        assertEquals("Mars", name("Steve", 0));

        run("Steve click 53", "Steve click 4");
        // A name differing only in case from Mars is refused. The name slot resets to NOT SET, and
        // the registry still holds a single world.
        assertPrinted(run("Steve anvil mars"), "[Steve] Wrong value!");
        assertEquals("NAME: NOT SET", name("Steve", 4));
        assertEquals(List.of("Mars"), registry());
    }

    @Test
    void spawnIsSetInsideTheWorldAndKeptOverARestart() {
        run("join Steve op");
        create("Mars");
        // The settings screen for an unregistered world is refused.
        assertPrinted(run("Steve /worldmanager settings Nope"), "[Steve] Wrong value!");
        run("Steve /worldmanager settings Mars");
        assertEquals("WORLD SETTINGS", title("Steve"));
        // Slot 12 sets the spawn only while the clicker stands in that world.
        assertPrinted(run("Steve click 12"), "[Steve] You are not in this world!");

        Player steve = Bukkit.getPlayerExact("Steve");
        steve.teleport(new Location(Bukkit.getWorld("Mars"), 12.5, 70, -30.5));
        assertPrinted(run("Steve click 12"), "[Steve] World spawn has been set!");
        // The player's position (12.5, 70, -30.5) becomes the spawn, both in Worlds.yml and on the
        // live world.
        assertEquals(-30.5, worldsYml().getDouble("List.Mars.Spawn.Z"));
        assertEquals(12.5, Bukkit.getWorld("Mars").getSpawnLocation().getX());
        run("Steve click 40");
        assertEquals("WORLD MANAGER", title("Steve"));

        // After a restart, Mars loads again with the saved spawn, and the registry still holds one
        // entry.
        restart();
        World mars = Bukkit.getWorld("Mars");
        assertNotNull(mars);
        assertEquals(new Location(mars, 12.5, 70, -30.5), mars.getSpawnLocation());
        assertEquals(List.of("Mars"), registry());
    }

    @Test
    void deletesAWorldFromSettingsOrByCommand() {
        run("join Steve op", "join Alex op");
        create("Mars");
        create("Venus");
        // /tpw matches Mars case-insensitively, which places the second player in the world about
        // to be deleted.
        assertPrinted(run("Alex /tpw mars"), "[Alex] Teleported to world mars!");
        assertEquals("Mars", Bukkit.getPlayerExact("Alex").getWorld().getName());

        run("Steve /worldmanager", "Steve click 0");
        assertEquals("WORLD SETTINGS", title("Steve"));
        // A plain click on 14 deletes nothing; only SHIFT_RIGHT does.
        run("Steve click 14");
        assertNotNull(Bukkit.getWorld("Mars"));
        assertPrinted(run("Steve click 14 SHIFT_RIGHT"), "[Steve] World Mars has been removed!");
        // The player inside Mars is moved to the default world before Mars is removed.
        assertEquals("world", Bukkit.getPlayerExact("Alex").getWorld().getName());
        assertNull(Bukkit.getWorld("Mars"));
        assertFalse(new File("Mars").exists());
        assertNull(worldsYml().get("List.Mars"));
        assertEquals("NORMAL", worldsYml().getString("List.Venus.Environment"));
        assertEquals("WORLD MANAGER", title("Steve"));
        assertEquals("Venus", name("Steve", 0));

        // The remove command also matches case-insensitively. Running it again fails because the
        // world is already gone.
        assertPrinted(run("Steve /worldmanager remove venus"), "[Steve] World Venus has been removed!");
        assertNull(Bukkit.getWorld("Venus"));
        assertFalse(new File("Venus").exists());
        assertEquals(List.of(), registry());
        assertNull(worldsYml().get("List.Venus"));
        assertPrinted(run("Steve /worldmanager remove Venus"), "[Steve] Wrong value!");
    }

    @Test
    void aWorldTheServerKeepsLoadedIsNotDeleted() throws IOException {
        // The default world gets a region folder and a Worlds.yml entry, so the plugin knows a
        // world that the server itself keeps loaded.
        assertTrue(new File("world/region").mkdirs());
        Files.writeString(new File("plugins/GUIAdminTools/Worlds.yml").toPath(),
                "List:\n  world:\n    Type: NORMAL\n    Environment: NORMAL\n    Spawn: {X: 0, Y: 65, Z: 0}\n");
        restart();
        run("join Steve op", "Steve /worldmanager settings world");
        // Both delete paths refuse this world, and its folder and registry entry stay.
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve click 14 SHIFT_RIGHT"));
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /worldmanager remove world"));
        assertNotNull(Bukkit.getWorld("world"));
        assertTrue(new File("world/region").isDirectory());
        assertEquals(List.of("world"), registry());
    }

    @Test
    void renamesAWorldAndKeepsItsPlayersAndSpawn() {
        run("join Steve op", "join Alex");
        create("Mars");
        create("Venus");
        World mars = Bukkit.getWorld("Mars");
        // A custom spawn and a player inside Mars are set up to check that both survive the
        // rename.
        mars.setSpawnLocation(new Location(mars, 3, 66, 4));
        Bukkit.getPlayerExact("Alex").teleport(new Location(mars, 5, 70, 5));

        run("Steve /worldmanager settings Mars", "Steve click 10");
        // Renaming to another registered name is refused.
        assertPrinted(run("Steve anvil Venus"), "[Steve] Wrong value!");
        // Renaming to the server's default world name leaves Mars and the registry unchanged.
        run("Steve /worldmanager settings Mars", "Steve click 10", "Steve anvil world");
        assertNotNull(Bukkit.getWorld("Mars"));
        assertEquals(List.of("Mars", "Venus"), registry());

        // Renaming to Ares moves the folder and the Worlds.yml entry. Ares takes Mars's place in
        // the registry, keeps the NORMAL type and spawn (3, 66, 4), and the player stays at (5,
        // 70, 5) inside it.
        run("Steve /worldmanager settings Mars", "Steve click 10", "Steve anvil Ares");
        World ares = Bukkit.getWorld("Ares");
        assertNotNull(ares);
        assertNull(Bukkit.getWorld("Mars"));
        assertTrue(new File("Ares").isDirectory());
        assertFalse(new File("Mars").exists());
        assertEquals(List.of("Ares", "Venus"), registry());
        YamlConfiguration yml = worldsYml();
        assertNull(yml.get("List.Mars"));
        assertEquals("NORMAL", yml.getString("List.Ares.Type"));
        assertEquals(4.0, yml.getDouble("List.Ares.Spawn.Z"));
        assertEquals(new Location(ares, 3, 66, 4), ares.getSpawnLocation());
        Player alex = Bukkit.getPlayerExact("Alex");
        assertEquals(new Location(ares, 5, 70, 5), alex.getLocation());
    }
}
