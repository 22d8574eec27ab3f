/*
 * Drives the plugin's screens by host lines such as "Steve click 51 LEFT", then checks the result
 * on the Bukkit player, in the open top inventory, in the printed lines or, for the effects
 * screen, through its PotionEffectsGUI holder. JUnit runs the inherited setup first, so each test
 * gets a freshly emptied folder and a new server before the setup here joins Steve as an operator.
 * Slot numbers and click kinds follow each screen's layout, and every test reads the result of one
 * click before making the next.
 */
package me.solrerex.guiadmintools;

import java.io.File;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.PotionEffectsGUI;
import me.solrerex.guiadmintools.handlers.ExperienceHandler;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** C4, C13, C14, C16, C17: the screens a player uses on himself. */
class ScreensTest extends PluginTest {

    /**
     * Looked up again for every test, because each test builds a new server with new player
     * objects.
     */
    private Player steve;

    @BeforeEach
    void steve() {
        run("join Steve op");
        steve = Bukkit.getPlayerExact("Steve");
    }

    /**
     * Returns the raw item, or null for an empty slot; the armor test relies on that null to show
     * a cleared preview.
     */
    static ItemStack slot(Player p, int slot) {
        return p.getOpenInventory().getTopInventory().getItem(slot);
    }

    /** Name and lore of a slot of the open screen, colours stripped. */
    static String icon(Player p, int slot) {
        return icon(p.getOpenInventory().getTopInventory(), slot);
    }

    /**
     * An empty slot makes getItem return null, so this fails on it. Lore lines are joined after
     * the name with " | ", so "LEVEL: 10 |   | LEFT + | RIGHT -" is one name followed by three
     * lore lines.
     */
    static String icon(Inventory inv, int slot) {
        ItemStack item = inv.getItem(slot);
        return StandInServer.strip(item.getItemMeta().getDisplayName()
                + (item.getItemMeta().hasLore() ? " | " + String.join(" | ", item.getItemMeta().getLore()) : ""));
    }

    @Test
    void gameModeButtonsSetOwnModeAndBackOpensMenu() {
        run("Steve /gamemode");
        assertEquals("Game Modes", title(steve));
        // Buttons and modes are paired by index: 13 creative, 22 spectator, 14 adventure, 12
        // survival. Slot 40 is the back button to the main menu.
        int[] slots = {13, 22, 14, 12};
        GameMode[] modes = {GameMode.CREATIVE, GameMode.SPECTATOR, GameMode.ADVENTURE, GameMode.SURVIVAL};
        for (int i = 0; i < slots.length; i++) {
            run("Steve click " + slots[i]);
            assertEquals(modes[i], steve.getGameMode());
        }
        run("Steve click 40");
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
    }

    @Test
    void potionEffectIsAddedAtScreenLevelAndTimeAndRemoved() {
        // Two left clicks on the level button raise the amplifier from 0 to 2 before slot 0, the
        // SPEED icon, is clicked. The duration is still the screen's starting value of 30 seconds.
        run("Steve /effects", "Steve click 51 LEFT", "Steve click 51 LEFT");
        assertPrinted(run("Steve click 0 LEFT"), "[Steve] Effect SPEED added!");
        PotionEffect speed = steve.getPotionEffect(PotionEffectType.SPEED);
        assertEquals(2, speed.getAmplifier());
        // 30 seconds are 600 ticks; the click's own tick has passed since.
        assertEquals(599, speed.getDuration());
        assertPrinted(run("Steve click 15 LEFT"), "Effect NIGHT VISION added!");

        // A right click removes an effect and prints nothing. Slot 1's effect was never added, so
        // that click has nothing to remove, and the single effect left is NIGHT VISION.
        assertEquals(List.of(), run("Steve click 0 RIGHT", "Steve click 1 RIGHT"));
        assertNull(steve.getPotionEffect(PotionEffectType.SPEED));
        assertEquals(1, steve.getActivePotionEffects().size());

        // Slot 45 switches the duration to endless before slot 2 is clicked, so HASTE is added as
        // an infinite effect rather than one with a tick count.
        run("Steve click 45 LEFT", "Steve click 2 LEFT");
        assertTrue(steve.getPotionEffect(PotionEffectType.HASTE).isInfinite());
        assertPrinted(run("Steve click 53"), "[Steve] All effects have been removed!");
        assertTrue(steve.getActivePotionEffects().isEmpty());
        run("Steve click 49");
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
    }

