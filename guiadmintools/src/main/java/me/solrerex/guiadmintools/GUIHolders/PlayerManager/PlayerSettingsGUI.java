package me.solrerex.guiadmintools.GUIHolders.PlayerManager;

import me.solrerex.guiadmintools.Items.PlayerData.PlayerSettingsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Settings of one stored player, online or not. The buttons are built with the arguments
 * PlayerSettingClick matches them with; 12 ban, 15 fly, 16 god, 22 whitelist and 24 op are the
 * slots it redraws.
 */
public class PlayerSettingsGUI implements InventoryHolder {
    private final Inventory inv;
    private final PlayerData stats;
    /**
     * Repeating task started by the constructor. It never stops by itself; onClose cancels it.
     */
    private final BukkitTask runnable;

    public PlayerSettingsGUI(PlayerData stats){
        this.stats = stats;
        inv = Bukkit.createInventory(this, 45, ChatColor.BLACK + "" + ChatColor.BOLD + "PLAYER " + stats.getNick());

        for (int s = 0; s < 45; s++) {
            inv.setItem(s, UtilsItems.blank());
        }
        setItems();
        inv.setItem(40, UtilsItems.backTo("player list"));

        // Every tick the head (ping) and the buttons are redrawn from the target's current state,
        // so a join, quit or change made elsewhere leaves no button that no longer matches.
        runnable = new BukkitRunnable() {

            @Override
            public void run() {
                setItems();
            }
        }.runTaskTimer(Main.getInst(), 1L, 1L);
    }

    private void setItems(){
        OfflinePlayer op = Bukkit.getOfflinePlayer(stats.getUUID());

        inv.setItem(4, PlayerSettingsItems.skullPlayer(stats));

        inv.setItem(10, PlayerSettingsItems.kill(op.getName()));
        inv.setItem(11, PlayerSettingsItems.kickPlayer(op.getName()));
        inv.setItem(12, PlayerSettingsItems.banPlayer(op));
        inv.setItem(14, PlayerSettingsItems.heal(op.getName(), stats.getNick()));
        inv.setItem(15, PlayerSettingsItems.flyPlayer(stats.getNick()));
        inv.setItem(16, PlayerSettingsItems.godPlayer(stats.getNick()));

        inv.setItem(19, PlayerSettingsItems.tpToPlayer(op.getName()));
        inv.setItem(20, PlayerSettingsItems.tpToMe(op.getName()));
        inv.setItem(22, PlayerSettingsItems.whitelist(op));
        inv.setItem(24, PlayerSettingsItems.opPlayer(op));
        inv.setItem(25, PlayerSettingsItems.experience(op.getName(), stats.getNick()));

        inv.setItem(29, PlayerSettingsItems.showInv(op.getName()));
        inv.setItem(31, PlayerSettingsItems.clearInv(op.getName()));
        inv.setItem(33, PlayerSettingsItems.repairItems(op.getName()));
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public PlayerData getStats() {
        return stats;
    }

    public BukkitTask getRunnable() {
        return runnable;
    }

    /**
     * The ping of the online player with exactly this nick, or -1 when no such player is online.
     */
    public static int getPing(String nick){
        if (nick == null) return -1;
        Player pl = Bukkit.getPlayerExact(nick);
        if (pl == null) return -1;
        return pl.getPing();
    }
}
