/*
 * Pairs mob types with spawn-egg materials and builds the icons for a mob-spawning menu.
 * getEntityTypeSpawnEggMap gives the type-to-egg pairs, egg turns one pair into a named item, and
 * clear builds a separate barrier icon for removing mobs. The methods keep no state between calls;
 * the map is rebuilt on every call and is the only link between a mob type and its egg.
 */
package me.solrerex.guiadmintools.Items;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnMobItems {

    /**
     * Rebuilds the whole table on each call, so a caller may change the returned map without
     * affecting later calls. Each key is listed once, so no entry overwrites another. Entity types
     * that are not listed, such as the player, have no key, and get returns null for them.
     */
    public static Map<EntityType, Material> getEntityTypeSpawnEggMap() {
        // A plain HashMap, so iterating it does not follow the order of the puts below; anything
        // that lays out icons in iteration order gets the hash order instead.
        Map<EntityType, Material> map = new HashMap<>();
        // Each put has its own try block, so an exception thrown by one entry only drops that pair
        // and the remaining entries are still added.
        try {map.put(EntityType.BAT, Material.BAT_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.BLAZE, Material.BLAZE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.CAVE_SPIDER, Material.CAVE_SPIDER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.CHICKEN, Material.CHICKEN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.COD, Material.COD_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.COW, Material.COW_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.CREEPER, Material.CREEPER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.DOLPHIN, Material.DOLPHIN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.DONKEY, Material.DONKEY_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.DROWNED, Material.DROWNED_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ELDER_GUARDIAN, Material.ELDER_GUARDIAN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ENDERMAN, Material.ENDERMAN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ENDERMITE, Material.ENDERMITE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.EVOKER, Material.EVOKER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.GHAST, Material.GHAST_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.GUARDIAN, Material.GUARDIAN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.HORSE, Material.HORSE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.HUSK, Material.HUSK_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.LLAMA, Material.LLAMA_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.MAGMA_CUBE, Material.MAGMA_CUBE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.MULE, Material.MULE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.CAT, Material.CAT_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PARROT, Material.PARROT_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PHANTOM, Material.PHANTOM_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PIG, Material.PIG_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.POLAR_BEAR, Material.POLAR_BEAR_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PUFFERFISH, Material.PUFFERFISH_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.RABBIT, Material.RABBIT_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SALMON, Material.SALMON_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SHEEP, Material.SHEEP_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SHULKER, Material.SHULKER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SILVERFISH, Material.SILVERFISH_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SKELETON, Material.SKELETON_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SKELETON_HORSE, Material.SKELETON_HORSE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SLIME, Material.SLIME_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SPIDER, Material.SPIDER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SQUID, Material.SQUID_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.STRAY, Material.STRAY_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.TROPICAL_FISH, Material.TROPICAL_FISH_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.TURTLE, Material.TURTLE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.VEX, Material.VEX_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.VILLAGER, Material.VILLAGER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.VINDICATOR, Material.VINDICATOR_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.WITCH, Material.WITCH_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.WITHER_SKELETON, Material.WITHER_SKELETON_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.WOLF, Material.WOLF_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ZOMBIE, Material.ZOMBIE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ZOMBIE_HORSE, Material.ZOMBIE_HORSE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ZOMBIE_VILLAGER, Material.ZOMBIE_VILLAGER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.FOX, Material.FOX_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PANDA, Material.PANDA_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PILLAGER, Material.PILLAGER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.RAVAGER, Material.RAVAGER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.TRADER_LLAMA, Material.TRADER_LLAMA_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.WANDERING_TRADER, Material.WANDERING_TRADER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.BEE, Material.BEE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.HOGLIN, Material.HOGLIN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PIGLIN, Material.PIGLIN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.STRIDER, Material.STRIDER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ZOGLIN, Material.ZOGLIN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ZOMBIFIED_PIGLIN, Material.ZOMBIFIED_PIGLIN_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.AXOLOTL, Material.AXOLOTL_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.GLOW_SQUID, Material.GLOW_SQUID_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.GOAT, Material.GOAT_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.PIGLIN_BRUTE, Material.PIGLIN_BRUTE_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.MOOSHROOM, Material.MOOSHROOM_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.SNIFFER, Material.SNIFFER_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.ALLAY, Material.ALLAY_SPAWN_EGG);} catch (Exception ignored) {}
        try {map.put(EntityType.CAMEL, Material.CAMEL_SPAWN_EGG);} catch (Exception ignored) {}
        // The map is returned as is; it is mutable and not wrapped or copied.
        return map;
    }

    /**
     * Builds a one-item stack of the given egg material named after the mob type. The material is
     * not checked against the type, so a pair taken from the map above is what keeps the name and
     * the egg in step.
     */
    public static ItemStack egg(EntityType entityType, Material egg) {
        ItemStack item = new ItemStack(egg, 1);
        ItemMeta im = item.getItemMeta();
        // The assert only checks for a null meta when assertions are enabled, which the JVM does
        // not do by default.
        assert im != null;
        // The name is the type's string form with every underscore turned into a space, so a
        // string form of ZOMBIE_VILLAGER becomes the bold green title ZOMBIE VILLAGER. replaceAll
        // reads its first argument as a regex, but the underscore has no special meaning there.
        im.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+entityType.toString().replaceAll("_", " "));
        item.setItemMeta(im);
        return item;
    }

    /**
     * Builds only the icon; it holds no entity type and removes nothing by itself.
     */
    public static ItemStack clear(){
        ItemStack item = new ItemStack(Material.BARRIER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(""+ChatColor.RED+ChatColor.BOLD+"REMOVE MOBS");
        item.setItemMeta(im);
        return item;
    }
}
