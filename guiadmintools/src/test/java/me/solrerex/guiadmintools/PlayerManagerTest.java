/*
 * Covers the player list, the settings screen for one player and the view of that player's
 * inventory, all driven by scripted run lines and by reading the open screen back. Small helpers
 * fetch a player by exact name, the top inventory of a viewer's screen, the first lore line
 * without colour codes, and the names on the heads in slots 0 to 35. The tests check sort and
 * filter order, paging, each settings button on online and offline targets, and permission
 * refusals. They also check that the screens' tasks are cancelled when a screen closes, switches
 * or loses its target.
 */
package me.solrerex.guiadmintools;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerInventoryGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** E1-E8 and D4/D5: the player list, a player's settings screen and the inventory view. */
class PlayerManagerTest extends PluginTest {

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    private static Inventory top(String viewer) {
        return player(viewer).getOpenInventory().getTopInventory();
    }

    /**
     * Stripping colour codes lets lore be compared as plain text; the slot must hold an item with
     * lore.
     */
    private static String lore(String viewer, int slot) {
        return StandInServer.strip(top(viewer).getItem(slot).getItemMeta().getLore().get(0));
    }

    /** The names of the heads in slots 0-35 of the open player list. */
    private static List<String> heads(String viewer) {
        List<String> heads = new ArrayList<>();
        for (int s = 0; s < 36; s++) {
            // Heads are named "--> name <--", so substring(4, length - 4) drops both arrows: "-->
            // Alex <--" has length 12 and gives characters 4 to 7, which is "Alex".
            String n = name(viewer, s);
            if (n != null && n.startsWith("--> ")) heads.add(n.substring(4, n.length() - 4));
        }
        return heads;
    }

    @Test
    void playerListSortsFiltersAndOpensSettings() {
        run("join Steve op", "join Zed", "join Bob", "join Alex", "quit Bob", "Steve /p");
        assertEquals("Player list 1/1", title("Steve"));
        // Bob has quit, so the default list holds only the online players, in A to Z order.
        assertEquals(List.of("Alex", "Steve", "Zed"), heads("Steve"));
        // Slot 38 reverses the sort.
        run("Steve click 38");
        assertEquals(List.of("Zed", "Steve", "Alex"), heads("Steve"));
        // Slot 42 cycles the filter: offline only, then everyone, then back to online; the
        // reversed order holds across the cycle.
        run("Steve click 42");
        assertEquals(List.of("Bob"), heads("Steve"));
        run("Steve click 42");
        assertEquals(List.of("Zed", "Steve", "Bob", "Alex"), heads("Steve"));
        run("Steve click 42");
        assertEquals(List.of("Zed", "Steve", "Alex"), heads("Steve"));

        // Slot 0 opens the settings of the first head, here Zed because the list is reversed; slot
        // 40 then steps back one screen at a time.
        run("Steve click 0");
        assertEquals("PLAYER Zed", title("Steve"));
        run("Steve click 40");
        assertEquals("Player list 1/1", title("Steve"));
        run("Steve click 40");
        assertEquals("GUI ADMIN TOOLS FREE", title("Steve"));
    }

    @Test
    void playerListPagesBy36() {
        run("join Steve op");
        // With Steve this makes 38 players: 36 on page 1 and 2 on page 2. %02d keeps the names P00
        // to P36 sorting in number order.
        for (int i = 0; i < 37; i++) {
            run(String.format("join P%02d", i));
        }
        run("Steve /player");
        assertEquals("Player list 1/2", title("Steve"));
        assertEquals(36, heads("Steve").size());
        // Slot 36 is a blank filler on the first page, and slot 44 is blank on the last page; on
        // page 2, slot 36 goes back.
        assertEquals(" ", name("Steve", 36));
        run("Steve click 44");
        assertEquals("Player list 2/2", title("Steve"));
        // Page 2 holds the rest in A to Z order, with P sorting before S.
        assertEquals(List.of("P36", "Steve"), heads("Steve"));
        assertEquals(" ", name("Steve", 44));
        run("Steve click 36");
        assertEquals("P00", heads("Steve").get(0));
    }

    @Test
    void playerCommandOpensSettingsThatFollowTheTarget() {
        run("join Steve op", "join Alex");
        // An unknown name gets the not-online message instead of a screen.
        assertPrinted(run("Steve /player Nobody"), "[Steve] This player is not online!");
        run("Steve /player Alex");
        assertEquals("PLAYER Alex", title("Steve"));
        assertEquals("--> Alex <--", name("Steve", 4));
        assertTrue(lore("Steve", 4).startsWith("PING: "));
        // The open screen is refreshed after Alex quits, so the head and slot 10 show OFFLINE
        // without the screen being reopened.
        run("quit Alex");
        assertEquals("OFFLINE", lore("Steve", 4));
        assertEquals("OFFLINE", lore("Steve", 10));
    }

