package me.solrerex.guiadmintools.GUIHolders.PlayerManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.solrerex.guiadmintools.Items.PlayerData.PlayerSettingsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerDataUtils;
import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Heads of the stored players, 36 a page in slots 0-35. The page is 0-based; order is AZ or ZA and
 * filter is ONLINE, OFFLINE or ALL. Bottom row: 36 previous, 38 sort, 40 back, 42 filter, 44 next.
 */
public class PlayerListGUI implements InventoryHolder {
    private final Inventory inv;
    private final int page;
    private final SortType order, filter;
    // The player shown in each head slot, so a click finds its player by slot.
    private final List<PlayerData> shown = new ArrayList<>();

    public PlayerListGUI(int page, SortType order, SortType filter){
        this.order = order;
        this.filter = filter;

        List<PlayerData> list = new ArrayList<>();
        for (PlayerData s : PlayerDataUtils.getPlayers()) {
            // Same filter as PlayerCommand: skip entries whose UUID has no name known to the server.
            if (s.getNick() == null || s.getUUID() == null) continue;
            if (Bukkit.getOfflinePlayer(s.getUUID()).getName() == null) continue;

            boolean online = Bukkit.getPlayerExact(s.getNick()) != null;
            if (filter == SortType.ONLINE && !online) continue;
            if (filter == SortType.OFFLINE && online) continue;
            list.add(s);
        }
        Comparator<PlayerData> az = Comparator.comparing(PlayerData::getNick, String.CASE_INSENSITIVE_ORDER)
                .thenComparing(PlayerData::getNick);
        list.sort(order == SortType.ZA ? az.reversed() : az);

        int pages = Math.max(1, (list.size() + 35) / 36);
        // Kept in range, as the list can shrink between two clicks.
        this.page = Math.max(0, Math.min(page, pages - 1));

        inv = Bukkit.createInventory(this, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "Player list " + ChatColor.YELLOW + (this.page + 1) + "/" + pages);
        for (int s = 0; s < 45; s++) {
            inv.setItem(s, UtilsItems.blank());
        }
        for (int s = 0; s < 36 && this.page * 36 + s < list.size(); s++) {
            PlayerData pd = list.get(this.page * 36 + s);
            shown.add(pd);
            inv.setItem(s, PlayerSettingsItems.skullPlayer(pd));
        }
        if (this.page > 0) inv.setItem(36, UtilsItems.pageNavi(0));
        inv.setItem(38, UtilsItems.az_za(order));
        inv.setItem(40, UtilsItems.backTo("main menu"));
        inv.setItem(42, UtilsItems.online(filter));
        if (this.page < pages - 1) inv.setItem(44, UtilsItems.pageNavi(1));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public int getPage() {
        return page;
    }

    public SortType getOrder() {
        return order;
    }

    public SortType getFilter() {
        return filter;
    }

    /**
     * The player whose head is in this slot, or null when the slot holds no head.
     */
    public PlayerData getPlayer(int slot) {
        if (slot < 0 || slot >= shown.size()) return null;
        return shown.get(slot);
    }
}
