/*
 * Handles clicks in the potion effects menu. Each click is cancelled, then the clicked item is
 * compared by equality against items rebuilt from the current amplifier, duration and infinity
 * settings held by the PotionEffectsGUI holder. Effect items apply an effect to the clicker or
 * remove it. The amplifier, duration, plus and minus items change the holder's settings and redraw
 * slots 45 to 47 and 51, so the items shown always match what the next comparison rebuilds.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.PotionEffectsGUI;
import me.solrerex.guiadmintools.Items.PotionEffectsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionEffectClick {


    /**
     * The clicked inventory and item must be non-null. The asserts only run when assertions are
     * enabled; otherwise a null fails later with a NullPointerException. The cast assumes the
     * clicker is a Player.
     */
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if(i.getHolder() instanceof PotionEffectsGUI) {
            // Cancelling keeps every item in this menu from being taken or moved, whichever branch
            // below matches.
            e.setCancelled(true);
            assert item != null;
            // Every entry is checked and the loop never breaks. A match needs full ItemStack
            // equality with the map key, so name, lore and meta must all be identical.
            for(ItemStack itemStack : PotionEffectsItems.getPotionsItem().keySet()) {

                if(item.equals(itemStack)) {
                    PotionEffectType effectType = PotionEffectsItems.getPotionsItem().get(itemStack);
                    PotionEffectsGUI gui = (PotionEffectsGUI) i.getHolder();
                    // The amplifier comes from the holder, and the amplifier button below keeps it
                    // between 0 and 9.
                    int amplifier = gui.getAmplifier();
                    NamespacedKey effectKey;

                    // getKeyOrThrow is missing on older server versions
                    try {
                        effectKey = effectType.getKeyOrThrow();
                    } catch (NoSuchMethodError ex) {
                        effectKey = effectType.getKey();
                    }



                    if(e.getClick() == ClickType.LEFT) {
                        if(gui.isInfinity()) {
                            // A duration of -1 creates an effect with no end, used when the menu
                            // is set to infinite.
                            p.addPotionEffect(effectType.createEffect(-1, amplifier));
                        }
                        else {
                            // The duration is multiplied by 20 ticks per second, so a setting of
                            // 30 gives an effect of 600 ticks.
                            p.addPotionEffect(effectType.createEffect(gui.getDuration() * 20, amplifier));
                        }

                        // The effect key is turned into readable text, so "night_vision" becomes
                        // "NIGHT VISION".
                        Messages.sendMessage("POTION_EFFECT", "%EFFECT%", effectKey.getKey().replaceAll("_", " ").toUpperCase(), p);
                    }
                    // A right click removes the effect only if the player has it; a click with no
                    // active effect does nothing.
                    if(e.getClick() == ClickType.RIGHT) {
                        PotionEffect currentEffect = p.getPotionEffect(effectType);
                        if(currentEffect != null) {
                            p.removePotionEffect(currentEffect.getType());
                        }
                    }
                }
            }
            // The clear item removes every active effect in one pass, then sends a single message.
            if(item.equals(PotionEffectsItems.clear())) {
                e.setCancelled(true);
                for(PotionEffect pe : p.getActivePotionEffects()) {
                    p.removePotionEffect(pe.getType());
                }

                Messages.sendMessage("POTION_EFFECTS_CLEAR", p);
            }

            // The amplifier item shows the current level, so it must be rebuilt from the same
            // level to compare equal.
            if(item.equals(PotionEffectsItems.amplifier(((PotionEffectsGUI) i.getHolder()).getAmplifier()))) {
                int amplifier = ((PotionEffectsGUI) i.getHolder()).getAmplifier();

                // Each bound is checked before changing the level. A left click at 9 and a right
                // click at 0 leave it unchanged, so the level stays within 0 to 9.
                if(e.getClick() == ClickType.LEFT && ((PotionEffectsGUI) i.getHolder()).getAmplifier() < 9) {
                    ((PotionEffectsGUI) i.getHolder()).setAmplifier(amplifier+1);
                }
                if(e.getClick() == ClickType.RIGHT && ((PotionEffectsGUI) i.getHolder()).getAmplifier() > 0) {
                    ((PotionEffectsGUI) i.getHolder()).setAmplifier(amplifier-1);
                }
                // Redrawing slot 51 shows the new level and makes the next click match
                // amplifier(newLevel).
                i.setItem(51, PotionEffectsItems.amplifier(((PotionEffectsGUI) i.getHolder()).getAmplifier()));
            }

            // Only a left click acts here: it switches the menu to infinite and redraws slot 45.
            // The plus and minus items are what turn infinite off.
            if(item.equals(PotionEffectsItems.duration(((PotionEffectsGUI) i.getHolder()).isInfinity(), ((PotionEffectsGUI) i.getHolder()).getDuration()))) {
                if(e.getClick() == ClickType.LEFT) {
                    ((PotionEffectsGUI) i.getHolder()).setInfinity(true);
                    i.setItem(45, PotionEffectsItems.duration(((PotionEffectsGUI) i.getHolder()).isInfinity(), ((PotionEffectsGUI) i.getHolder()).getDuration()));
                }
            }

            // Any click on plus clears infinite mode, even a click that leaves the duration
            // unchanged.
            if(item.equals(PotionEffectsItems.plus(((PotionEffectsGUI) i.getHolder()).getDuration()))) {
                ((PotionEffectsGUI) i.getHolder()).setInfinity(false);
                int duration = ((PotionEffectsGUI) i.getHolder()).getDuration();
                // Left, right, shift-left and shift-right add 1, 10, 100 and 1000. The cap is
                // checked before the add, so 999999 with shift-right becomes 1000999.
                if(duration < 1000000) {
                    if(e.getClick() == ClickType.LEFT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(duration + 1);

                    }
                    if(e.getClick() == ClickType.RIGHT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(duration + 10);

                    }
                    if(e.getClick() == ClickType.SHIFT_LEFT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(duration + 100);
                    }
                    if(e.getClick() == ClickType.SHIFT_RIGHT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(duration + 1000);

                    }
                    // The duration, plus and minus items all show the value, so all three are
                    // rebuilt; otherwise later clicks would not match.
                    i.setItem(45, PotionEffectsItems.duration(false, ((PotionEffectsGUI) i.getHolder()).getDuration()));
                    i.setItem(46, PotionEffectsItems.plus(((PotionEffectsGUI) i.getHolder()).getDuration()));
                    i.setItem(47, PotionEffectsItems.minus(((PotionEffectsGUI) i.getHolder()).getDuration()));
                }
            }
            if(item.equals(PotionEffectsItems.minus(((PotionEffectsGUI) i.getHolder()).getDuration()))) {
                ((PotionEffectsGUI) i.getHolder()).setInfinity(false);
                int duration = ((PotionEffectsGUI) i.getHolder()).getDuration();
                // Decreases apply only above 1 and are clamped at 0. From 5, a right click gives
                // max(-5, 0) = 0.
                if(duration > 1) {
                    if(e.getClick() == ClickType.LEFT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(Math.max(duration - 1, 0));

                    }
                    if(e.getClick() == ClickType.RIGHT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(Math.max(duration - 10, 0));

                    }
                    if(e.getClick() == ClickType.SHIFT_LEFT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(Math.max(duration - 100, 0));
                    }
                    if(e.getClick() == ClickType.SHIFT_RIGHT) {
                        ((PotionEffectsGUI) i.getHolder()).setDuration(Math.max(duration - 1000, 0));

                    }
                    i.setItem(45, PotionEffectsItems.duration(false, ((PotionEffectsGUI) i.getHolder()).getDuration()));
                    i.setItem(46, PotionEffectsItems.plus(((PotionEffectsGUI) i.getHolder()).getDuration()));
                    i.setItem(47, PotionEffectsItems.minus(((PotionEffectsGUI) i.getHolder()).getDuration()));
                }

            }


            // The back item opens a new main menu for the player, with no permission check here.
            if(item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }

        }

    }
}