    @Test
    void actionsOnAnOnlinePlayer() {
        run("join Steve op", "join Alex", "Steve /player Alex");
        Player alex = player("Alex");
        Player steve = player("Steve");
        // Alex and Steve are moved apart first so the effect of the teleport buttons shows on the
        // x coordinate.
        alex.teleport(new Location(alex.getWorld(), 100, 70, 100));
        assertPrinted(run("Steve click 19"), "[Steve] Teleported to Alex!");
        assertEquals(100, steve.getLocation().getX());
        steve.teleport(new Location(steve.getWorld(), -5, 65, 7));
        assertPrinted(run("Steve click 20"), "[Steve] Alex has been teleported to you!");
        assertEquals(-5, alex.getLocation().getX());

        alex.setHealth(4);
        alex.setFoodLevel(3);
        assertPrinted(run("Steve click 14"), "[Steve] Alex has been healed!");
        assertEquals(20, alex.getHealth());
        assertEquals(20, alex.getFoodLevel());

        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        Damageable meta = (Damageable) sword.getItemMeta();
        meta.setDamage(300);
        sword.setItemMeta(meta);
        alex.getInventory().setItem(3, sword);
        // Repair tells both players, and the sword's damage of 300 goes back to 0.
        List<String> out = run("Steve click 33");
        assertPrinted(out, "[Alex] Your items have been repaired!");
        assertPrinted(out, "[Steve] Items of Alex have been repaired!");
        assertEquals(0, ((Damageable) alex.getInventory().getItem(3).getItemMeta()).getDamage());

        assertPrinted(run("Steve click 31"), "[Steve] Inventory of Alex has been cleared!");
        assertNull(alex.getInventory().getItem(3));

        // Kill and kick come last because the kick removes Alex from the server.
        assertPrinted(run("Steve click 10"), "[Steve] Alex has been killed!");
        assertEquals(0, alex.getHealth());

        out = run("Steve click 11");
        assertPrinted(out, "Alex was kicked: You're kicked!");
        assertPrinted(out, "[Steve] Alex has been kicked!");
        assertNull(player("Alex"));
    }

    @Test
    void togglesRedrawTheirButtonSoASecondClickTurnsThemBack() {
        run("join Steve op", "join Alex", "Steve /player Alex");
        Player alex = player("Alex");

        // Each toggle button is redrawn after a click, so the second click reverses the first.
        assertPrinted(run("Steve click 16"), "[Steve] God mode of Alex: ON");
        assertTrue(alex.isInvulnerable());
        assertPrinted(run("Steve click 16"), "[Steve] God mode of Alex: OFF");
        assertFalse(alex.isInvulnerable());

        List<String> out = run("Steve click 15");
        assertPrinted(out, "[Alex] Fly: ON");
        assertPrinted(out, "[Steve] Fly of Alex: ON");
        assertTrue(alex.getAllowFlight());
        assertPrinted(run("Steve click 15"), "[Steve] Fly of Alex: OFF");
        assertFalse(alex.getAllowFlight());

        out = run("Steve click 24");
        assertPrinted(out, "[Alex] You are now an operator!");
        assertPrinted(out, "[Steve] Alex is now an operator!");
        assertTrue(alex.isOp());
        out = run("Steve click 24");
        assertPrinted(out, "[Alex] You are no longer an operator!");
        assertFalse(alex.isOp());

        run("Steve click 22");
        assertTrue(alex.isWhitelisted());
        run("Steve click 22");
        assertFalse(alex.isWhitelisted());

        // Slot 25 opens the experience screen.
        run("Steve click 25");
        assertEquals("EXPERIENCE", title("Steve"));
    }

    @Test
    void banKicksAndKeepsOutUntilUnbanned() {
        run("join Steve op", "join Alex", "Steve /player Alex");
        // Ban kicks Alex with NO REASON and relabels the button UNBAN; while banned, Alex cannot
        // join.
        assertPrinted(run("Steve click 12"), "Alex was kicked: NO REASON!");
        assertTrue(Bukkit.getOfflinePlayer(StandInServer.offlineUuid("Alex")).isBanned());
        assertEquals("UNBAN", name("Steve", 12));
        assertPrinted(run("join Alex"), "Alex is banned");

        run("Steve click 12");
        assertEquals("BAN", name("Steve", 12));
        assertPrinted(run("join Alex"), "Alex joined");
    }

