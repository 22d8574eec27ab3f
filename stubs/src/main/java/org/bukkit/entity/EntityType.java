// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.entity;

/**
 * Entity kinds: the mobs the plugin spawns, and the player, dropped item, arrow and painting the
 * host makes.
 */
public enum EntityType {
    ALLAY, AXOLOTL, BAT, BEE, BLAZE, CAMEL, CAT, CAVE_SPIDER, CHICKEN, COD, COW, CREEPER, DOLPHIN, DONKEY,
    DROWNED, ELDER_GUARDIAN, ENDERMAN, ENDERMITE, EVOKER, FOX, GHAST, GLOW_SQUID, GOAT, GUARDIAN, HOGLIN, HORSE,
    HUSK, LLAMA, MAGMA_CUBE, MOOSHROOM, MULE, PANDA, PARROT, PHANTOM, PIG, PIGLIN, PIGLIN_BRUTE, PILLAGER,
    POLAR_BEAR, PUFFERFISH, RABBIT, RAVAGER, SALMON, SHEEP, SHULKER, SILVERFISH, SKELETON, SKELETON_HORSE,
    SLIME, SNIFFER, SPIDER, SQUID, STRAY, STRIDER, TRADER_LLAMA, TROPICAL_FISH, TURTLE, VEX, VILLAGER,
    VINDICATOR, WANDERING_TRADER, WITCH, WITHER_SKELETON, WOLF, ZOGLIN, ZOMBIE, ZOMBIE_HORSE, ZOMBIE_VILLAGER,
    ZOMBIFIED_PIGLIN,
    PLAYER,
    ITEM(false),
    ARROW(false),
    PAINTING(false);

    private final boolean alive;

    EntityType() {
        this(true);
    }

    EntityType(boolean alive) {
        this.alive = alive;
    }

    /** True for living kinds (mobs and the player). */
    public boolean isAlive() {
        return alive;
    }
}
