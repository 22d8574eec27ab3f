package me.solrerex.guiadmintools.Utlis;

import org.bukkit.enchantments.Enchantment;

/**
 * Display names of enchantments: the key in capitals with spaces, e.g. "FIRE PROTECTION".
 */
public class EnchantmentsHolder {

    public static String getEnchantmentName(Enchantment enchantment){
        return enchantment.getKey().getKey().toUpperCase().replace("_", " ");
    }
}
