// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * A player's inventory: hotbar slots 0-8, storage 9-35, boots 36, leggings 37, chestplate 38,
 * helmet 39 and the off hand 40. Its holder is the player who owns it.
 */
public interface PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet; null for an empty piece. */
    ItemStack[] getArmorContents();

    /** Sets boots, leggings, chestplate, helmet in that order; null empties all four. */
    void setArmorContents(ItemStack[] items);

    /** The off-hand slot. */
    ItemStack[] getExtraContents();

    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);

    ItemStack getLeggings();

    void setLeggings(ItemStack leggings);

    ItemStack getBoots();

    void setBoots(ItemStack boots);

    /** The held stack, or an AIR stack when the hand is empty; never null. */
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    /** The off-hand stack, or an AIR stack; never null. */
    ItemStack getItemInOffHand();

    void setItemInOffHand(ItemStack item);

    @Override
    HumanEntity getHolder();
}
