/*
 * Checks the self and other-player commands by typing them as Steve, an operator, with Alex joined
 * without permissions, then reading player state and printed lines. Each printed message starts
 * with its receiver's name in brackets, so one command's output shows what both the sender and the
 * target were told. Bob never joins, which gives the offline-target case. Helpers build damaged
 * items and a hurt state that the restoring commands must undo.
 */
package me.solrerex.guiadmintools;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** C1-C12: the commands a player uses on himself or on another online player. */
class SelfToolsTest extends PluginTest {

    private Player steve;
    private Player alex;

    @BeforeEach
    void players() {
        run("join Steve op", "join Alex");
        steve = Bukkit.getPlayerExact("Steve");
        alex = Bukkit.getPlayerExact("Alex");
    }

    /**
     * Sets damage 40 on a new item. The repair test reads it back through the same Damageable
     * view, where 0 means mended.
     */
    static ItemStack damaged(Material type) {
        ItemStack item = new ItemStack(type);
        Damageable meta = (Damageable) item.getItemMeta();
        meta.setDamage(40);
        item.setItemMeta(meta);
        return item;
    }

    static int damage(ItemStack item) {
        return ((Damageable) item.getItemMeta()).getDamage();
    }

    /**
     * Each value differs from what heal restores (health and food 20, fire and arrows 0, no
     * effects), so every field shows whether heal reset it.
     */
    static void hurt(Player p) {
        p.setHealth(4);
        p.setFoodLevel(3);
        p.setFireTicks(100);
        p.setArrowsInBody(2);
        p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 0));
    }

    @Test
    void healRestoresEverythingForSelfOrAnother() {
        hurt(steve);
        assertPrinted(run("Steve /heal"), "[Steve] You have been healed!");
        assertEquals(20, steve.getHealth());
        assertEquals(20, steve.getFoodLevel());
        assertEquals(0, steve.getFireTicks());
        assertEquals(0, steve.getArrowsInBody());
        assertTrue(steve.getActivePotionEffects().isEmpty());

        hurt(alex);
        List<String> out = run("Steve /heal Alex");
        assertPrinted(out, "[Alex] You have been healed!");
        assertPrinted(out, "[Steve] Alex has been healed!");
        assertEquals(20, alex.getHealth());
        assertTrue(alex.getActivePotionEffects().isEmpty());
        // For an offline target the sender gets exactly one line and nothing else happens.
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /heal Bob"));
    }

    @Test
    void godTogglesForSelfOrAnother() {
        // Each call flips the state, so Steve ends OFF, and Alex's toggle starts from his own OFF
        // state.
        assertPrinted(run("Steve /god"), "[Steve] God mode: ON");
        assertTrue(steve.isInvulnerable());
        assertPrinted(run("Steve /god"), "[Steve] God mode: OFF");
        List<String> out = run("Steve /god Alex");
        assertPrinted(out, "[Alex] God mode: ON");
        assertPrinted(out, "[Steve] God mode of Alex: ON");
        assertTrue(alex.isInvulnerable());
    }

    @Test
    void flyTogglesForSelfOrAnotherAndEachFormHasItsOwnNode() {
        assertPrinted(run("Steve /fly"), "[Steve] Fly: ON");
        assertTrue(steve.getAllowFlight());
        assertPrinted(run("Steve /fly"), "[Steve] Fly: OFF");
        assertFalse(steve.getAllowFlight());
        List<String> out = run("Steve /fly Alex");
        assertPrinted(out, "[Alex] Fly: ON");
        assertPrinted(out, "[Steve] Fly of Alex: ON");

        // Alex is granted only the self node: he can toggle himself, but the form with a target
        // needs another node, and Steve's flight stays off.
        run("grant Alex admintools.command.fly");
        assertPrinted(run("Alex /fly"), "[Alex] Fly: OFF");
        assertEquals(List.of("[Alex] You don't have permission!"), run("Alex /fly Steve"));
        assertFalse(steve.getAllowFlight());
    }

    @Test
    void gamemodeByNameIdOrForAnotherPlayer() {
        // The mode name is matched regardless of case, and numbers map to modes, with 3 as
        // spectator. The value 4 is refused and the mode is left unchanged.
        assertPrinted(run("Steve /gm Creative"), "[Steve] Game mode: CREATIVE");
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        assertPrinted(run("Steve /gamemode 3"), "[Steve] Game mode: SPECTATOR");
        assertEquals(GameMode.SPECTATOR, steve.getGameMode());
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /gamemode 4"));
        assertEquals(GameMode.SPECTATOR, steve.getGameMode());

        List<String> out = run("Steve /gamemode 2 Alex");
        assertPrinted(out, "[Alex] Game mode: ADVENTURE");
        assertPrinted(out, "[Steve] Game mode of Alex: ADVENTURE");
        assertEquals(GameMode.ADVENTURE, alex.getGameMode());
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /gamemode 9 Alex"));
        // With Alex online, 9 is a wrong value; with Bob offline, the offline message wins, so the
        // target is checked before the mode.
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /gamemode 9 Bob"));
        assertPrinted(run("Steve /gamemode", "Steve show"), "screen: \"Game Modes\"");
    }

    @Test
    void speedSetsBothOneOrResets() {
        // One number sets both speeds at a tenth of it: 5 gives 0.5.
        List<String> out = run("Steve /speed 5");
        assertPrinted(out, "[Steve] Walk speed: 0.5");
        assertPrinted(out, "[Steve] Fly speed: 0.5");
        assertEquals(0.5f, steve.getFlySpeed());
        run("Steve /speed walk 3");
        // 3 gives 0.3, compared with a tolerance because 3/10 is not exact as a float. The fly
        // speed keeps 0.5.
        assertEquals(0.3f, steve.getWalkSpeed(), 1e-6);
        assertEquals(0.5f, steve.getFlySpeed());
        assertPrinted(run("Steve /speed fly 10"), "[Steve] Fly speed: 1.0");
        assertEquals(1f, steve.getFlySpeed());
        // 11 is past the top value of 10 and prints nothing.
        assertEquals(List.of(), run("Steve /speed 11"));
        assertEquals(List.of("[Steve] Wrong value!"), run("Steve /speed fast"));
        run("Steve /speed reset");
        // Reset sets 0.2 for walking and 0.1 for flying.
        assertEquals(0.2f, steve.getWalkSpeed());
        assertEquals(0.1f, steve.getFlySpeed());
    }

    @Test
    void repairMendsTheHandAllItemsOrAnotherPlayersItems() {
        steve.getInventory().setItemInMainHand(damaged(Material.DIAMOND_SWORD));
        steve.getInventory().setItem(20, damaged(Material.GOLDEN_SWORD));
        assertPrinted(run("Steve /repair"), "[Steve] Your items have been repaired!");
        assertEquals(0, damage(steve.getInventory().getItemInMainHand()));
        // Without an argument only the main hand is mended; slot 20 keeping its 40 damage proves
        // that.
        assertEquals(40, damage(steve.getInventory().getItem(20)));

        steve.getInventory().setHelmet(damaged(Material.IRON_HELMET));
        steve.getInventory().setItemInOffHand(damaged(Material.SHIELD));
        run("Steve /repair all");
        // "all" also reaches storage slots, armor and the off hand.
        assertEquals(0, damage(steve.getInventory().getItem(20)));
        assertEquals(0, damage(steve.getInventory().getHelmet()));
        assertEquals(0, damage(steve.getInventory().getItemInOffHand()));

        alex.getInventory().setItem(3, damaged(Material.BOW));
        List<String> out = run("Steve /repairitems Alex");
        assertPrinted(out, "[Alex] Your items have been repaired!");
        assertPrinted(out, "[Steve] Items of Alex have been repaired!");
        assertEquals(0, damage(alex.getInventory().getItem(3)));
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /repair Bob"));
    }

    @Test
    void clearinvEmptiesOwnAnotherOrEveryInventory() {
        // Each player needs an item, or an empty inventory would prove nothing.
        run("Steve give DIRT", "Alex give DIRT");
        assertPrinted(run("Steve /clearinv"), "[Steve] Your inventory has been cleared!");
        assertTrue(steve.getInventory().isEmpty());
        List<String> out = run("Steve /clearinv Alex");
        assertPrinted(out, "[Steve] Inventory of Alex has been cleared!");
        assertTrue(alex.getInventory().isEmpty());
        assertEquals(List.of("[Steve] This player is not online!"), run("Steve /clearinv Bob"));

        run("Steve give DIRT", "Alex give DIRT");
        // "*" clears every online inventory, the sender's included. Others get the personal
        // message, and the sender gets the summary.
        out = run("Steve /clearinv *");
        assertPrinted(out, "[Alex] Your inventory has been cleared!");
        assertPrinted(out, "[Steve] Inventories of all players have been cleared!");
        assertTrue(steve.getInventory().isEmpty());
        assertTrue(alex.getInventory().isEmpty());
    }

    @Test
    void cleararrowsForSelfOrAnother() {
        // Both start at 3, so a self clear can be seen to leave Alex untouched.
        steve.setArrowsInBody(3);
        alex.setArrowsInBody(3);
        assertPrinted(run("Steve /cleararrows"), "[Steve] Arrows have been removed from your body!");
        assertEquals(0, steve.getArrowsInBody());
        assertEquals(3, alex.getArrowsInBody());
        assertPrinted(run("Steve /cleararrows Alex"), "[Steve] Arrows have been removed from the body of Alex!");
        assertEquals(0, alex.getArrowsInBody());
    }

    @Test
    void clearchatForAllOrOnlyMe() {
        List<String> out = run("Steve /clearchat");
        assertPrinted(out, "[Alex] The chat has been cleared!");
        assertPrinted(out, "[Steve] The chat has been cleared!");
        // Each player receives 100 empty lines before the notice; lines exactly equal to "[Alex] "
        // count Alex's blank lines.
        assertEquals(100, out.stream().filter("[Alex] "::equals).count());
        out = run("Steve /clearchat me");
        assertPrinted(out, "[Steve] The chat has been cleared!");
        // "me" clears only the sender's chat, so no line reaches Alex.
        assertNotPrinted(out, "[Alex]");
    }

    @Test
    void workbenchOpensACraftingGrid() {
        run("Steve /workbench");
        assertEquals(InventoryType.WORKBENCH, steve.getOpenInventory().getTopInventory().getType());
    }

    @Test
    void kickallKicksEveryoneButTheSender() {
        List<String> out = run("Steve /kickall");
        // The host records the kick with its reason, and the sender stays online.
        assertPrinted(out, "[host] Alex was kicked: KICKED YOU!");
        assertPrinted(out, "[Steve] All players have been kicked!");
        assertNull(Bukkit.getPlayerExact("Alex"));
        assertNotNull(Bukkit.getPlayerExact("Steve"));
    }
}
