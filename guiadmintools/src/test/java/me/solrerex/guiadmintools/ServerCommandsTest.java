/*
 * Checks the /servermanager subcommands, /fastflags, the screen-opening commands and tab
 * completion, with Steve as an operator and Alex joined without permissions. Some effects show
 * only through host lines: "show" prints the open screen's title, "chat" and "hit" act as a
 * player, and a reload is printed only after a "tick" line.
 */
package me.solrerex.guiadmintools;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** F1-F4 /servermanager, G1 /fastflags, the screen commands and tab completion. */
class ServerCommandsTest extends PluginTest {

    @BeforeEach
    void players() {
        run("join Steve op", "join Alex");
    }

    @Test
    void reloadRunsOnlyWithTheConfirmWord() {
        // Without the confirm word, only the usage line is printed.
        assertEquals(List.of("[Steve] Correct usage: /servermanager reload confirm"), run("Steve /servermanager reload"));
        List<String> out = run("Steve /servermanager reload confirm", "tick");
        assertPrinted(out, "[Steve] Reloading the server...");
        assertPrinted(out, "[host] reloaded");
        // /fly still answering shows the commands work again after the reload.
        assertPrinted(run("Steve /fly"), "[Steve] Fly: ON");
    }

    @Test
    void stopRunsOnlyWithTheConfirmWord() {
        assertEquals(List.of("[Steve] Correct usage: /servermanager stop confirm"), run("Steve /servermanager stop"));
        // The stop state is checked before confirming, so the word alone can be seen to cause the
        // stop.
        assertFalse(host.getServer().isStopped());
        assertPrinted(run("Steve /servermanager stop confirm"), "[Steve] Stopping the server...");
        assertTrue(host.getServer().isStopped());
    }

    @Test
    void whitelistToggles() {
        assertPrinted(run("Steve /servermanager whitelist"), "[Steve] Whitelist: ON");
        assertTrue(Bukkit.getServer().hasWhitelist());
        // While the whitelist is on, a player not on it is refused at join.
        assertPrinted(run("join Bob"), "[host] Bob is not whitelisted");
        assertPrinted(run("Steve /servermanager whitelist"), "[Steve] Whitelist: OFF");
        assertFalse(Bukkit.getServer().hasWhitelist());
    }

    @Test
    void colorcodeTranslatesChatOnlyWhenOnAndOnlyForHoldersOfTheNode() {
        // Alex holds the colorcode node and Bob does not.
        run("grant Alex admintools.colorcode", "join Bob");
        // While the feature is off, codes stay raw even for a holder of the node.
        assertPrinted(run("Alex chat &cHi"), "[Steve] <Alex> &cHi");
        assertPrinted(run("Steve /servermanager colorcode"), "[Steve] Color codes in chat: ON");
        assertPrinted(run("Alex chat &cHi"), "[Steve] <Alex> Hi");
        assertPrinted(run("Bob chat &cHi"), "[Steve] <Bob> &cHi");
        assertPrinted(run("Steve /servermanager colorcode"), "[Steve] Color codes in chat: OFF");
        assertPrinted(run("Alex chat &cHi"), "[Steve] <Alex> &cHi");
    }

    @Test
    void fastflagsTogglesAFlagAndRefusesBadInput() {
        // The first toggle printing OFF shows PvP starts on. The flag name is matched regardless
        // of case.
        assertEquals(List.of("[Steve] PvP: OFF"), run("Steve /fastflags pvp"));
        assertPrinted(run("Steve hit Alex"), "[host] hit cancelled");
        assertEquals(List.of("[Steve] PvP: ON"), run("Steve /fastflags PVP"));
        assertNotPrinted(run("Steve hit Alex"), "cancelled");
        // A name that is not a flag gets the error; zero or two arguments get the usage line.
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /fastflags fly"));
        String usage = "[Steve] Correct usage: /fastflags place_block | break_block | pvp | chat | mob_spawn | drop_item | pickup_item";
        assertEquals(List.of(usage), run("Steve /fastflags"));
        assertEquals(List.of(usage), run("Steve /fastflags pvp chat"));
    }

    @Test
    void screenCommandsOpenTheirScreens() {
        assertPrinted(run("Steve /effects", "Steve show"), "screen: \"ADD POTION EFFECT\"");
        assertPrinted(run("Steve close", "Steve /timeweather", "Steve show"), "screen: \"Time / Weather\"");
        assertPrinted(run("Steve close", "Steve /exp Alex", "Steve show"), "screen: \"EXPERIENCE\"");
        assertPrinted(run("Steve close", "Steve /myeq", "Steve show"), "screen: \"MY EQ\"");
    }

    @Test
    void tabCompletionOffersTheArgumentsEachCommandTakes() {
        // Each tab line prints one completion list. The first argument offers modes and the next
        // offers online players; clearinv adds "*", and stop offers only confirm.
        assertEquals(List.of("[tab] survival, creative, spectator, adventure"), run("Steve tab /gm "));
        assertEquals(List.of("[tab] Steve, Alex"), run("Steve tab /gamemode creative "));
        assertEquals(List.of("[tab] *, Steve, Alex"), run("Steve tab /clearinv "));
        assertEquals(List.of("[tab] reset, fly, walk"), run("Steve tab /speed "));
        assertEquals(List.of("[tab] reload, stop, whitelist, colorcode"), run("Steve tab /servermanager "));
        assertEquals(List.of("[tab] confirm"), run("Steve tab /servermanager stop "));
        assertEquals(List.of("[tab] place_block, break_block, pvp, chat, mob_spawn, drop_item, pickup_item"), run("Steve tab /fastflags "));
        assertEquals(List.of("[tab] world"), run("Steve tab /tpw "));
    }
}
