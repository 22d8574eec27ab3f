/*
 * Handles clicks in the experience GUI, which shows and edits one target player's experience for
 * the clicking admin. After cancelling the click, it checks the permission that matches how the
 * GUI was reached, either from the main menu or from the player manager. It then compares the
 * clicked item with freshly built buttons: reset to zero, give a step chosen by the click type, or
 * set an exact value through an anvil text prompt. Changes go through ExperienceHandler, and the
 * shown buttons are rebuilt afterwards; getWorkingAnvil reopens a new ExperienceGUI with the same
 * menu type and sort types once a value is submitted.
 */
package me.solrerex.guiadmintools.Listeners.List;

import java.util.List;

import javax.annotation.Nullable;

import me.solrerex.guiadmintools.GUIHolders.ExperienceGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.Items.ExperienceItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.MainMenuType;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;
import me.solrerex.guiadmintools.Utlis.SortType;
import me.solrerex.guiadmintools.handlers.ExperienceHandler;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ExperienceClick {

    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof ExperienceGUI) {

            // The click is cancelled before the permission checks, so a player refused below still
            // cannot move the button items.
            e.setCancelled(true);

            // The permission node depends on the entry point: the main menu path uses a general
            // tool check and the player manager path a per-player tool check. A missing permission
            // sends NO_PERMISSION and stops all further handling of this click.
            if (((ExperienceGUI) i.getHolder()).getMainMenuType() == MainMenuType.MainMenu) {
                if (!Permissions.getTool(p, "experience")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
            }

            if (((ExperienceGUI) i.getHolder()).getMainMenuType() == MainMenuType.PlayerManager) {
                if (!Permissions.getPlayerTool(p, "experience")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
            }

            // The target comes from the holder, so every action below applies to the player the
            // GUI was opened for, which may be the clicker.
            Player target = ((ExperienceGUI) i.getHolder()).getPlayerTarget();

            // showExp and giveExp take the target, and the clicked item is compared with versions
            // built now. Slots 13 and 21 are rebuilt after each change so they keep matching what
            // these methods return on the next click.
            if (item.equals(ExperienceItems.showExp(p, target))) {
               // Clicking the display resets the target by passing the text "0" through the same
               // handler path as a typed value.
               ExperienceHandler.handleSetExp(p, target, "0");
                i.setItem(13, ExperienceItems.showExp(p, target));
                i.setItem(21, ExperienceItems.giveExp(p, target));
            }
            if (item.equals(ExperienceItems.giveExp(p, target))) {
                // Steps by click type are left 1, right 10, shift-left 100 and shift-right 1000,
                // so a shift-right click asks the handler to give 1000. Other click types give
                // nothing but still refresh both slots.
                if (e.getClick() == ClickType.LEFT) {
                    ExperienceHandler.handleGiveExp(p, target, "1");
                }
                if (e.getClick() == ClickType.RIGHT) {
                    ExperienceHandler.handleGiveExp(p, target, "10");
                }
                if (e.getClick() == ClickType.SHIFT_LEFT) {
                    ExperienceHandler.handleGiveExp(p, target, "100");
                }
                if (e.getClick() == ClickType.SHIFT_RIGHT) {
                    ExperienceHandler.handleGiveExp(p, target, "1000");
                }
                i.setItem(13, ExperienceItems.showExp(p, target));
                i.setItem(21, ExperienceItems.giveExp(p, target));
            }
            if (item.equals(ExperienceItems.setExp())) {
                // Only the player manager path carries the two sort types, so returning from the
                // anvil rebuilds the GUI with them; the main menu path passes null.
                if (((ExperienceGUI) i.getHolder()).getMainMenuType() == MainMenuType.MainMenu) {
                    getWorkingAnvil(MainMenuType.MainMenu, p, target, null,null);
                }
                if (((ExperienceGUI) i.getHolder()).getMainMenuType() == MainMenuType.PlayerManager) {
                    getWorkingAnvil(MainMenuType.PlayerManager, p, target, ((ExperienceGUI) i.getHolder()).getSortType1(), ((ExperienceGUI) i.getHolder()).getSortType2());
                }
            }

            if (item.equals(UtilsItems.backTo("main menu"))) {
                // Going back to the main menu needs the maingui tool permission, separate from the
                // experience permission checked above.
                if(Permissions.getTool(p, "maingui")) {
                    MainMenuGUI mmg = new MainMenuGUI(p);
                    p.openInventory(mmg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }

            if (item.equals(UtilsItems.backTo("player manager"))) {
                // Back to the settings page of the player whose experience is shown.
                PlayerSettingsGUI psg = new PlayerSettingsGUI(PlayerData.get(((ExperienceGUI) i.getHolder()).getPlayerTarget().getName()));
                p.openInventory(psg.getInventory());
            }

        }
    }

    /**
     * Opens an anvil prompt prefilled with the target's total experience, so 1395 shows as "1395".
     * Slot 2 is the anvil's output slot: clicking it hands the raw typed text to handleSetExp,
     * which does any parsing, and then opens a new ExperienceGUI that replaces the anvil.
     */
    public static void getWorkingAnvil(MainMenuType type, Player player, Player target, @Nullable SortType sortType1, @Nullable SortType sortType2) {
        ItemStack submit = new ItemStack(Material.GREEN_WOOL, 1);

        AnvilGUI.Builder builder = new AnvilGUI.Builder();
        builder.itemOutput(submit);
        builder.itemLeft(new ItemStack(Material.PAPER));
        builder.itemRight(new ItemStack(Material.PAPER));
        builder.onClick((slot, stateSnapshot) -> {
            if (slot == 2) {
                ExperienceHandler.handleSetExp(player, target, stateSnapshot.getText());
                if (type == MainMenuType.MainMenu) {
                    ExperienceGUI experienceGUI = new ExperienceGUI(MainMenuType.MainMenu, player, target, null, null);
                    player.openInventory(experienceGUI.getInventory());
                }
                if (type == MainMenuType.PlayerManager) {
                    ExperienceGUI experienceGUI = new ExperienceGUI(MainMenuType.PlayerManager, player, target, sortType1, sortType2);
                    player.openInventory(experienceGUI.getInventory());
                }
            }

            // An empty list asks AnvilGUI for no response actions, so clicks on the other slots
            // change nothing and the anvil stays open until a new inventory replaces it.
            return List.of();
        });
        builder.text(String.valueOf(target.getTotalExperience()));
        builder.title("SET EXP");

        builder.plugin(Main.getInst());
        builder.open(player);
    }

}
