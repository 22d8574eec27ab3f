/*
 * Builds inventory icon items that show a world's current game rule values, with one public static
 * factory per rule, each reading its rule from the World passed in at call time. Every factory
 * follows the same path: make a one-item stack of a fixed material, take its ItemMeta, write a
 * green display name and lore describing the value, then copy the meta back with setItemMeta and
 * return the stack. Boolean rules get one TRUE | FALSE line with the current side in green, while
 * numeric rules get the value plus four lines of click hints. A GameRule constant missing from the
 * running server's API is caught as NoSuchFieldError and shown as a red NO AVAILABLE line. No
 * fields or shared state exist, so calls are independent and can run in any order.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Only static factories live here and nothing is cached, so each call allocates a new ItemStack
 * and reads the rule again. An icon built earlier keeps the value it had when it was made until
 * its factory is called again.
 */
public class GameRulesItems {

    /**
     * Reads SHOW_ADVANCEMENT_MESSAGES from the given world and shows it under the title Show
     * Advancement Messages; w must be non-null, because a NullPointerException from the rule read
     * is not what the catch below handles.
     */
    public static ItemStack announceAdvancements(World w) {
        ItemStack item = new ItemStack(Material.EXPERIENCE_BOTTLE, 1);
        // Bukkit returns a copy of the meta, so edits made to im reach the item only through the
        // setItemMeta call near the end of the method.
        ItemMeta im = item.getItemMeta();
        // The assert is evaluated only when the JVM runs with assertions enabled; it records the
        // expectation that an EXPERIENCE_BOTTLE stack always carries meta.
        assert im != null;

        // Built fresh for each call; on every path that returns, a toggle icon ends up with
        // exactly one lore line, either the TRUE/FALSE line or the red fallback.
        List<String> lore = new ArrayList<>();
        // The try covers only the rule read and its lore line, so the linkage error from a
        // GameRule constant absent in the running API surfaces here, when the static field is
        // first accessed.
        try {
            // Boolean.TRUE sits on the left so a null rule value compares as false instead of
            // failing on unboxing: a value of true takes this branch, and false or null both take
            // the else branch.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SHOW_ADVANCEMENT_MESSAGES))) {
                // True case: the green span is "TRUE |" and " FALSE" stays gray, so the bar
                // travels with the highlighted word.
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                // False or null case: "TRUE " is gray and "| FALSE" is green, and the visible text
                // is the same "TRUE | FALSE" as the true line; only the coloring moves.
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // NoSuchFieldError is an Error, not an Exception, and catching it lets the icon still
            // be built on a server whose API lacks the rule; any other throwable from the read
            // leaves the method.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        // ChatColor concatenates as its legacy formatting code, so the title renders green in the
        // item tooltip.
        im.setDisplayName(ChatColor.GREEN + "Show Advancement Messages");

        // ToolUtils.removeFlags receives the same meta object before it is written back, so
        // whatever it sets ends up on the returned item.
        ToolUtils.removeFlags(im);
        // The lore replaces whatever lore the fresh meta held; the list order here is the display
        // order.
        im.setLore(lore);

        // Without this step the returned stack would keep its default meta and show neither the
        // name nor the lore set above.
        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle icon for BLOCK_EXPLOSION_DROP_DECAY, built from an ENDER_PEARL and laid out like
     * every other Boolean factory here.
     */
    public static ItemStack blockExplosionsDropDecay(World w) {
        ItemStack item = new ItemStack(Material.ENDER_PEARL, 1);
        // Same copy rule as everywhere in this class: im is detached until setItemMeta writes it
        // back.
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A world returning Boolean.TRUE shows a green "TRUE |"; Boolean.FALSE or a null value
            // shows a green "| FALSE".
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.BLOCK_EXPLOSION_DROP_DECAY))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // If the running API has no BLOCK_EXPLOSION_DROP_DECAY constant, this red line is the
            // whole lore and no TRUE/FALSE line appears.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        // The title is fixed text and does not change with the rule's value; only the lore does.
        im.setDisplayName(ChatColor.GREEN + "Block Explosion Drop Decay");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        // The stack count stays 1, as passed to the constructor above.
        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads COMMAND_BLOCK_OUTPUT for the given world and returns a new stack on every call, so it
     * can be rebuilt after the rule changes.
     */
    public static ItemStack commandBlockOutput(World w) {
        ItemStack item = new ItemStack(Material.COMMAND_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True keeps the left side green, anything else (false or null) turns the right side
            // green.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.COMMAND_BLOCK_OUTPUT))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only when the COMMAND_BLOCK_OUTPUT field cannot be resolved; the title below
            // is still set, so the icon keeps its name.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Command Block Output");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * The lore shows ELYTRA_MOVEMENT_CHECK exactly as stored, with no inversion: a green TRUE
     * means the rule value is true, whatever the method name suggests.
     */
    public static ItemStack disableElytraMovementCheck(World w) {
        // ELYTRA is also the material of spectatorsGenerateChunks, so only the title and lore set
        // below tell those two icons apart.
        ItemStack item = new ItemStack(Material.ELYTRA, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Boolean.TRUE on the left keeps a null from this rule out of the true branch.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ELYTRA_MOVEMENT_CHECK))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback line for servers whose GameRule class has no ELYTRA_MOVEMENT_CHECK field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Elytra Movement Check");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Shows PLAYER_MOVEMENT_CHECK as stored; TRUE in green means the rule value itself is true,
     * not that any check is disabled.
     */
    public static ItemStack disablePlayerMovementCheck(World w) {
        // FEATHER is shared with fallDamage; the titles Player Movement Check and Fall Damage are
        // what distinguish the two stacks.
        ItemStack item = new ItemStack(Material.FEATHER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same three-way outcome as the other toggles: true, false or null, or a missing field
            // handled by the catch.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PLAYER_MOVEMENT_CHECK))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Player Movement Check");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads RAIDS and displays its stored value, not inverted, under the plain title Raids on a
     * BLACK_BANNER.
     */
    public static ItemStack disableRaids(World w) {
        ItemStack item = new ItemStack(Material.BLACK_BANNER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A green "TRUE |" here means raids are enabled by the rule value as read from w.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.RAIDS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Only a missing RAIDS field lands here; a world that simply returns false uses the
            // gray/green else line instead.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Raids");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads ADVANCE_TIME and labels it Advance Time; the display name follows the GameRule
     * constant rather than the method name.
     */
    public static ItemStack doDaylightCycle(World w) {
        // SUNFLOWER appears only in this factory, so the material alone identifies this icon among
        // the ones built here.
        ItemStack item = new ItemStack(Material.SUNFLOWER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value is read once per call; calling again after the rule changes yields a stack
            // with the new highlighted side.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ADVANCE_TIME))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        // Title matches the ADVANCE_TIME constant read above.
        im.setDisplayName(ChatColor.GREEN + "Advance Time");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for ENTITY_DROPS, shown on a STONE_AXE under the title Entity Drops.
     */
    public static ItemStack doEntityDrops(World w) {
        ItemStack item = new ItemStack(Material.STONE_AXE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Null from the world counts as not true and therefore renders like false.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ENTITY_DROPS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // If ENTITY_DROPS cannot be resolved at runtime, the icon still returns with this
            // single red line.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Entity Drops");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SPAWN_PHANTOMS on a PHANTOM_MEMBRANE icon; the title Spawn Phantoms follows the
     * constant.
     */
    public static ItemStack doInsomnia(World w) {
        ItemStack item = new ItemStack(Material.PHANTOM_MEMBRANE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True renders green on the TRUE side; false or null renders green on the FALSE side.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_PHANTOMS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback when SPAWN_PHANTOMS is not a field of the server's GameRule class.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Phantoms");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for IMMEDIATE_RESPAWN; TOTEM_OF_UNDYING is also the material of forgiveDeadPlayers,
     * so the title separates them.
     */
    public static ItemStack doImmediateRespawn(World w) {
        ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The lore shows the value at call time; no listener or cache keeps it current.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.IMMEDIATE_RESPAWN))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only on a linkage failure for IMMEDIATE_RESPAWN.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Immediate Respawn");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for LIMITED_CRAFTING on a CRAFTING_TABLE icon.
     */
    public static ItemStack doLimitedCrafting(World w) {
        ItemStack item = new ItemStack(Material.CRAFTING_TABLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A stored true highlights "TRUE |"; any other result highlights "| FALSE".
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LIMITED_CRAFTING))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // The icon keeps its Limited Crafting title even in this fallback, since the name is
            // set after the try.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Limited Crafting");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MOB_DROPS and shows it as Mob Drops; DIAMOND_SWORD is also the material of pvp.
     */
    public static ItemStack doMobLoot(World w) {
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same comparison as the other toggles, so a null value here displays as FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_DROPS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback line when MOB_DROPS is absent from the running API.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Mob Drops");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SPAWN_MOBS; SPAWNER is also the material of spawnerBlocksWork, so only the text tells
     * them apart.
     */
    public static ItemStack doMobSpawning(World w) {
        ItemStack item = new ItemStack(Material.SPAWNER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE, false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_MOBS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached when SPAWN_MOBS cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Mobs");

        // Unlike most factories here, this one does not call ToolUtils.removeFlags: it adds every
        // ItemFlag constant the running API defines, each hiding a part of the tooltip. Because
        // values() is read at runtime, flags present only on newer servers are included too.
        for (ItemFlag f : ItemFlag.values()) {
            im.addItemFlags(f);
        }

        // Lore is set after the flags; the flags hide tooltip sections such as attributes, not the
        // lore itself.
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for SPAWN_PATROLS on an ENCHANTED_BOOK icon under the title Spawn Patrols.
     */
    public static ItemStack doPatrolSpawning(World w) {
        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The rule value is read from w each time; nothing here stores it.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_PATROLS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for servers whose GameRule class lacks SPAWN_PATROLS.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Patrols");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads BLOCK_DROPS and shows it as Block Drops on a PAPER icon; the title follows the
     * constant, not the method name.
     */
    public static ItemStack doTileDrops(World w) {
        ItemStack item = new ItemStack(Material.PAPER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True, false and null are handled the same way as in every toggle factory here.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.BLOCK_DROPS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only if BLOCK_DROPS is missing at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Block Drops");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for SPAWN_WANDERING_TRADERS, drawn as a CARTOGRAPHY_TABLE under the title Spawn
     * Wandering Traders.
     */
    public static ItemStack doTraderSpawning(World w) {
        ItemStack item = new ItemStack(Material.CARTOGRAPHY_TABLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A green "TRUE |" means the world currently returns true for this rule.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_WANDERING_TRADERS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Linkage fallback for SPAWN_WANDERING_TRADERS.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Wandering Traders");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SPREAD_VINES on a VINE icon titled Spread Vines.
     */
    public static ItemStack doVinesSpread(World w) {
        ItemStack item = new ItemStack(Material.VINE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Null or false both fall to the FALSE-highlighted line.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPREAD_VINES))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback when SPREAD_VINES is not defined by the server's API.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spread Vines");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for SPAWN_WARDENS on a SCULK_CATALYST icon.
     */
    public static ItemStack doWardenSpawning(World w) {
        // The material constant is read outside the try, so if the running API lacked it, the
        // NoSuchFieldError would leave this method instead of producing the NO AVAILABLE line.
        ItemStack item = new ItemStack(Material.SCULK_CATALYST, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The same comparison as the other toggles picks which side is green.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_WARDENS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Covers only a missing SPAWN_WARDENS field, not a missing material.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Wardens");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads ADVANCE_WEATHER and titles it Advance Weather; CLOCK is also the material of
     * randomTickSpeed.
     */
    public static ItemStack doWeatherCycle(World w) {
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights the TRUE side; false or null highlights the FALSE side.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ADVANCE_WEATHER))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a server without ADVANCE_WEATHER.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Advance Weather");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for DROWNING_DAMAGE; WATER_BUCKET is also the material of waterSourceConversion.
     */
    public static ItemStack drowningDamage(World w) {
        ItemStack item = new ItemStack(Material.WATER_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value reflects w only, so two worlds can yield different icons for the same
            // rule.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.DROWNING_DAMAGE))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red line used when DROWNING_DAMAGE cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Drowning Damage");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads FALL_DAMAGE on the same FEATHER material used by disablePlayerMovementCheck.
     */
    public static ItemStack fallDamage(World w) {
        ItemStack item = new ItemStack(Material.FEATHER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE, any other value highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FALL_DAMAGE))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing FALL_DAMAGE field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Fall Damage");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for FIRE_DAMAGE on a FIRE_CHARGE icon titled Fire Damage.
     */
    public static ItemStack fireDamage(World w) {
        ItemStack item = new ItemStack(Material.FIRE_CHARGE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A null value shows as FALSE because only Boolean.TRUE matches.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FIRE_DAMAGE))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only on a linkage failure for FIRE_DAMAGE.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Fire Damage");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads FORGIVE_DEAD_PLAYERS; TOTEM_OF_UNDYING matches doImmediateRespawn, so the title
     * distinguishes the two.
     */
    public static ItemStack forgiveDeadPlayers(World w) {
        ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same three outcomes as every toggle: TRUE line, FALSE line, or the red fallback.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FORGIVE_DEAD_PLAYERS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback when FORGIVE_DEAD_PLAYERS is missing at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Forgive Dead Players");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for FREEZE_DAMAGE; SNOWBALL is also the material of snowAccumulationHeight.
     */
    public static ItemStack freezeDamage(World w) {
        ItemStack item = new ItemStack(Material.SNOWBALL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.FREEZE_DAMAGE))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback for a server lacking FREEZE_DAMAGE.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Freeze Damage");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads GLOBAL_SOUND_EVENTS on a NOTE_BLOCK icon titled Global Sound Events.
     */
    public static ItemStack globalSoundEvents(World w) {
        ItemStack item = new ItemStack(Material.NOTE_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The read happens per call, so the icon is a snapshot of this world's value.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.GLOBAL_SOUND_EVENTS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Used only if GLOBAL_SOUND_EVENTS cannot be linked.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Global Sound Events");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for KEEP_INVENTORY drawn as a CHEST.
     */
    public static ItemStack keepInventory(World w) {
        ItemStack item = new ItemStack(Material.CHEST, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A world storing true gets the green TRUE side; null renders like false.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.KEEP_INVENTORY))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing KEEP_INVENTORY constant.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Keep Inventory");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads LAVA_SOURCE_CONVERSION on a LAVA_BUCKET icon.
     */
    public static ItemStack lavaSourceConversion(World w) {
        ItemStack item = new ItemStack(Material.LAVA_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; anything else highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LAVA_SOURCE_CONVERSION))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback when LAVA_SOURCE_CONVERSION is not in the running API.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Lava Source Conversion");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for LOG_ADMIN_COMMANDS on a BOOK icon titled Log Admin Commands.
     */
    public static ItemStack logAdminCommands(World w) {
        ItemStack item = new ItemStack(Material.BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same comparison and layout as the other toggles.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only when LOG_ADMIN_COMMANDS cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Log Admin Commands");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MOB_EXPLOSION_DROP_DECAY; TNT is also the material of tntExplosionDropDecay and
     * tntExplodes, so three icons share it.
     */
    public static ItemStack mobExplosionDropDecay(World w) {
        ItemStack item = new ItemStack(Material.TNT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_EXPLOSION_DROP_DECAY))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing MOB_EXPLOSION_DROP_DECAY field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Mob Explosion Drop Decay");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for MOB_GRIEFING; SKELETON_SKULL is also used by showDeathMessages and
     * maxEntityCramming.
     */
    public static ItemStack mobGriefing(World w) {
        ItemStack item = new ItemStack(Material.SKELETON_SKULL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value comes straight from w with no inversion.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.MOB_GRIEFING))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red line for servers without MOB_GRIEFING.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Mob Griefing");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads NATURAL_HEALTH_REGENERATION and titles it Natural Health Regeneration on a
     * GOLDEN_APPLE.
     */
    public static ItemStack naturalRegeneration(World w) {
        ItemStack item = new ItemStack(Material.GOLDEN_APPLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; null counts as not true.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.NATURAL_HEALTH_REGENERATION))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback when NATURAL_HEALTH_REGENERATION is missing at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Natural Health Regeneration");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for REDUCED_DEBUG_INFO; COMPASS is also the material of locatorBar.
     */
    public static ItemStack reducedDebugInfo(World w) {
        ItemStack item = new ItemStack(Material.COMPASS, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE, false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.REDUCED_DEBUG_INFO))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only on a linkage failure for REDUCED_DEBUG_INFO.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Reduced Debug Info");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SEND_COMMAND_FEEDBACK on a WRITABLE_BOOK icon.
     */
    public static ItemStack sendCommandFeedback(World w) {
        ItemStack item = new ItemStack(Material.WRITABLE_BOOK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The same single-line TRUE/FALSE layout as the other toggles.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SEND_COMMAND_FEEDBACK))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a server whose API lacks SEND_COMMAND_FEEDBACK.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Send Command Feedback");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for SHOW_DEATH_MESSAGES on a SKELETON_SKULL shared with two other factories.
     */
    public static ItemStack showDeathMessages(World w) {
        ItemStack item = new ItemStack(Material.SKELETON_SKULL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; any other value highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback for a missing SHOW_DEATH_MESSAGES field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Show Death Messages");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SPECTATORS_GENERATE_CHUNKS on the ELYTRA material also used by
     * disableElytraMovementCheck.
     */
    public static ItemStack spectatorsGenerateChunks(World w) {
        ItemStack item = new ItemStack(Material.ELYTRA, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Null and false both produce the FALSE-highlighted line.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPECTATORS_GENERATE_CHUNKS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Used only when SPECTATORS_GENERATE_CHUNKS cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spectators Generate Chunks");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for TNT_EXPLOSION_DROP_DECAY, one of three TNT icons in this class.
     */
    public static ItemStack tntExplosionDropDecay(World w) {
        ItemStack item = new ItemStack(Material.TNT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.TNT_EXPLOSION_DROP_DECAY))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for servers lacking TNT_EXPLOSION_DROP_DECAY.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "TNT Explosion Drop Decay");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads UNIVERSAL_ANGER on a REDSTONE_TORCH icon titled Universal Anger.
     */
    public static ItemStack universalAnger(World w) {
        ItemStack item = new ItemStack(Material.REDSTONE_TORCH, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value is read from w for each call.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.UNIVERSAL_ANGER))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback when UNIVERSAL_ANGER is not defined.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Universal Anger");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for WATER_SOURCE_CONVERSION on the same WATER_BUCKET as drowningDamage.
     */
    public static ItemStack waterSourceConversion(World w) {
        ItemStack item = new ItemStack(Material.WATER_BUCKET, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; null behaves like false.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.WATER_SOURCE_CONVERSION))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only on a missing WATER_SOURCE_CONVERSION field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Water Source Conversion");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads ENDER_PEARLS_VANISH_ON_DEATH, shown on an ENDER_EYE icon.
     */
    public static ItemStack enderPearlsVanishOnDeath(World w) {
        ItemStack item = new ItemStack(Material.ENDER_EYE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same comparison as every toggle: only Boolean.TRUE selects the TRUE line.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ENDER_PEARLS_VANISH_ON_DEATH))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a server without ENDER_PEARLS_VANISH_ON_DEATH.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Ender Pearls Vanish On Death");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for LOCATOR_BAR on the COMPASS material also used by reducedDebugInfo.
     */
    public static ItemStack locatorBar(World w) {
        ItemStack item = new ItemStack(Material.COMPASS, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; anything else highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.LOCATOR_BAR))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red line when LOCATOR_BAR cannot be resolved at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Locator Bar");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads PROJECTILES_CAN_BREAK_BLOCKS on a BOW icon.
     */
    public static ItemStack projectilesCanBreakBlocks(World w) {
        ItemStack item = new ItemStack(Material.BOW, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The stored value is shown without inversion.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PROJECTILES_CAN_BREAK_BLOCKS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing PROJECTILES_CAN_BREAK_BLOCKS field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Projectiles Can Break Blocks");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for TNT_EXPLODES, the third TNT icon here.
     */
    public static ItemStack tntExplodes(World w) {
        ItemStack item = new ItemStack(Material.TNT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.TNT_EXPLODES))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Reached only when TNT_EXPLODES is absent from the API.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "TNT Explodes");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads the PVP game rule of the given world and shows it on a DIAMOND_SWORD, the same
     * material as doMobLoot.
     */
    public static ItemStack pvp(World w) {
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A world storing true for PVP gets the green TRUE side.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.PVP))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback when the PVP constant cannot be linked.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "PVP");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for ALLOW_ENTERING_NETHER_USING_PORTALS; OBSIDIAN is also the material of
     * playersNetherPortalDefaultDelay.
     */
    public static ItemStack allowEnteringNetherUsingPortals(World w) {
        ItemStack item = new ItemStack(Material.OBSIDIAN, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; null counts as not true.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.ALLOW_ENTERING_NETHER_USING_PORTALS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback for a server lacking this rule.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Allow Entering Nether Using Portals");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads SPAWN_MONSTERS on a ZOMBIE_SPAWN_EGG icon.
     */
    public static ItemStack spawnMonsters(World w) {
        ItemStack item = new ItemStack(Material.ZOMBIE_SPAWN_EGG, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // Same layout and comparison as the other toggles.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWN_MONSTERS))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Used only when SPAWN_MONSTERS is missing at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawn Monsters");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * COMMAND_BLOCK is also the icon for commandBlockOutput and maxCommandChainLength.
     */
    public static ItemStack commandBlocksWork(World w) {
        // Reads COMMAND_BLOCKS_WORK; the title Command Blocks Work is what distinguishes this icon
        // from the other COMMAND_BLOCK stacks.
        ItemStack item = new ItemStack(Material.COMMAND_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // True highlights TRUE; false or null highlights FALSE.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.COMMAND_BLOCKS_WORK))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing COMMAND_BLOCKS_WORK field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Command Blocks Work");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Toggle for SPAWNER_BLOCKS_WORK on the SPAWNER material shared with doMobSpawning, but using
     * ToolUtils.removeFlags rather than adding every flag.
     */
    public static ItemStack spawnerBlocksWork(World w) {
        ItemStack item = new ItemStack(Material.SPAWNER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value comes from w at call time with no inversion.
            if (Boolean.TRUE.equals(w.getGameRuleValue(GameRule.SPAWNER_BLOCKS_WORK))) {
                lore.add(ChatColor.GREEN + "TRUE |" + ChatColor.GRAY + " FALSE");
            } else {
                lore.add(ChatColor.GRAY + "TRUE " + ChatColor.GREEN + "| FALSE");
            }
        } catch (NoSuchFieldError ex) {
            // Red fallback when SPAWNER_BLOCKS_WORK cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Spawner Blocks Work");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * First numeric factory: reads MAX_COMMAND_SEQUENCE_LENGTH and builds a six-line lore of
     * value, spacer and four click hints instead of a TRUE/FALSE line.
     */
    public static ItemStack maxCommandChainLength(World w) {
        ItemStack item = new ItemStack(Material.COMMAND_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        // Holds either six lines or, in the fallback, one.
        List<String> lore = new ArrayList<>();
        try {
            // Objects.requireNonNull turns a null rule value into a NullPointerException, which
            // the catch below does not handle, so it leaves the method. A value of 65536 becomes
            // the green line "65536".
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_COMMAND_SEQUENCE_LENGTH)).toString());
            // A one-space line separates the value from the hints.
            lore.add(" ");
            // These hints are only text; this class reads game rules but never sets one, so the
            // steps shown are not applied here.
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            // YELLOW comes before BOLD because a color code placed after a format code would clear
            // the bold.
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // The missing-field error is raised while evaluating the first add's argument, before
            // anything is added, so the lore holds only this line and none of the hints.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        // The title follows the MAX_COMMAND_SEQUENCE_LENGTH constant read above, not the method
        // name.
        im.setDisplayName(ChatColor.GREEN + "Max Command Sequence Length");

        // Flags are set on the same meta before it is written back, as in the toggle factories.
        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MAX_COMMAND_FORKS on a REPEATING_COMMAND_BLOCK, with the same six-line numeric lore.
     */
    public static ItemStack maxCommandForkCount(World w) {
        ItemStack item = new ItemStack(Material.REPEATING_COMMAND_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A null value throws out of the method through requireNonNull; e.g. 100 is rendered
            // as the green line "100".
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_COMMAND_FORKS)).toString());
            // Spacer line between the value and the hints.
            lore.add(" ");
            // Left and right click steps are 1 and 10, with shift giving the matching decrements.
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Only a missing MAX_COMMAND_FORKS field reaches here, leaving a one-line lore.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Max Command Forks");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MAX_BLOCK_MODIFICATIONS and titles it Max Block Modifications on a
     * CHAIN_COMMAND_BLOCK.
     */
    public static ItemStack commandModificationBlockLimit(World w) {
        ItemStack item = new ItemStack(Material.CHAIN_COMMAND_BLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The number is rendered through its toString with no formatting, so 32768 appears as
            // "32768" without separators.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_BLOCK_MODIFICATIONS)).toString());
            lore.add(" ");
            // Same four hint lines as the other numeric icons; they describe steps only.
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback when MAX_BLOCK_MODIFICATIONS is not in the API; no hints are added.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Max Block Modifications");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads PLAYERS_SLEEPING_PERCENTAGE; the only numeric factory that appends a percent sign to
     * the value and its hints.
     */
    public static ItemStack playersSleepingPercentage(World w) {
        // WHITE_BED is also the material of spawnRadius.
        ItemStack item = new ItemStack(Material.WHITE_BED, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A stored value of 50 renders as green "50%"; a null value throws a
            // NullPointerException from requireNonNull before anything is added.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_SLEEPING_PERCENTAGE)).toString() + "%");
            lore.add(" ");
            // The step hints carry "%" too, matching the value line: +1%, +10%, -1%, -10%.
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1%");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10%");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1%");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10%");
        } catch (NoSuchFieldError ex) {
            // Fallback for a server without PLAYERS_SLEEPING_PERCENTAGE, leaving just this line.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Players Sleeping Percentage");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MAX_ENTITY_CRAMMING on a SKELETON_SKULL, the third factory using that material.
     */
    public static ItemStack maxEntityCramming(World w) {
        ItemStack item = new ItemStack(Material.SKELETON_SKULL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A value of 24 renders as green "24"; the rule value is read once per call.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_ENTITY_CRAMMING)).toString());
            lore.add(" ");
            // Hint lines identical in text to the other unit-less numeric icons.
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback when MAX_ENTITY_CRAMMING cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Max Entity Cramming");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads RESPAWN_RADIUS and titles it Respawn Radius, following the constant rather than the
     * method name.
     */
    public static ItemStack spawnRadius(World w) {
        ItemStack item = new ItemStack(Material.WHITE_BED, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A value of 10 renders as green "10"; null throws out of the method through
            // requireNonNull.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.RESPAWN_RADIUS)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing RESPAWN_RADIUS field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Respawn Radius");

        // Like doMobSpawning, this factory adds every ItemFlag constant the runtime defines
        // instead of calling ToolUtils.removeFlags.
        for (ItemFlag f : ItemFlag.values()) {
            im.addItemFlags(f);
        }

        // Lore is set after the flags, on the same meta copy written back below.
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads RANDOM_TICK_SPEED on a CLOCK, the same material as doWeatherCycle.
     */
    public static ItemStack randomTickSpeed(World w) {
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A value of 3 renders as green "3"; the hints below describe steps of 1 and 10 from
            // that value.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.RANDOM_TICK_SPEED)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback for a missing RANDOM_TICK_SPEED field; the icon then shows no hints.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Random Tick Speed");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MAX_SNOW_ACCUMULATION_HEIGHT on the SNOWBALL material shared with freezeDamage.
     */
    public static ItemStack snowAccumulationHeight(World w) {
        ItemStack item = new ItemStack(Material.SNOWBALL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value is shown as plain decimal text from toString.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_SNOW_ACCUMULATION_HEIGHT)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback when MAX_SNOW_ACCUMULATION_HEIGHT is absent at runtime.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Max Snow Accumulation Height");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads PLAYERS_NETHER_PORTAL_DEFAULT_DELAY on the OBSIDIAN material also used by
     * allowEnteringNetherUsingPortals.
     */
    public static ItemStack playersNetherPortalDefaultDelay(World w) {
        ItemStack item = new ItemStack(Material.OBSIDIAN, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The number is shown as stored, with no unit appended.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback for servers lacking PLAYERS_NETHER_PORTAL_DEFAULT_DELAY.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Players Nether Portal Default Delay");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads PLAYERS_NETHER_PORTAL_CREATIVE_DELAY on CRYING_OBSIDIAN, next to the default-delay
     * icon's plain OBSIDIAN.
     */
    public static ItemStack playersNetherPortalCreativeDelay(World w) {
        ItemStack item = new ItemStack(Material.CRYING_OBSIDIAN, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // A null value throws out of the method; otherwise the number becomes the green first
            // lore line.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback when PLAYERS_NETHER_PORTAL_CREATIVE_DELAY cannot be resolved.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Players Nether Portal Creative Delay");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads MAX_MINECART_SPEED and titles it Max Minecart Speed on a MINECART icon.
     */
    public static ItemStack minecartMaxSpeed(World w) {
        ItemStack item = new ItemStack(Material.MINECART, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // If MAX_MINECART_SPEED is missing from the API, this line throws before any add, so
            // the lore is just the red fallback line.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.MAX_MINECART_SPEED)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // One-line fallback for a missing MAX_MINECART_SPEED field.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Max Minecart Speed");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        item.setItemMeta(im);
        return item;
    }

    /**
     * Last numeric factory: reads FIRE_SPREAD_RADIUS_AROUND_PLAYER on a FLINT_AND_STEEL icon with
     * the usual six-line lore.
     */
    public static ItemStack fireSpreadRadiusAroundPlayer(World w) {
        ItemStack item = new ItemStack(Material.FLINT_AND_STEEL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;

        List<String> lore = new ArrayList<>();
        try {
            // The value is read from w at call time and shown as decimal text; null throws out of
            // the method through requireNonNull.
            lore.add(ChatColor.GREEN + Objects.requireNonNull(w.getGameRuleValue(GameRule.FIRE_SPREAD_RADIUS_AROUND_PLAYER)).toString());
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "+1");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + ChatColor.BOLD + "+10");
            lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-1");
            lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + ChatColor.BOLD + "-10");
        } catch (NoSuchFieldError ex) {
            // Fallback when FIRE_SPREAD_RADIUS_AROUND_PLAYER is not defined by the running server.
            lore.add(ChatColor.RED + "NO AVAILABLE");
        }

        im.setDisplayName(ChatColor.GREEN + "Fire Spread Radius Around Player");

        ToolUtils.removeFlags(im);
        im.setLore(lore);

        // Writes the meta copy back so the title, lore and flags appear on the returned stack.
        item.setItemMeta(im);
        return item;
    }

}
