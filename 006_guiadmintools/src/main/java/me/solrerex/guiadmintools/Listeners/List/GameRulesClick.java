/*
 * Handles clicks in the game-rule editor inventory. A click on a rule item either flips a boolean
 * world rule or steps an integer rule up or down, then redraws that slot one tick later from the
 * new value. The clicked stack is identified by comparing it with stacks that GameRulesItems
 * rebuilds from the player's current world, so the editor and this handler must produce equal
 * stacks for the same rule state. After the rule checks, shared utility items lead back to the
 * main menu, behind a permission check, or to page 1 or 2 of the editor. All rule changes apply to
 * the world the clicking player is in at the moment of the click.
 */
package me.solrerex.guiadmintools.Listeners.List;

import java.util.Objects;

import me.solrerex.guiadmintools.GUIHolders.GameRulesGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Items.GameRulesItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds one static handler and no fields, so each click is handled only from the event and the
 * live world state, and nothing carries over between clicks.
 */
public class GameRulesClick {

    /**
     * Meant to be called from an inventory click listener for clicks in any inventory; it does
     * nothing unless the clicked inventory's holder is a GameRulesGUI. Rule edits take effect on
     * the world at once, while the slot showing the rule is refreshed one tick later.
     */
    public static void onClick(InventoryClickEvent e) {
        // This is the inventory actually clicked, not the top of the open view. Clicks in the
        // player's own inventory while the editor is open have a different holder, so the check
        // below skips them.
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        // The cast requires the clicking HumanEntity to be a Player; any other HumanEntity would
        // raise a ClassCastException here, before the holder check runs.
        Player p = (Player)e.getWhoClicked();
        // These assertions record the precondition that a real slot holding an item was clicked.
        // The JVM evaluates them only when assertions are enabled; otherwise execution simply
        // continues.
        assert i != null;
        assert item != null;

        // Everything below, including the back and page buttons, is reached only from a
        // GameRulesGUI inventory, so matching item stacks shown in any other inventory have no
        // effect here.
        if (i.getHolder() instanceof GameRulesGUI) {
            // Cancelling stops every click in the editor from moving, taking or placing items,
            // including clicks on empty decoration or on items that match no branch.
            e.setCancelled(true);
            // Rules are read and written on the player's world at click time, not on a world
            // stored in the GUI; the page buttons further down also build their pages from this
            // same world.
            World w = p.getWorld();
            // Referencing a GameRule constant that the running server API lacks throws
            // NoSuchFieldError when that line first executes. The catch ends the whole chain at
            // that point, so every later rule check is skipped for that click. The utility checks
            // after the try still run. Order therefore matters: a block placed after one that
            // throws is never reached on such a server.
            try {
                // The clicked stack is compared by ItemStack.equals with a stack rebuilt now from
                // w, and the stack must match that rebuild in every compared field. The checks are
                // separate ifs, not else-if, so after a match every later comparison still runs
                // against the same clicked stack, which was captured before the rule changed.
                if(item.equals(GameRulesItems.announceAdvancements(w))) {
                    // Boolean.TRUE.equals treats a null rule value the same as false. For example,
                    // true becomes false, while false or null becomes true, so the first click on
                    // an unset rule always turns it on.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SHOW_ADVANCEMENT_MESSAGES)))
                        w.setGameRule(GameRule.SHOW_ADVANCEMENT_MESSAGES, false);
                    else
                        w.setGameRule(GameRule.SHOW_ADVANCEMENT_MESSAGES, true);
                    // The slot is rewritten one tick later, after the click event has finished, so
                    // the refreshed stack is not overwritten by the server's handling of the
                    // cancelled click. The factory runs inside the task, after the rule was set,
                    // so the new stack reflects the new value.
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.announceAdvancements(w)),1);
                }
                // Same toggle-then-refresh pattern as above. The rule flipped is
                // BLOCK_EXPLOSION_DROP_DECAY and the factory is blockExplosionsDropDecay; both
                // must stay paired in the test, the flip and the refresh.
                if(item.equals(GameRulesItems.blockExplosionsDropDecay(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.BLOCK_EXPLOSION_DROP_DECAY)))
                        w.setGameRule(GameRule.BLOCK_EXPLOSION_DROP_DECAY, false);
                    else
                        w.setGameRule(GameRule.BLOCK_EXPLOSION_DROP_DECAY, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.blockExplosionsDropDecay(w)),1);
                }
                // Each block names its factory twice, once in the test and once in the refresh.
                // The two calls must be the same factory, or the slot would be redrawn with
                // another rule's item.
                if(item.equals(GameRulesItems.commandBlockOutput(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.COMMAND_BLOCK_OUTPUT)))
                        w.setGameRule(GameRule.COMMAND_BLOCK_OUTPUT, false);
                    else
                        w.setGameRule(GameRule.COMMAND_BLOCK_OUTPUT, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.commandBlockOutput(w)),1);
                }
                if(item.equals(GameRulesItems.disableElytraMovementCheck(w))) {
                    // Despite the factory name, this flips ELYTRA_MOVEMENT_CHECK itself with no
                    // inversion. When the rule is true, a click sets it to false.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ELYTRA_MOVEMENT_CHECK)))
                        w.setGameRule(GameRule.ELYTRA_MOVEMENT_CHECK, false);
                    else
                        w.setGameRule(GameRule.ELYTRA_MOVEMENT_CHECK, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.disableElytraMovementCheck(w)),1);
                }
                if(item.equals(GameRulesItems.disablePlayerMovementCheck(w))) {
                    // Like the elytra block, this flips PLAYER_MOVEMENT_CHECK directly; the
                    // wording of the factory name has no effect on the value written.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PLAYER_MOVEMENT_CHECK)))
                        w.setGameRule(GameRule.PLAYER_MOVEMENT_CHECK, false);
                    else
                        w.setGameRule(GameRule.PLAYER_MOVEMENT_CHECK, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.disablePlayerMovementCheck(w)),1);
                }
                if(item.equals(GameRulesItems.disableRaids(w))) {
                    // The factory is disableRaids, but the value flipped is RAIDS as read from the
                    // world. If RAIDS is true, a click writes false.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.RAIDS)))
                        w.setGameRule(GameRule.RAIDS, false);
                    else
                        w.setGameRule(GameRule.RAIDS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.disableRaids(w)),1);
                }
                if(item.equals(GameRulesItems.doDaylightCycle(w))) {
                    // The factory doDaylightCycle is paired here with the GameRule constant
                    // ADVANCE_TIME, so a search by either name alone finds only half of the pair.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ADVANCE_TIME)))
                        w.setGameRule(GameRule.ADVANCE_TIME, false);
                    else
                        w.setGameRule(GameRule.ADVANCE_TIME, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doDaylightCycle(w)),1);
                }
                if(item.equals(GameRulesItems.doEntityDrops(w))) {
                    // ENTITY_DROPS and the MOB_DROPS block further down are separate constants
                    // with separate items; each click toggles only the one whose stack was
                    // clicked.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ENTITY_DROPS)))
                        w.setGameRule(GameRule.ENTITY_DROPS, false);
                    else
                        w.setGameRule(GameRule.ENTITY_DROPS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doEntityDrops(w)),1);
                }
                if(item.equals(GameRulesItems.doInsomnia(w))) {
                    // The factory doInsomnia is paired with SPAWN_PHANTOMS; the toggle reads and
                    // writes only that constant.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_PHANTOMS)))
                        w.setGameRule(GameRule.SPAWN_PHANTOMS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_PHANTOMS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doInsomnia(w)),1);
                }
                if(item.equals(GameRulesItems.doImmediateRespawn(w))) {
                    // Flips IMMEDIATE_RESPAWN on the player's world only; other worlds keep their
                    // own values, because w comes from the player.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.IMMEDIATE_RESPAWN)))
                        w.setGameRule(GameRule.IMMEDIATE_RESPAWN, false);
                    else
                        w.setGameRule(GameRule.IMMEDIATE_RESPAWN, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doImmediateRespawn(w)),1);
                }
                if(item.equals(GameRulesItems.doLimitedCrafting(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LIMITED_CRAFTING)))
                        w.setGameRule(GameRule.LIMITED_CRAFTING, false);
                    else
                        w.setGameRule(GameRule.LIMITED_CRAFTING, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doLimitedCrafting(w)),1);
                }
                if(item.equals(GameRulesItems.doMobLoot(w))) {
                    // The factory doMobLoot is paired with MOB_DROPS here.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_DROPS)))
                        w.setGameRule(GameRule.MOB_DROPS, false);
                    else
                        w.setGameRule(GameRule.MOB_DROPS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doMobLoot(w)),1);
                }
                if(item.equals(GameRulesItems.doMobSpawning(w))) {
                    // The factory doMobSpawning drives SPAWN_MOBS, while spawnMonsters further
                    // down drives a separate constant, SPAWN_MONSTERS. Clicking one leaves the
                    // other unchanged.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_MOBS)))
                        w.setGameRule(GameRule.SPAWN_MOBS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_MOBS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doMobSpawning(w)),1);
                }
                if(item.equals(GameRulesItems.doPatrolSpawning(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_PATROLS)))
                        w.setGameRule(GameRule.SPAWN_PATROLS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_PATROLS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doPatrolSpawning(w)),1);
                }
                if(item.equals(GameRulesItems.doTileDrops(w))) {
                    // The factory doTileDrops is paired with BLOCK_DROPS.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.BLOCK_DROPS)))
                        w.setGameRule(GameRule.BLOCK_DROPS, false);
                    else
                        w.setGameRule(GameRule.BLOCK_DROPS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doTileDrops(w)),1);
                }
                if(item.equals(GameRulesItems.doTraderSpawning(w))) {
                    // The factory doTraderSpawning is paired with SPAWN_WANDERING_TRADERS.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_WANDERING_TRADERS)))
                        w.setGameRule(GameRule.SPAWN_WANDERING_TRADERS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_WANDERING_TRADERS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doTraderSpawning(w)),1);
                }
                if(item.equals(GameRulesItems.doVinesSpread(w))) {
                    // The factory doVinesSpread is paired with SPREAD_VINES.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPREAD_VINES)))
                        w.setGameRule(GameRule.SPREAD_VINES, false);
                    else
                        w.setGameRule(GameRule.SPREAD_VINES, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doVinesSpread(w)),1);
                }
                if(item.equals(GameRulesItems.doWardenSpawning(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_WARDENS)))
                        w.setGameRule(GameRule.SPAWN_WARDENS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_WARDENS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doWardenSpawning(w)),1);
                }
                if(item.equals(GameRulesItems.doWeatherCycle(w))) {
                    // The factory doWeatherCycle is paired with ADVANCE_WEATHER, in the same way
                    // that doDaylightCycle is paired with ADVANCE_TIME.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ADVANCE_WEATHER)))
                        w.setGameRule(GameRule.ADVANCE_WEATHER, false);
                    else
                        w.setGameRule(GameRule.ADVANCE_WEATHER, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.doWeatherCycle(w)),1);
                }
                if(item.equals(GameRulesItems.drowningDamage(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.DROWNING_DAMAGE)))
                        w.setGameRule(GameRule.DROWNING_DAMAGE, false);
                    else
                        w.setGameRule(GameRule.DROWNING_DAMAGE, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.drowningDamage(w)),1);
                }
                if(item.equals(GameRulesItems.fallDamage(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FALL_DAMAGE)))
                        w.setGameRule(GameRule.FALL_DAMAGE, false);
                    else
                        w.setGameRule(GameRule.FALL_DAMAGE, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.fallDamage(w)),1);
                }
                if(item.equals(GameRulesItems.fireDamage(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FIRE_DAMAGE)))
                        w.setGameRule(GameRule.FIRE_DAMAGE, false);
                    else
                        w.setGameRule(GameRule.FIRE_DAMAGE, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.fireDamage(w)),1);
                }
                if(item.equals(GameRulesItems.forgiveDeadPlayers(w))) {
                    // Flips FORGIVE_DEAD_PLAYERS using the same null-as-false reading, so an unset
                    // value becomes true on the first click.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FORGIVE_DEAD_PLAYERS)))
                        w.setGameRule(GameRule.FORGIVE_DEAD_PLAYERS, false);
                    else
                        w.setGameRule(GameRule.FORGIVE_DEAD_PLAYERS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.forgiveDeadPlayers(w)),1);
                }
                if(item.equals(GameRulesItems.freezeDamage(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FREEZE_DAMAGE)))
                        w.setGameRule(GameRule.FREEZE_DAMAGE, false);
                    else
                        w.setGameRule(GameRule.FREEZE_DAMAGE, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.freezeDamage(w)),1);
                }
                if(item.equals(GameRulesItems.globalSoundEvents(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.GLOBAL_SOUND_EVENTS)))
                        w.setGameRule(GameRule.GLOBAL_SOUND_EVENTS, false);
                    else
                        w.setGameRule(GameRule.GLOBAL_SOUND_EVENTS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.globalSoundEvents(w)),1);
                }
                if(item.equals(GameRulesItems.keepInventory(w))) {
                    // Worked case: with KEEP_INVENTORY true, the check passes and false is
                    // written; one tick later keepInventory(w) rebuilds the slot from the
                    // now-false rule.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.KEEP_INVENTORY)))
                        w.setGameRule(GameRule.KEEP_INVENTORY, false);
                    else
                        w.setGameRule(GameRule.KEEP_INVENTORY, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.keepInventory(w)),1);
                }
                if(item.equals(GameRulesItems.lavaSourceConversion(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LAVA_SOURCE_CONVERSION)))
                        w.setGameRule(GameRule.LAVA_SOURCE_CONVERSION, false);
                    else
                        w.setGameRule(GameRule.LAVA_SOURCE_CONVERSION, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.lavaSourceConversion(w)),1);
                }
                if(item.equals(GameRulesItems.locatorBar(w))) {
                    // Flips LOCATOR_BAR. If the running API has no such constant, the
                    // NoSuchFieldError raised here skips this block and every block after it for
                    // this click.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LOCATOR_BAR)))
                        w.setGameRule(GameRule.LOCATOR_BAR, false);
                    else
                        w.setGameRule(GameRule.LOCATOR_BAR, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.locatorBar(w)),1);
                }
                if(item.equals(GameRulesItems.logAdminCommands(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS)))
                        w.setGameRule(GameRule.LOG_ADMIN_COMMANDS, false);
                    else
                        w.setGameRule(GameRule.LOG_ADMIN_COMMANDS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.logAdminCommands(w)),1);
                }
                if(item.equals(GameRulesItems.mobExplosionDropDecay(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_EXPLOSION_DROP_DECAY)))
                        w.setGameRule(GameRule.MOB_EXPLOSION_DROP_DECAY, false);
                    else
                        w.setGameRule(GameRule.MOB_EXPLOSION_DROP_DECAY, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.mobExplosionDropDecay(w)),1);
                }
                if(item.equals(GameRulesItems.mobGriefing(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_GRIEFING)))
                        w.setGameRule(GameRule.MOB_GRIEFING, false);
                    else
                        w.setGameRule(GameRule.MOB_GRIEFING, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.mobGriefing(w)),1);
                }
                if(item.equals(GameRulesItems.naturalRegeneration(w))) {
                    // The factory naturalRegeneration is paired with NATURAL_HEALTH_REGENERATION.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.NATURAL_HEALTH_REGENERATION)))
                        w.setGameRule(GameRule.NATURAL_HEALTH_REGENERATION, false);
                    else
                        w.setGameRule(GameRule.NATURAL_HEALTH_REGENERATION, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.naturalRegeneration(w)),1);
                }
                if(item.equals(GameRulesItems.reducedDebugInfo(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.REDUCED_DEBUG_INFO)))
                        w.setGameRule(GameRule.REDUCED_DEBUG_INFO, false);
                    else
                        w.setGameRule(GameRule.REDUCED_DEBUG_INFO, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.reducedDebugInfo(w)),1);
                }
                if(item.equals(GameRulesItems.sendCommandFeedback(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SEND_COMMAND_FEEDBACK)))
                        w.setGameRule(GameRule.SEND_COMMAND_FEEDBACK, false);
                    else
                        w.setGameRule(GameRule.SEND_COMMAND_FEEDBACK, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.sendCommandFeedback(w)),1);
                }
                if(item.equals(GameRulesItems.showDeathMessages(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES)))
                        w.setGameRule(GameRule.SHOW_DEATH_MESSAGES, false);
                    else
                        w.setGameRule(GameRule.SHOW_DEATH_MESSAGES, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.showDeathMessages(w)),1);
                }
                if(item.equals(GameRulesItems.spectatorsGenerateChunks(w))) {
                    // Flips SPECTATORS_GENERATE_CHUNKS for the player's current world only.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPECTATORS_GENERATE_CHUNKS)))
                        w.setGameRule(GameRule.SPECTATORS_GENERATE_CHUNKS, false);
                    else
                        w.setGameRule(GameRule.SPECTATORS_GENERATE_CHUNKS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.spectatorsGenerateChunks(w)),1);
                }
                if(item.equals(GameRulesItems.tntExplosionDropDecay(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.TNT_EXPLOSION_DROP_DECAY)))
                        w.setGameRule(GameRule.TNT_EXPLOSION_DROP_DECAY, false);
                    else
                        w.setGameRule(GameRule.TNT_EXPLOSION_DROP_DECAY, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.tntExplosionDropDecay(w)),1);
                }
                if(item.equals(GameRulesItems.tntExplodes(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.TNT_EXPLODES)))
                        w.setGameRule(GameRule.TNT_EXPLODES, false);
                    else
                        w.setGameRule(GameRule.TNT_EXPLODES, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.tntExplodes(w)),1);
                }
                if(item.equals(GameRulesItems.universalAnger(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.UNIVERSAL_ANGER)))
                        w.setGameRule(GameRule.UNIVERSAL_ANGER, false);
                    else
                        w.setGameRule(GameRule.UNIVERSAL_ANGER, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.universalAnger(w)),1);
                }
                if(item.equals(GameRulesItems.waterSourceConversion(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.WATER_SOURCE_CONVERSION)))
                        w.setGameRule(GameRule.WATER_SOURCE_CONVERSION, false);
                    else
                        w.setGameRule(GameRule.WATER_SOURCE_CONVERSION, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.waterSourceConversion(w)),1);
                }
                if(item.equals(GameRulesItems.enderPearlsVanishOnDeath(w))) {
                    // Flips ENDER_PEARLS_VANISH_ON_DEATH; as with every toggle here, the previous
                    // value is read first and its opposite is written.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ENDER_PEARLS_VANISH_ON_DEATH)))
                        w.setGameRule(GameRule.ENDER_PEARLS_VANISH_ON_DEATH, false);
                    else
                        w.setGameRule(GameRule.ENDER_PEARLS_VANISH_ON_DEATH, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.enderPearlsVanishOnDeath(w)),1);
                }
                if(item.equals(GameRulesItems.projectilesCanBreakBlocks(w))) {
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PROJECTILES_CAN_BREAK_BLOCKS)))
                        w.setGameRule(GameRule.PROJECTILES_CAN_BREAK_BLOCKS, false);
                    else
                        w.setGameRule(GameRule.PROJECTILES_CAN_BREAK_BLOCKS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.projectilesCanBreakBlocks(w)),1);
                }
                if(item.equals(GameRulesItems.pvp(w))) {
                    // The factory pvp is paired with the PVP constant; the toggle reads and writes
                    // only that constant.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PVP)))
                        w.setGameRule(GameRule.PVP, false);
                    else
                        w.setGameRule(GameRule.PVP, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.pvp(w)),1);
                }
                if(item.equals(GameRulesItems.allowEnteringNetherUsingPortals(w))) {
                    // Flips ALLOW_ENTERING_NETHER_USING_PORTALS on the world returned by
                    // p.getWorld() at click time.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ALLOW_ENTERING_NETHER_USING_PORTALS)))
                        w.setGameRule(GameRule.ALLOW_ENTERING_NETHER_USING_PORTALS, false);
                    else
                        w.setGameRule(GameRule.ALLOW_ENTERING_NETHER_USING_PORTALS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.allowEnteringNetherUsingPortals(w)),1);
                }
                if(item.equals(GameRulesItems.spawnMonsters(w))) {
                    // SPAWN_MONSTERS is toggled separately from SPAWN_MOBS above; the two blocks
                    // never affect each other's value.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_MONSTERS)))
                        w.setGameRule(GameRule.SPAWN_MONSTERS, false);
                    else
                        w.setGameRule(GameRule.SPAWN_MONSTERS, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.spawnMonsters(w)),1);
                }
                if(item.equals(GameRulesItems.commandBlocksWork(w))) {
                    // Flips COMMAND_BLOCKS_WORK; SPAWNER_BLOCKS_WORK is handled by its own block
                    // just below.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.COMMAND_BLOCKS_WORK)))
                        w.setGameRule(GameRule.COMMAND_BLOCKS_WORK, false);
                    else
                        w.setGameRule(GameRule.COMMAND_BLOCKS_WORK, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.commandBlocksWork(w)),1);
                }
                if(item.equals(GameRulesItems.spawnerBlocksWork(w))) {
                    // This is the last boolean toggle; the blocks after it edit integer rules
                    // instead of flipping a value.
                    if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWNER_BLOCKS_WORK)))
                        w.setGameRule(GameRule.SPAWNER_BLOCKS_WORK, false);
                    else
                        w.setGameRule(GameRule.SPAWNER_BLOCKS_WORK, true);
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.spawnerBlocksWork(w)),1);
                }
                if(item.equals(GameRulesItems.maxCommandChainLength(w))) {
                    // The factory maxCommandChainLength is paired with
                    // MAX_COMMAND_SEQUENCE_LENGTH. Objects.requireNonNull throws
                    // NullPointerException if the world returns null, and only NoSuchFieldError is
                    // caught here, so such a failure leaves onClick. The result is unboxed into an
                    // int before any arithmetic.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_COMMAND_SEQUENCE_LENGTH));
                    // Left adds 1, right adds 10, shift-left subtracts 1 and shift-right subtracts
                    // 10. Any other click type, such as middle or a number key, matches none of
                    // these, so no write happens but the slot is still refreshed. This code
                    // applies no range limit of its own before calling setGameRule.
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_COMMAND_SEQUENCE_LENGTH, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_COMMAND_SEQUENCE_LENGTH, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_COMMAND_SEQUENCE_LENGTH, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_COMMAND_SEQUENCE_LENGTH, v-10);

                    // The refresh is scheduled for every click on this item, even when the click
                    // type changed nothing, so the slot is always redrawn from the world's current
                    // value.
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.maxCommandChainLength(w)),1);
                }
                if (item.equals(GameRulesItems.maxCommandForkCount(w))) {
                    // Same step rule as above, applied to MAX_COMMAND_FORKS. For example, 65536
                    // becomes 65546 on a right click and 65535 on a shift-left click.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_COMMAND_FORKS));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_COMMAND_FORKS, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_COMMAND_FORKS, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_COMMAND_FORKS, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_COMMAND_FORKS, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.maxCommandForkCount(w)),1);
                }
                if (item.equals(GameRulesItems.commandModificationBlockLimit(w))) {
                    // The factory commandModificationBlockLimit is paired with
                    // MAX_BLOCK_MODIFICATIONS; the steps are the same four as for the other
                    // integer rules.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_BLOCK_MODIFICATIONS));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_BLOCK_MODIFICATIONS, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_BLOCK_MODIFICATIONS, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_BLOCK_MODIFICATIONS, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_BLOCK_MODIFICATIONS, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.commandModificationBlockLimit(w)),1);
                }
                if (item.equals(GameRulesItems.playersSleepingPercentage(w))) {
                    // Worked case: at 100, a left click writes 101 and a shift-right click writes
                    // 90. Repeated shift-right clicks keep subtracting 10, because nothing here
                    // clamps the value.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_SLEEPING_PERCENTAGE));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.PLAYERS_SLEEPING_PERCENTAGE, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.PLAYERS_SLEEPING_PERCENTAGE, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.PLAYERS_SLEEPING_PERCENTAGE, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.PLAYERS_SLEEPING_PERCENTAGE, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.playersSleepingPercentage(w)),1);
                }
                if (item.equals(GameRulesItems.maxEntityCramming(w))) {
                    // Steps MAX_ENTITY_CRAMMING by ±1 or ±10 according to the click type, using
                    // the same mapping as the other integer rules.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_ENTITY_CRAMMING));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_ENTITY_CRAMMING, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_ENTITY_CRAMMING, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_ENTITY_CRAMMING, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_ENTITY_CRAMMING, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.maxEntityCramming(w)),1);
                }
                if (item.equals(GameRulesItems.spawnRadius(w))) {
                    // The factory spawnRadius is paired with the RESPAWN_RADIUS constant.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.RESPAWN_RADIUS));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.RESPAWN_RADIUS, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.RESPAWN_RADIUS, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.RESPAWN_RADIUS, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.RESPAWN_RADIUS, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.spawnRadius(w)),1);
                }
                if (item.equals(GameRulesItems.randomTickSpeed(w))) {
                    // Worked case: at 3, a right click writes 13, a shift-right click then writes
                    // 3 again, and another shift-right click writes -7.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.RANDOM_TICK_SPEED));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.RANDOM_TICK_SPEED, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.RANDOM_TICK_SPEED, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.RANDOM_TICK_SPEED, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.RANDOM_TICK_SPEED, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.randomTickSpeed(w)),1);
                }
                if (item.equals(GameRulesItems.snowAccumulationHeight(w))) {
                    // The factory snowAccumulationHeight is paired with
                    // MAX_SNOW_ACCUMULATION_HEIGHT.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.snowAccumulationHeight(w)),1);
                }
                if (item.equals(GameRulesItems.playersNetherPortalDefaultDelay(w))) {
                    // PLAYERS_NETHER_PORTAL_DEFAULT_DELAY and the creative delay below are
                    // separate rules with separate items, stepped independently.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.playersNetherPortalDefaultDelay(w)),1);
                }
                if (item.equals(GameRulesItems.playersNetherPortalCreativeDelay(w))) {
                    // Steps PLAYERS_NETHER_PORTAL_CREATIVE_DELAY; the default delay above is not
                    // touched by clicks on this item.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.playersNetherPortalCreativeDelay(w)),1);
                }
                if (item.equals(GameRulesItems.minecartMaxSpeed(w))) {
                    // The factory minecartMaxSpeed is paired with MAX_MINECART_SPEED; the value is
                    // stepped as an int.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_MINECART_SPEED));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.MAX_MINECART_SPEED, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.MAX_MINECART_SPEED, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.MAX_MINECART_SPEED, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.MAX_MINECART_SPEED, v-10);

                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.minecartMaxSpeed(w)),1);
                }
                if (item.equals(GameRulesItems.fireSpreadRadiusAroundPlayer(w))) {
                    // This is the last block inside the try. An error thrown by any earlier block
                    // means this one is not reached for that click.
                    int v = Objects.requireNonNull(w.getGameRuleValue(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER));
                    if (e.getClick() == ClickType.LEFT)
                        w.setGameRule(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER, v+1);
                    else if(e.getClick() == ClickType.RIGHT)
                        w.setGameRule(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER, v+10);
                    else if(e.getClick() == ClickType.SHIFT_LEFT)
                        w.setGameRule(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER, v-1);
                    else if(e.getClick() == ClickType.SHIFT_RIGHT)
                        w.setGameRule(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER, v-10);

                    // As in the other integer blocks, the refresh rebuilds the item one tick later
                    // from whatever value setGameRule left in the world.
                    Bukkit.getScheduler().runTaskLater(Main.getInst(),() -> i.setItem(e.getSlot(), GameRulesItems.fireSpreadRadiusAroundPlayer(w)),1);
                }
            } catch (NoSuchFieldError ignored) {}

            //Utils
            if (item.equals(UtilsItems.backTo("server | plugin menu"))) {
                // Opening the main menu requires the "maingui" tool permission; without it the
                // player gets the NO_PERMISSION message and stays on this page.
                if(Permissions.getTool(p, "maingui")) {

                    // A fresh menu is built for each click, and opening it replaces the editor
                    // view for this player.
                    MainMenuGUI mmg = new MainMenuGUI(p);
                    p.openInventory(mmg.getInventory());

                }
                else
                    Messages.sendMessage("NO_PERMISSION", p);
            }
            // The pageNavi(0) stack opens page 1 of the editor, built from the player's current
            // world. Because a new GameRulesGUI is built each time, every rule item on that page
            // is rebuilt from live values.
            if (item.equals(UtilsItems.pageNavi(0))) {
                GameRulesGUI grg = new GameRulesGUI(p.getWorld(), 1);
                p.openInventory(grg.getInventory());
            }
            // The pageNavi(1) stack opens page 2, built the same way as page 1 from the player's
            // current world.
            if (item.equals(UtilsItems.pageNavi(1))) {
                GameRulesGUI grg = new GameRulesGUI(p.getWorld(), 2);
                p.openInventory(grg.getInventory());
            }
        }
    }
}