    @Test
    void potionLevelAndDurationKeepTheirBounds() {
        run("Steve /effects");
        // The holder keeps the level and duration between clicks, so its getters show the stored
        // values, not just what the icons display.
        PotionEffectsGUI gui = (PotionEffectsGUI) steve.getOpenInventory().getTopInventory().getHolder();
        for (int i = 0; i < 12; i++) {
            run("Steve click 51 LEFT");
        }
        // Twelve raises stop at amplifier 9, which the icon shows as level 10 because it adds one.
        // The twelve lowers that follow stop at 0.
        assertEquals(9, gui.getAmplifier());
        assertEquals("LEVEL: 10 |   | LEFT + | RIGHT -", icon(steve, 51));
        for (int i = 0; i < 12; i++) {
            run("Steve click 51 RIGHT");
        }
        assertEquals(0, gui.getAmplifier());

        // plus: 1, 10, 100, 1000; minus the same, floored at 0 and only while above 1
        run("Steve click 46 LEFT", "Steve click 46 RIGHT", "Steve click 46 SHIFT_LEFT", "Steve click 46 SHIFT_RIGHT");
        // Starting from 30: 30 + 1 + 10 + 100 + 1000 = 1141.
        assertEquals(1141, gui.getDuration());
        run("Steve click 47 SHIFT_RIGHT", "Steve click 47 SHIFT_LEFT", "Steve click 47 RIGHT", "Steve click 47 LEFT");
        // 1141 − 1000 − 100 − 10 − 1 steps through 141, 41 and 31, back to 30.
        assertEquals(30, gui.getDuration());
        run("Steve click 47 SHIFT_LEFT");
        // 30 − 100 would be −70, so the value is floored to 0.
        assertEquals(0, gui.getDuration());
        run("Steve click 46 LEFT", "Steve click 47 LEFT");
        // +1 gives 1, then the −1 is refused because 1 is not above 1.
        assertEquals(1, gui.getDuration());
        assertEquals("DURATION: 1s |   | LEFT INFINITE | + / - TIMED", icon(steve, 45));

        // endless, then plus makes it timed again
        run("Steve click 45 LEFT");
        assertTrue(gui.isInfinity());
        assertTrue(icon(steve, 45).startsWith("DURATION: INFINITE"));
        run("Steve click 46 LEFT");
        assertFalse(gui.isInfinity());
        assertTrue(icon(steve, 45).startsWith("DURATION: 2s"));

        // the cap is checked before adding
        for (int i = 0; i < 1001; i++) {
            run("Steve click 46 SHIFT_RIGHT");
        }
        // 2 + 1000 × 1000 = 1,000,002, so exactly one of the 1001 additions was refused, and the
        // accepted total ends above the limit by less than one step.
        assertEquals(1000002, gui.getDuration());
    }

    @Test
    void armorCreatorPutsOnSetsAndPiecesAndRedrawsPreview() {
        // Slot 20 of the main menu opens the armor creator.
        run("Steve /admintools", "Steve click 20");
        assertEquals("NEW SET", title(steve));
        PlayerInventory inv = steve.getInventory();
        // A double click on a set icon puts on all four pieces, and the preview column shows them,
        // with the boots in slot 36.
        run("Steve click 13 DOUBLE_CLICK");
        assertEquals(Material.IRON_HELMET, inv.getHelmet().getType());
        assertEquals(Material.IRON_CHESTPLATE, inv.getChestplate().getType());
        assertEquals(Material.IRON_LEGGINGS, inv.getLeggings().getType());
        assertEquals(Material.IRON_BOOTS, inv.getBoots().getType());
        assertEquals(Material.IRON_BOOTS, slot(steve, 36).getType());

        // On a set icon, left, right, shift-left and shift-right put on only the helmet,
        // chestplate, leggings and boots respectively. The boots stay iron until the last of these
        // clicks.
        run("Steve click 15 LEFT");
        assertEquals(Material.DIAMOND_HELMET, inv.getHelmet().getType());
        run("Steve click 15 RIGHT");
        assertEquals(Material.DIAMOND_CHESTPLATE, inv.getChestplate().getType());
        run("Steve click 15 SHIFT_LEFT");
        assertEquals(Material.DIAMOND_LEGGINGS, inv.getLeggings().getType());
        assertEquals(Material.IRON_BOOTS, inv.getBoots().getType());
        run("Steve click 15 SHIFT_RIGHT");
        assertEquals(Material.DIAMOND_BOOTS, inv.getBoots().getType());
        assertEquals(Material.DIAMOND_HELMET, slot(steve, 9).getType());
        assertEquals(Material.DIAMOND_LEGGINGS, slot(steve, 27).getType());

        // Slot 45 takes all armor off and empties every preview slot in 9, 18, 27 and 36.
        run("Steve click 45");
        for (int s : new int[]{9, 18, 27, 36}) {
            assertNull(slot(steve, s));
        }
        assertNull(inv.getHelmet());
        assertNull(inv.getBoots());
        run("Steve click 49");
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
    }

