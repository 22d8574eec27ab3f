package me.solrerex.guiadmintools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import me.solrerex.guiadmintools.Items.MainMenuItems;
import me.solrerex.guiadmintools.Items.ServerManagerItems;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerDataUtils;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Host;
import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Starts the plugin on the stand-in host, in the working directory (target/test-server, set by
 * the pom) as a real server runs, and acts through host lines.
 */
public abstract class PluginTest {

    protected Host host;
    protected File folder;

    @BeforeEach
    void startServer() throws IOException {
        folder = new File("").getAbsoluteFile();
        if (!folder.getName().equals("test-server")) {
            throw new IllegalStateException("tests run in a folder named test-server, not " + folder);
        }
        try (Stream<Path> files = Files.walk(folder.toPath())) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(folder.toPath())).forEach(p -> p.toFile().delete());
        }
        restart();
    }

    /** Stops the server and starts a new one in the same folder; returns what enabling printed. */
    protected List<String> restart() {
        if (host != null) {
            host.stop();
        }
        // The plugin keeps these registries in static fields, which one JVM shares between tests.
        PlayerDataUtils.players.clear();
        CustomWorldUtils.getWorlds().clear();
        MainMenuItems.kickers.clear();
        ServerManagerItems.reloader.clear();
        ServerManagerItems.stopper.clear();
        host = new Host(folder);
        host.loadPluginFromClasspath();
        return host.takeOutput();
    }

    @AfterEach
    void stopServer() {
        host.stop();
    }

    /** Runs the lines in order and returns everything they printed. */
    protected List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            out.addAll(host.run(line));
        }
        return out;
    }

    /** The title of the viewer's open screen, colours stripped. */
    protected static String title(String viewer) {
        return title(Bukkit.getPlayerExact(viewer));
    }

    protected static String title(Player p) {
        return StandInServer.strip(p.getOpenInventory().getTitle());
    }

    /** The display name of the item in a slot of the viewer's open screen, colours stripped. */
    protected static String name(String viewer, int slot) {
        ItemStack item = Bukkit.getPlayerExact(viewer).getOpenInventory().getTopInventory().getItem(slot);
        return item == null ? null : StandInServer.strip(item.getItemMeta().getDisplayName());
    }

    /** Asserts that some printed line contains the text. */
    protected static void assertPrinted(List<String> out, String text) {
        assertTrue(out.stream().anyMatch(l -> l.contains(text)), () -> "no line with \"" + text + "\" in " + out);
    }

    protected static void assertNotPrinted(List<String> out, String text) {
        assertFalse(out.stream().anyMatch(l -> l.contains(text)), () -> "a line with \"" + text + "\" in " + out);
    }
}
