/*
 * Five-row experience screen that shows a target player's experience and offers give and set
 * buttons. Its back button's label depends on the menu type that opened it. Besides the inventory
 * it keeps the target, the viewer, the menu type and two optional sort types. The layout reads
 * only the menu type. The getters let code that holds this instance, for example through the
 * inventory's holder, read the values back when a button is clicked.
 */
package me.solrerex.guiadmintools.GUIHolders;

import javax.annotation.Nullable;

import me.solrerex.guiadmintools.Items.ExperienceItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.MainMenuType;
import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ExperienceGUI implements InventoryHolder {
    private final Inventory inv;
    private final Player playerTarget;
    private final MainMenuType menuType;
    private final OfflinePlayer viewer;
    /**
     * Either may be null. They are stored only to be returned unchanged by the getters, and
     * nothing in the layout reads them.
     */
    private final SortType sortType1, sortType2;

    public ExperienceGUI(MainMenuType mainMenuType,Player player, Player target,
                         @Nullable SortType st1,@Nullable SortType st2){
        playerTarget=target;
        menuType=mainMenuType;
        // The viewer is kept as an OfflinePlayer even though a Player is passed, so getViewer()
        // returns the wider type.
        viewer=player;
        sortType1=st1;
        sortType2=st2;
        // design
        inv = Bukkit.createInventory(this, 45, ChatColor.BLACK+""+ChatColor.BOLD+"EXPERIENCE");
        for (int s=0;s<45;s++){
            inv.setItem(s, UtilsItems.blank());
        }
        // showExp and giveExp are built from both viewer and target, while setExp takes no
        // arguments.
        inv.setItem(13, ExperienceItems.showExp(player, target));
        inv.setItem(21, ExperienceItems.giveExp(player, target));
        inv.setItem(23, ExperienceItems.setExp());
        // Slot 40 is the middle of the bottom row (4*9+4). For any menu type other than MainMenu
        // or PlayerManager it stays filler, so there is no back button.
        if(mainMenuType== MainMenuType.MainMenu){
            inv.setItem(40, UtilsItems.backTo("main menu"));
        }
        if(mainMenuType==MainMenuType.PlayerManager){
            inv.setItem(40, UtilsItems.backTo("player manager"));
        }
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public Player getPlayerTarget() {
        return playerTarget;
    }

    public MainMenuType getMainMenuType() {
        return menuType;
    }

    public OfflinePlayer getViewer() {
        return viewer;
    }

    public SortType getSortType1() {
        return sortType1;
    }

    public SortType getSortType2() {
        return sortType2;
    }
}
