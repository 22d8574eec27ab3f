/*
 * Applies or clears effects from the potion menu: each PotionEffectType's item is rebuilt and
 * compared with the clicked item, and the clear button removes every active effect.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.NewPotionEffect;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EventPotionEffect {


    public static void onClick(InventoryClickEvent e, Player p) {
        for (PotionEffectType pet : PotionEffectType.values()) {

            if (e.getCurrentItem().equals(NewPotionEffect.potionEffect(pet))) {
                e.setCancelled(true);
                // 1,000,000,000 ticks at 20 per second is about 579 days, so in practice the
                // effect never runs out; amplifier 0 means level I.
                p.addPotionEffect(new PotionEffect(pet, 1000000000, 0));

                Messages.sendMessage(Messages.potion().replaceAll("%SET%", pet.getName().replaceAll("_", " ").toUpperCase()), p);
            }
        }


        if (e.getCurrentItem().equals(NewPotionEffect.clear())) {
            e.setCancelled(true);
            for (PotionEffect pe : p.getActivePotionEffects()) {
                p.removePotionEffect(pe.getType());

            }

            Messages.sendMessage(Messages.potion_clear(), p);
        }

    }
}
