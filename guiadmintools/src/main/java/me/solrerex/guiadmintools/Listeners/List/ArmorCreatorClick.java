/*
 * Handles clicks inside the armor creator GUI by cancelling each click, comparing the clicked item
 * with the known buttons, and then equipping armor on the clicking player or clearing it. The six
 * material buttons share one scheme in which the click type picks the armor slot. The back button
 * opens the main menu. After every click in this GUI, updatePreview copies the player's worn armor
 * into one column of the GUI, so the display follows what was just changed.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.ArmorCreatorGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.Items.armorcreator.ArmorCreatorItems;
import me.solrerex.guiadmintools.Items.UtilsItems;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ArmorCreatorClick {

    /**
     * Called by the shared click dispatcher for every click, this does nothing unless the clicked
     * inventory's holder is an ArmorCreatorGUI, so clicks in the player's own inventory below the
     * GUI pass through untouched.
     */
    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if (i.getHolder() instanceof ArmorCreatorGUI) {

            // Cancelling first means no click in this GUI can take or move its button items,
            // whichever branch below runs.
            e.setCancelled(true);

            // The item is non-null here because the dispatcher returns earlier when the current
            // item is null or has no meta.
            assert item != null;
            // Buttons are recognised by building a fresh copy of each one and comparing with
            // ItemStack.equals, so type, amount and meta must all match; the checks are separate
            // ifs rather than else-ifs.
            if (item.equals(ArmorCreatorItems.clear())) {
                p.getInventory().setArmorContents(null);
            }

            // The click type picks the slot: a double click fills all four, left gives the helmet,
            // right the chestplate, shift-left the leggings and shift-right the boots. Any other
            // click type equips nothing, and each set call replaces whatever was in that slot.
            if (item.equals(ArmorCreatorItems.newLeatherSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    // Every piece is a new single item with no meta, so a name or enchantment on
                    // the replaced piece is not carried over.
                    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS, 1));
                }
            }

            // The chainmail, iron, golden, diamond and netherite buttons repeat the leather scheme
            // exactly and differ only in the Material of each piece, so a change to the click
            // mapping must be made in all six blocks.
            if (item.equals(ArmorCreatorItems.newChainmailSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS, 1));
                }
            }

            if (item.equals(ArmorCreatorItems.newIronSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS, 1));
                }
            }

            if (item.equals(ArmorCreatorItems.newGoldenSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    p.getInventory().setHelmet(new ItemStack(Material.GOLDEN_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.GOLDEN_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.GOLDEN_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.GOLDEN_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.GOLDEN_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.GOLDEN_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.GOLDEN_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.GOLDEN_BOOTS, 1));
                }
            }

            if (item.equals(ArmorCreatorItems.newDiamondSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS, 1));
                }
            }

            if (item.equals(ArmorCreatorItems.newNetheriteSet())) {
                if (e.getClick() == ClickType.DOUBLE_CLICK) {
                    p.getInventory().setHelmet(new ItemStack(Material.NETHERITE_HELMET, 1));
                    p.getInventory().setChestplate(new ItemStack(Material.NETHERITE_CHESTPLATE, 1));
                    p.getInventory().setLeggings(new ItemStack(Material.NETHERITE_LEGGINGS, 1));
                    p.getInventory().setBoots(new ItemStack(Material.NETHERITE_BOOTS, 1));
                } else if (e.getClick() == ClickType.LEFT) {
                    p.getInventory().setHelmet(new ItemStack(Material.NETHERITE_HELMET, 1));
                } else if (e.getClick() == ClickType.RIGHT) {
                    p.getInventory().setChestplate(new ItemStack(Material.NETHERITE_CHESTPLATE, 1));
                } else if (e.getClick() == ClickType.SHIFT_LEFT) {
                    p.getInventory().setLeggings(new ItemStack(Material.NETHERITE_LEGGINGS, 1));
                } else if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    p.getInventory().setBoots(new ItemStack(Material.NETHERITE_BOOTS, 1));
                }
            }

            // Any new GUI opens before updatePreview() runs, so updatePreview() still writes into
            // this now-hidden inventory.
            if (item.equals(UtilsItems.backTo("main menu"))) {
                MainMenuGUI mmg = new MainMenuGUI(p);
                p.openInventory(mmg.getInventory());
            }

            // This runs for every click in this GUI, even one that matched no button, so the
            // preview is rewritten each time.
            updatePreview(i, p);
        }
    }
    /**
     * Mirrors the worn armor into slots 9, 18, 27 and 36, which with nine slots per row are column
     * 0 of rows two to five (for example, 27 / 9 gives row index 3 and 27 % 9 gives column 0). The
     * inventory therefore needs at least 37 slots. An empty armor slot is copied as whatever its
     * getter returns, so the matching preview slot empties too.
     */
    public static void updatePreview(Inventory i, Player p) {
        i.setItem(9, p.getInventory().getHelmet());
        i.setItem(18, p.getInventory().getChestplate());
        i.setItem(27, p.getInventory().getLeggings());
        i.setItem(36, p.getInventory().getBoots());
    }
}
