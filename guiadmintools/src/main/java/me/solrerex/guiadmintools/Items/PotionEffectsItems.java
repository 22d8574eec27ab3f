/*
 * Builds the icons of the potion effects menu: one potion per effect type, a clear button, and the
 * level, duration and step buttons. Every method creates new stacks on each call. The effect icons
 * come back as an insertion-ordered map from icon to effect, so a caller can place them in list
 * order and also look up the effect behind a clicked icon. The level, duration and step icons only
 * display the numbers they are given; the caller keeps those numbers and must pass the current
 * ones.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffectType;

/**
 * Icons of the potion effects menu. PotionEffectClick matches them by equality with new calls, so
 * the icons built from a state (amplifier, duration) must be rebuilt whenever it changes.
 */
public class PotionEffectsItems {

    /**
     * One potion icon per effect, in the order listed here. Each call builds a new map with equal
     * icons, so an icon from one call is a key of the next.
     */
    public static Map<ItemStack, PotionEffectType> getPotionsItem() {
        // The array order sets the map order, and so the slot order in the menu. Its 39 entries
        // fit within the 45 effect slots.
        PotionEffectType[] types = {
                PotionEffectType.SPEED, PotionEffectType.SLOWNESS, PotionEffectType.HASTE,
                PotionEffectType.MINING_FATIGUE, PotionEffectType.STRENGTH, PotionEffectType.INSTANT_HEALTH,
                PotionEffectType.INSTANT_DAMAGE, PotionEffectType.JUMP_BOOST, PotionEffectType.NAUSEA,
                PotionEffectType.REGENERATION, PotionEffectType.RESISTANCE, PotionEffectType.FIRE_RESISTANCE,
                PotionEffectType.WATER_BREATHING, PotionEffectType.INVISIBILITY, PotionEffectType.BLINDNESS,
                PotionEffectType.NIGHT_VISION, PotionEffectType.HUNGER, PotionEffectType.WEAKNESS,
                PotionEffectType.POISON, PotionEffectType.WITHER, PotionEffectType.HEALTH_BOOST,
                PotionEffectType.ABSORPTION, PotionEffectType.SATURATION, PotionEffectType.GLOWING,
                PotionEffectType.LEVITATION, PotionEffectType.LUCK, PotionEffectType.UNLUCK,
                PotionEffectType.SLOW_FALLING, PotionEffectType.CONDUIT_POWER, PotionEffectType.DOLPHINS_GRACE,
                PotionEffectType.BAD_OMEN, PotionEffectType.HERO_OF_THE_VILLAGE, PotionEffectType.DARKNESS,
                PotionEffectType.TRIAL_OMEN, PotionEffectType.RAID_OMEN, PotionEffectType.WIND_CHARGED,
                PotionEffectType.WEAVING, PotionEffectType.OOZING, PotionEffectType.INFESTED
        };
        // LinkedHashMap keeps the order of the array. The icons differ only by title, so each
        // effect ends up under its own key.
        Map<ItemStack, PotionEffectType> map = new LinkedHashMap<>();
        for (PotionEffectType type : types) {
            // Every icon starts as a plain potion, so effects are told apart by title alone.
            ItemStack item = new ItemStack(Material.POTION, 1);
            PotionMeta im = (PotionMeta) item.getItemMeta();
            assert im != null;
            // A key of night_vision is shown as NIGHT VISION, as in the POTION_EFFECT message.
            im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + type.getKey().getKey().replaceAll("_", " ").toUpperCase());
            ToolUtils.removeFlags(im);
            List<String> lore = new ArrayList<>();
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD");
            lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "REMOVE");
            im.setLore(lore);
            item.setItemMeta(im);
            map.put(item, type);
        }
        return map;
    }

    /**
     * The title is fixed and there is no lore, so any two calls give equal stacks.
     */
    public static ItemStack clear() {
        ItemStack item = new ItemStack(Material.GLASS_BOTTLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.WHITE + "" + ChatColor.BOLD + "CLEAR ALL EFFECTS");
        item.setItemMeta(im);
        return item;
    }

    /**
     * The amplifier counts from 0, so it is shown as a level one higher.
     */
    public static ItemStack amplifier(int amplifier) {
        ItemStack item = new ItemStack(Material.GLOWSTONE_DUST, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // For example, an amplifier of 0 is titled LEVEL: 1, and an amplifier of 2 is titled
        // LEVEL: 3.
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "LEVEL: " + (amplifier + 1));
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "-");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The duration is in seconds. While infinity is on, the seconds are not shown.
     */
    public static ItemStack duration(boolean infinity, int duration) {
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        // Only the title depends on infinity. The lore lists both modes either way.
        if (infinity) {
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "DURATION: INFINITE");
        } else {
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "DURATION: " + duration + "s");
        }
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "INFINITE");
        lore.add(ChatColor.GRAY + "+ / - " + ChatColor.YELLOW + "" + ChatColor.BOLD + "TIMED");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack plus(int duration) {
        return step(Material.LIME_STAINED_GLASS_PANE, ChatColor.GREEN, "+", duration);
    }

    public static ItemStack minus(int duration) {
        return step(Material.RED_STAINED_GLASS_PANE, ChatColor.RED, "-", duration);
    }

    // The lore shows the current duration, so the button is redrawn with it.
    private static ItemStack step(Material material, ChatColor color, String sign, int duration) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(color + "" + ChatColor.BOLD + sign + " DURATION");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "DURATION: " + ChatColor.GREEN + duration + "s");
        lore.add(" ");
        // The step sizes of 1, 10, 100 and 1000 seconds are only text here; this method applies
        // none of them.
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + sign + "1s");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + sign + "10s");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + sign + "100s");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + sign + "1000s");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