    @Test
    void experienceScreenGivesResetsAndSetsThroughPrompt() {
        run("Steve /exp");
        assertPrinted(run("Steve click 21 LEFT"), "[Steve] Gave 1 experience to Steve!");
        // Slot 21 gives 1, 10, 100 and 1000 for left, right, shift-left and shift-right: 1 + 10 +
        // 100 + 1000 = 1111. The icon in slot 13 shows the total.
        run("Steve click 21 RIGHT", "Steve click 21 SHIFT_LEFT", "Steve click 21 SHIFT_RIGHT");
        assertEquals(1111, steve.getTotalExperience());
        assertTrue(icon(steve, 13).contains("TOTAL EXP: 1111"));

        // Clicking the total icon resets both the experience and the level to 0.
        run("Steve click 13");
        assertEquals(0, steve.getTotalExperience());
        assertEquals(0, steve.getLevel());

        run("Steve click 23");
        assertEquals("SET EXP", title(steve));
        // "anvil 350" submits the prompt text. The plugin sets the total, reopens the EXPERIENCE
        // screen and refreshes its icon.
        assertPrinted(run("Steve anvil 350"), "[Steve] Experience of Steve set to 350!");
        assertEquals(350, steve.getTotalExperience());
        assertEquals("EXPERIENCE", title(steve));
        assertTrue(icon(steve, 13).contains("TOTAL EXP: 350"));
    }

    @Test
    void experienceRefusesBadAmountsAndNeedsTheTool() {
        // Starting from 50, so a rejected value visibly changes nothing.
        steve.giveExp(50);
        run("Steve /exp", "Steve click 23");
        // A non-number and a negative number each print only the error. The prompt is then opened
        // again for the next try.
        for (String bad : new String[]{"abc", "-5"}) {
            assertEquals(List.of("[Steve] Wrong value!"), run("Steve anvil " + bad));
            assertEquals(50, steve.getTotalExperience());
            run("Steve click 23");
        }
        // Called directly rather than through a host line, so its message has to be collected with
        // takeOutput. A negative give is refused just like a negative set.
        ExperienceHandler.handleGiveExp(steve, steve, "-3");
        assertEquals(50, steve.getTotalExperience());
        assertEquals(List.of("[Steve] Wrong value!"), host.takeOutput());

        // Alex holds only the node for the command itself: the screen opens, but the give button
        // is refused and he gets no experience.
        run("join Alex", "grant Alex admintools.command.exp", "Alex /exp");
        Player alex = Bukkit.getPlayerExact("Alex");
        assertEquals(List.of("[Alex] You don't have permission!"), run("Alex click 21"));
        assertEquals(0, alex.getTotalExperience());
    }

    @Test
    void experienceOfAnotherPlayerStaysHisAfterPromptAndBack() {
        // "/player Alex" opens Alex's player screen, 25 opens his experience screen and 23 opens
        // the prompt.
        run("join Alex", "Steve /player Alex", "Steve click 25", "Steve click 23");
        assertPrinted(run("Steve anvil 200"), "[Steve] Experience of Alex set to 200!");
        assertEquals(200, Bukkit.getPlayerExact("Alex").getTotalExperience());
        assertEquals(0, steve.getTotalExperience());
        // The icon naming Alex shows the screen reopened for him after the prompt. Back then leads
        // to his player screen, not the main menu.
        assertTrue(icon(steve, 13).startsWith("EXPERIENCE Alex"), icon(steve, 13));
        run("Steve click 40");
        assertEquals("PLAYER Alex", title(steve));
    }

    @Test
    void myEqIsSavedOnCloseAndRestoredAfterRestart() {
        run("Steve give PAPER 5", "Steve /myeq");
        assertEquals("MY EQ", title(steve));
        // The shift-click on slot 81 of the view must move the five paper into slot 0 of the MY EQ
        // screen.
        run("Steve click 81 SHIFT_LEFT");
        assertEquals(new ItemStack(Material.PAPER, 5), slot(steve, 0));
        // Closing saves the screen to myEQ.yml under the player's name and Items.<slot>, and the
        // main menu opens in its place.
        run("Steve close");
        assertEquals("GUI ADMIN TOOLS FREE", title(steve));
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File(folder, "plugins/GUIAdminTools/myEQ.yml"));
        assertEquals(new ItemStack(Material.PAPER, 5), yml.getItemStack("Steve.Items.0"));

        run("Steve /myeq");
        assertEquals(new ItemStack(Material.PAPER, 5), slot(steve, 0));

        // Restart clears the static registries and starts a new server on the same folder. Only
        // myEQ.yml can bring the paper back, and the Player object has to be looked up again.
        restart();
        run("join Steve op", "Steve /myeq");
        Player again = Bukkit.getPlayerExact("Steve");
        assertEquals("MY EQ", title(again));
        assertEquals(new ItemStack(Material.PAPER, 5), slot(again, 0));
    }
}
