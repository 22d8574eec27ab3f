/*
 * Tests plugin start-up: the enable log and its order, permission refusals for every command,
 * migration of old Config.yml and Messages.yml, player records kept across a restart, and the
 * update check on join. Files are written into the data folder before restart(), which enables the
 * plugin again and returns what was printed.
 */
package me.solrerex.guiadmintools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;


import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Enabling, the config and messages files, the player registry and the update check. */
class StartTest extends PluginTest {

    /**
     * This is the plugin's data folder inside the test server folder.
     */
    private File data() {
        return new File(folder, "plugins/GUIAdminTools");
    }

    /**
     * Replaces a file in the data folder. Its directory must already exist, since
     * Files.writeString does not create it.
     */
    private void write(String file, String text) throws IOException {
        Files.writeString(new File(data(), file).toPath(), text);
    }

    /**
     * Returns the index of the first line containing the text. If no line matches, it fails with
     * the whole output, so the order checks report what was actually printed.
     */
    private int index(List<String> out, String text) {
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i).contains(text)) return i;
        }
        throw new AssertionError("no line with \"" + text + "\" in " + out);
    }

    @Test
    void enablePrintsItsStepsInOrderAndKeepsCurrentFiles() {
        // Both files exist from the first enable, before any restart.
        assertTrue(new File(data(), "Config.yml").isFile());
        assertTrue(new File(data(), "Messages.yml").isFile());
        List<String> out = restart();
        int banner = index(out, "[console] -----GUI ADMIN TOOLS FREE-----");
        assertTrue(banner < index(out, "LOADED ALL SERVICES"));
        assertTrue(index(out, "LOADED ALL SERVICES") < index(out, "LOADED METRICS"));
        assertTrue(index(out, "LOADED METRICS") < index(out, "NO JoinLeaveManager"));
        // Without network access the update check only logs that it failed. Current files are not
        // rewritten, so no UPDATED line appears.
        assertPrinted(out, "[INFO] [GUIAdminTools] Unable to check for updates");
        assertNotPrinted(out, "UPDATED");
    }

    @Test
    void everyCommandAndAliasAnswersAndRefusesAPlayerWithoutItsNode() {
        // The list includes the aliases gm, p and repairitems. Some commands carry arguments.
        String[] lines = {"admintools", "fly", "god", "gamemode", "heal", "worldmanager", "speed 5", "player", "repair",
                "workbench", "kickall", "effects", "timeweather", "servermanager", "mobspawn", "top", "tppos 1 2 3",
                "tpw world", "tp Steve", "tptome Steve", "exp", "myeq", "fastflags pvp", "clearinv", "clearchat",
                "cleararrows", "gm", "p", "repairitems"};
        run("join Steve op", "join Alex");
        for (String line : lines) {
            // The third argument labels a failure with the command that answered wrongly.
            assertEquals(List.of("[Alex] You don't have permission!"), run("Alex /" + line), line);
        }
    }

    @Test
    void oldConfigKeepsItsValuesAndGainsTheVersion() throws IOException {
        // This old config has no CfgVersion. After the restart it gains version 1.0, keeps
        // colorCode true and FLAGS.CHAT false, and gets the missing FLAGS.PVP at its default true.
        write("Config.yml", "colorCode: true\nFLAGS:\n  CHAT: false\n");
        assertPrinted(restart(), "Config.yml WAS UPDATED SUCCESSFUL!");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(data(), "Config.yml"));
        assertEquals(1.0, cfg.getDouble("CfgVersion"));
        assertTrue(cfg.getBoolean("colorCode"));
        assertFalse(cfg.getBoolean("FLAGS.CHAT"));
        assertTrue(cfg.getBoolean("FLAGS.PVP"));
        // The kept CHAT false flag is honoured: chat is cancelled.
        assertPrinted(run("join Steve op", "Steve chat hi"), "[host] chat cancelled");
    }

    @Test
    void olderMessagesKeepEditedTextAndUnversionedOnesAreReplaced() throws IOException {
        // A file at version 1.8 keeps its edited FLY text, gains the missing GOD message and is
        // raised to 1.9.
        write("Messages.yml", "CfgVersion: 1.8\nMESSAGES:\n  FLY: '&bFlight %SET%'\n");
        assertPrinted(restart(), "Messages.yml WAS UPDATED SUCCESSFUL!");
        List<String> out = run("join Steve op", "Steve /fly", "Steve /god");
        assertPrinted(out, "[Steve] Flight ON");
        assertPrinted(out, "[Steve] God mode: ON");
        assertEquals(1.9, YamlConfiguration.loadConfiguration(new File(data(), "Messages.yml")).getDouble("CfgVersion"));

        // A messages file without a version is replaced whole, so FLY falls back to its default
        // wording.
        write("Messages.yml", "MESSAGES:\n  FLY: '&bFlight %SET%'\n");
        restart();
        assertPrinted(run("join Steve op", "Steve /fly"), "[Steve] Fly: ON");
    }

    @Test
    void aJoinedPlayerIsKnownAfterARestart() {
        // A non-op player joins before the restart. Afterwards, tab completion and /player still
        // find that player, so the record was loaded from disk.
        run("join Steve");
        restart();
        List<String> out = run("join Alex op", "Alex tab /player ", "Alex /player Steve", "Alex show");
        assertPrinted(out, "[tab] Steve");
        assertPrinted(out, "screen: \"PLAYER Steve\"");
    }

    @Test
    void aPlayerFileWithoutNickBreaksNoLookup() throws IOException {
        // This player file has a UUID but no nick. Lookups after the restart must not raise an
        // error in an event handler.
        write("PlayerData/11111111-2222-3333-4444-555555555555.yml", "UUID: 11111111-2222-3333-4444-555555555555\n");
        restart();
        List<String> out = run("join Steve op", "Steve /player Steve", "Steve show");
        assertNotPrinted(out, "Could not pass");
        assertPrinted(out, "screen: \"PLAYER Steve\"");
    }

    @Test
    void updateCheckOnJoinOnlyForHoldersOfTheNodeAndSilentWithoutNetwork() {
        // The op player's join triggers the check, whose result goes only to the log, not to that
        // player. A non-op join triggers no check.
        List<String> op = run("join Steve op");
        assertPrinted(op, "Unable to check for updates");
        assertNotPrinted(op, "[Steve]");
        assertNotPrinted(run("join Alex"), "Unable to check for updates");
    }
}