    @Test
    void offlinePlayerCanBeBannedOppedAndWhitelistedButNotKilled() {
        // Alex has quit, so the settings screen is for an offline player.
        run("join Steve op", "join Alex", "quit Alex", "Steve /player Alex");
        var alex = Bukkit.getOfflinePlayer(StandInServer.offlineUuid("Alex"));
        // Kill, kick and heal need an online target: they print nothing for Steve and no error.
        List<String> out = run("Steve click 10", "Steve click 11", "Steve click 14");
        assertNotPrinted(out, "[Steve]");
        assertNotPrinted(out, "error");

        // Ban, op and whitelist still work on the offline record, and the ban stops Alex from
        // rejoining.
        run("Steve click 12");
        assertTrue(alex.isBanned());
        assertPrinted(run("Steve click 24"), "[Steve] Alex is now an operator!");
        assertTrue(alex.isOp());
        run("Steve click 22");
        assertTrue(alex.isWhitelisted());
        assertPrinted(run("join Alex"), "Alex is banned");
    }

    @Test
    void refusedToolsSendNoPermissionOnce() {
        run("join Steve", "join Alex");
        assertPrinted(run("Steve /player"), "[Steve] You don't have permission!");
        // The player.maingui node opens the settings screen but grants none of its buttons.
        run("grant Steve admintools.command.player.maingui", "Steve /player Alex");
        assertEquals("PLAYER Alex", title("Steve"));

        // Each refused button must print the refusal exactly once, and Alex's health and op state
        // stay untouched.
        for (int slot : new int[] {10, 12, 16, 22, 24, 29}) {
            List<String> out = run("Steve click " + slot);
            assertEquals(1, out.stream().filter(l -> l.contains("You don't have permission!")).count(), () -> slot + ": " + out);
        }
        assertEquals(20, player("Alex").getHealth());
        assertFalse(player("Alex").isOp());

        run("grant Steve admintools.tools.player.kill", "grant Steve admintools.tools.player.op");
        assertPrinted(run("Steve click 10"), "[Steve] Alex has been killed!");
        // Op needs admintools.set.op as well as the tool node.
        assertPrinted(run("Steve click 24"), "[Steve] You don't have permission!");
        run("grant Steve admintools.set.op");
        assertPrinted(run("Steve click 24"), "[Steve] Alex is now an operator!");
    }

    @Test
    void inventoryViewEditsTheTargetsInventory() {
        run("join Steve op", "join Alex", "Alex give ARROW 3", "Steve /player Alex");
        PlayerSettingsGUI settings = (PlayerSettingsGUI) top("Steve").getHolder();
        // Opening the inventory view cancels the settings screen's task.
        run("Steve click 29");
        assertTrue(settings.getRunnable().isCancelled());
        assertEquals("INVENTORY Alex", title("Steve"));
        Inventory alexInv = player("Alex").getInventory();

        // View slot 0 is Alex's slot 0, where the three arrows were given: the click lifts them to
        // Steve's cursor, and clicking slot 20 puts them down in Alex's slot 20.
        run("Steve click 0");
        assertNull(alexInv.getItem(0));
        run("Steve click 20");
        assertEquals(new ItemStack(Material.ARROW, 3), alexInv.getItem(20));
        // After a tick, the view shows items Alex gained since it opened.
        run("Alex give SNOWBALL 2", "tick");
        assertEquals(new ItemStack(Material.SNOWBALL, 2), top("Steve").getItem(0));
        player("Alex").getInventory().setArmorContents(new ItemStack[] {null, null, null, new ItemStack(Material.IRON_HELMET)});
        // Slot 39 of the view maps to Alex's helmet, index 3 of the armour contents.
        run("tick", "Steve click 39");
        assertNull(player("Alex").getInventory().getArmorContents()[3]);

        // Slot 45 is a blank filler: clicking it leaves the helmet on the cursor and the filler in
        // place.
        run("Steve click 45");
        assertEquals(" ", name("Steve", 45));
        assertEquals(new ItemStack(Material.IRON_HELMET), player("Steve").getOpenInventory().getCursor());

        PlayerInventoryGUI view = (PlayerInventoryGUI) top("Steve").getHolder();
        // When the target quits, the view closes for Steve and its task is cancelled; later ticks
        // log no exception.
        run("quit Alex", "tick");
        assertFalse(((StandInPlayer) player("Steve")).hasScreenOpen());
        assertTrue(view.getRunnable().isCancelled());
        assertNotPrinted(run("tick 5"), "exception");
    }

    @Test
    void settingsTaskStopsWhenTheScreenCloses() {
        run("join Steve op", "join Alex", "Steve /player Alex");
        PlayerSettingsGUI settings = (PlayerSettingsGUI) top("Steve").getHolder();
        // Closing the settings screen cancels its task, so Alex quitting and further ticks raise
        // no exception.
        run("Steve close");
        assertTrue(settings.getRunnable().isCancelled());
        assertNotPrinted(run("quit Alex", "tick 5"), "exception");
    }
}
