/*
 * Builds the icon items for a player-settings inventory menu: each static method returns a new
 * one-item stack whose material stands for an action, with a bold green title and lore that
 * reflects the target's current state. Methods given a name string check online status live
 * through Bukkit.getPlayerExact, so an icon only shows the state at the moment it was built and
 * must be rebuilt to show later changes. Methods given an OfflinePlayer read ban, operator or
 * whitelist state from that object and add no offline marker. The skull icon takes its ping from
 * PlayerSettingsGUI.getPing, where -1 means offline.
 */
package me.solrerex.guiadmintools.Items.PlayerData;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerSettingsItems {

    /**
     * Sets the head's skin from the UUID rather than the nick, so it can resolve a player who is
     * not online; the title wraps the nick in arrows, e.g. "--> Steve <--".
     */
    public static ItemStack skullPlayer(PlayerData s) {
        ItemStack stack = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta im = (SkullMeta) stack.getItemMeta();
        // The assert only runs when assertions are enabled; otherwise a null meta would surface as
        // an exception on the next line.
        assert im != null;
        im.setOwningPlayer(Bukkit.getOfflinePlayer(s.getUUID()));
        im.setDisplayName(ChatColor.BOLD + "" + ChatColor.GRAY + "--> " + s.getNick() + " <--");
        List<String> lore = new ArrayList<>();
        // getPing is called once for the test and again for the text; any value other than -1 is
        // shown as a green number, e.g. 42 gives "PING: 42".
        if (PlayerSettingsGUI.getPing(s.getNick()) != -1) {
            lore.add(ChatColor.GRAY + "PING: " + ChatColor.GREEN + PlayerSettingsGUI.getPing(s.getNick()));
        } else {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        im.setLore(lore);
        stack.setItemMeta(im);
        return stack;
    }

    /**
     * Shares its pattern with the other name-based action icons: lore is added only when the
     * exact-name lookup fails, so an online target's icon has a title and no lore at all.
     */
    public static ItemStack kill(String pName) {
        ItemStack stack = new ItemStack(Material.SKELETON_SKULL, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "KILL");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        stack.setItemMeta(im);
        return stack;
    }

    public static ItemStack tpToPlayer(String pName) {
        ItemStack stack = new ItemStack(Material.COMPASS, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "TP");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        stack.setItemMeta(im);
        return stack;
    }

    public static ItemStack tpToMe(String pName) {
        ItemStack stack = new ItemStack(Material.ENDER_PEARL, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "TP TO ME");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        stack.setItemMeta(im);
        return stack;
    }

    public static ItemStack kickPlayer(String pName) {
        ItemStack stack = new ItemStack(Material.MINECART, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "KICK");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        stack.setItemMeta(im);
        return stack;
    }

    /**
     * Only the title changes: BAN when the player is not banned, UNBAN when they are; there is no
     * lore and no online check, so it also works for offline targets.
     */
    public static ItemStack banPlayer(OfflinePlayer op) {
        ItemStack stack = new ItemStack(Material.CHEST_MINECART, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        if (!op.isBanned()) {
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "BAN");
        } else {
            im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "UNBAN");
        }
        stack.setItemMeta(im);
        return stack;
    }

    public static ItemStack clearInv(String pName) {
        ItemStack stack = new ItemStack(Material.PAPER, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "CLEAR INVENTORY");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        stack.setItemMeta(im);
        return stack;
    }

    /**
     * pName is used only for the online lookup, while name fills the title and the shown command;
     * an online target gets a blank spacer line followed by the "/heal <name>" hint, and an
     * offline one gets only OFFLINE.
     */
    public static ItemStack heal(String pName, String name) {
        ItemStack heal = new ItemStack(Material.GOLDEN_APPLE, 1);
        ItemMeta im = heal.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "HEAL " + name);
        List<String> lore = new ArrayList<>();
        if (Bukkit.getPlayerExact(pName) != null) {
            lore.add(" ");
            lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + ChatColor.BOLD + "/heal " + name);
        } else {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        im.setLore(lore);
        heal.setItemMeta(im);
        return heal;
    }

    /**
     * Follows the heal layout, but the hint tells the viewer that a left click opens something
     * instead of naming a command.
     */
    public static ItemStack experience(String pName, String name) {
        ItemStack item = new ItemStack(Material.GOLDEN_CARROT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Experience " + name);
        List<String> lore = new ArrayList<>();
        if (Bukkit.getPlayerExact(pName) != null) {
            lore.add(" ");
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "OPEN");
        } else {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The lore reads "ON | OFF" with the current state in green; an invulnerable player shows "ON
     * |" highlighted, and a vulnerable one shows "| OFF" highlighted.
     */
    public static ItemStack godPlayer(String pName) {
        ItemStack item = new ItemStack(Material.ENCHANTED_GOLDEN_APPLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "GOD");
        List<String> lore = new ArrayList<>();
        if (Bukkit.getPlayerExact(pName) != null) {
            // This branch runs only after the exact-name lookup found an online player, which is
            // why pl is assumed non-null here.
            Player pl = Bukkit.getPlayer(pName);
            assert pl != null;
            if (!pl.isInvulnerable()) {
                lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
            } else {
                lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
            }
        } else {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        // The spacer and the "/god" command hint are added in both branches, so an offline target
        // also shows the command under OFFLINE.
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + ChatColor.BOLD + "/god " + pName);
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Uses the same toggle layout as godPlayer, but the state shown is getAllowFlight, i.e.
     * whether flight is permitted, not whether the player is flying at that moment.
     */
    public static ItemStack flyPlayer(String pName) {
        ItemStack item = new ItemStack(Material.ELYTRA, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "FLY");
        List<String> lore = new ArrayList<>();
        if (Bukkit.getPlayerExact(pName) != null) {
            Player pl = Bukkit.getPlayer(pName);
            assert pl != null;
            if (!pl.getAllowFlight()) {
                lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
            } else {
                lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
            }
        } else {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + ChatColor.BOLD + "/fly " + pName);
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Reads operator status straight from the OfflinePlayer, so the toggle and the "/op" hint
     * appear whether the player is online or not; the command text uses op.getName().
     */
    public static ItemStack opPlayer(OfflinePlayer op) {
        ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "OPERATOR");
        List<String> lore = new ArrayList<>();
        if (!op.isOp()) {
            lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
        } else {
            lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + ChatColor.BOLD + "/op " + op.getName());
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Uses the same offline-only lore pattern as kill and kickPlayer.
     */
    public static ItemStack repairItems(String pName) {
        ItemStack item = new ItemStack(Material.ANVIL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "REPAIR ALL ITEMS");
        if (Bukkit.getPlayerExact(pName) == null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.RED + "OFFLINE");
            im.setLore(lore);
        }
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack showInv(String pName) {
        ItemStack stack = new ItemStack(Material.ENDER_CHEST, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "SHOW INVENTORY");
        // Unlike the other offline-only icons, this always sets a lore list; when the target is
        // online that list is empty.
        List<String> lore = new ArrayList<>();
        if (Bukkit.getPlayerExact(pName) == null) {
            lore.add(ChatColor.RED + "OFFLINE");
        }
        im.setLore(lore);
        stack.setItemMeta(im);
        return stack;
    }

    /**
     * Depends only on whitelist state, with no online check.
     */
    public static ItemStack whitelist(OfflinePlayer p) {
        ItemStack stack = new ItemStack(Material.BAMBOO_DOOR, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "WHITELIST");
        List<String> lore = new ArrayList<>();
        // The label names what a left click would do, not the current state: ADD when the player
        // is not whitelisted, REMOVE when they already are.
        if (!p.isWhitelisted()) {
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "ADD");
        } else {
            lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + ChatColor.BOLD + "REMOVE");
        }
        im.setLore(lore);
        stack.setItemMeta(im);
        return stack;
    }
}
