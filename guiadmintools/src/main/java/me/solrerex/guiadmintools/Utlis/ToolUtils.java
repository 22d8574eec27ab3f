/*
 * Prepares item metadata for display: it adds fixed armor and attack damage modifiers, then hides
 * attributes, enchantments and extra tooltip text, choosing whichever hide flag the running
 * server's API offers.
 */
package me.solrerex.guiadmintools.Utlis;

import me.solrerex.guiadmintools.Main;

import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class ToolUtils {

    public static void removeFlags(ItemMeta meta){

            // If an attribute constant used here is missing from the running API, NoSuchFieldError
            // skips both modifiers, and the flags below still apply.
            try {
                NamespacedKey key1 = new NamespacedKey(Main.getInst(), "armor");
                addAttributeModifier(meta, Attribute.ARMOR, key1, 5.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlotGroup.ARMOR);
                NamespacedKey key2 = new NamespacedKey(Main.getInst(), "custom_attack_modifier");
                addAttributeModifier(meta, Attribute.ATTACK_DAMAGE, key2, 5.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlotGroup.HAND);
            } catch (NoSuchFieldError ignored){

            }
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        boolean add = true;
        // HIDE_ADDITIONAL_TOOLTIP is tried first; where it is missing, HIDE_POTION_EFFECTS is
        // looked up by reflection, and if neither exists no third flag is set.
        try {
            meta.addItemFlags(ItemFlag.HIDE_ADDITIONAL_TOOLTIP);
        } catch (IllegalAccessError | NoSuchFieldError ignored){
            add = false;
        }
        if(!add) {
            try {
                meta.addItemFlags((ItemFlag) ItemFlag.class.getDeclaredField("HIDE_POTION_EFFECTS").get(null));
            } catch (IllegalAccessException | NoSuchFieldException ignored) {

            }
        }

    }
    public static void addAttributeModifier(ItemMeta meta, Attribute attribute, NamespacedKey key, double amount,
                                            AttributeModifier.Operation operation, EquipmentSlotGroup group) {
        // Example: the key armor with amount 5.0, ADD_NUMBER and group ARMOR adds 5 armor points
        // while the item is worn in any armor slot.
        AttributeModifier modifier = new AttributeModifier(key, amount, operation, group);
        meta.addAttributeModifier(attribute, modifier);
    }
}
