/*
 * Turns clicks inside a player-settings inventory into admin actions on the player that inventory
 * shows. onClick cancels the click, reads the PlayerData kept by the PlayerSettingsGUI holder and
 * resolves the target as an OfflinePlayer by UUID. It then compares the clicked stack with a
 * freshly built copy of each button from PlayerSettingsItems. A matching button first passes a
 * permission check, and most actions then run only when a player with the stored nick is online.
 * Toggle buttons rebuild their item after the change and write it back into a fixed slot, so the
 * icon shows the new state.
 */
package me.solrerex.guiadmintools.Listeners.List.PlayerManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import me.solrerex.guiadmintools.GUIHolders.ExperienceGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerInventoryGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.Items.PlayerData.PlayerSettingsItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Utlis.MainMenuType;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;
import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.potion.PotionEffect;
import org.bukkit.profile.PlayerProfile;

import static me.solrerex.guiadmintools.Utlis.Configs.Messages.sendMessage;
import static me.solrerex.guiadmintools.Utlis.Permissions.getPlayerTool;

/**
 * Stateless holder for the click handler; all context comes from the event and the inventory
 * holder.
 */
public class PlayerSettingClick {
    /**
     * Expects to be called for every inventory click; clicks in any other inventory fall through
     * untouched because of the holder check.
     */
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if(i.getHolder() instanceof PlayerSettingsGUI) {
            // Cancelling stops the admin from taking or moving the button stacks out of the menu.
            e.setCancelled(true);
            PlayerData s = ((PlayerSettingsGUI) i.getHolder()).getStats();
            // The target is resolved by UUID rather than nick, so ban, op and whitelist can act on
            // players who are offline.
            OfflinePlayer op = Bukkit.getOfflinePlayer(s.getUUID());

            assert item != null;
            try {
                // Buttons are told apart by stack equality, so the expected stack must be built
                // from the same target state the menu used when it drew the button, or no branch
                // matches.
                if (item.equals(PlayerSettingsItems.banPlayer(op))) {
                    // A failed permission check returns at once, so none of the later button
                    // checks run for this click.
                    if (!getPlayerTool(p, "ban")) {
                        sendMessage("NO_PERMISSION", p);
                        return;
                    }
                    // The ban button toggles: an unbanned player gets banned and a banned one is
                    // pardoned, and the online and offline paths differ only in how the ban is
                    // issued.
                    if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                        //Online players
                        if (!op.isBanned()) {
                            Player pl = Bukkit.getPlayer(s.getNick());
                            assert pl != null;
                            Date date = new Date();
                            Calendar c = Calendar.getInstance();

                            c.setTime(date);
                            // The expiry is the current time plus 100 years, so a click at noon
                            // gives a ban ending at noon on the same calendar day a century later.
                            c.add(Calendar.YEAR, 100);
                            date = c.getTime();

                            // The final true asks Bukkit to kick the online player as part of the
                            // ban.
                            pl.ban("NO REASON!", date, "ADMIN", true);
                        } else {
                            BanList<PlayerProfile> banList = Bukkit.getBanList(BanList.Type.PROFILE);
                            // Pardoning goes through the profile ban list, the same list that
                            // op.isBanned consults when the next click decides which way to
                            // toggle.
                            banList.pardon(op.getPlayerProfile());
                        }
                    } else {
                        if (!op.isBanned()) {
                            Date date = new Date();
                            Calendar c = Calendar.getInstance();

                            c.setTime(date);
                            c.add(Calendar.YEAR, 100);
                            date = c.getTime();
                            // An offline player has no session to kick, so the three-argument ban
                            // overload is used here.
                            op.ban("NO REASON!", date, "ADMIN");
                        } else {
                            BanList<PlayerProfile> banList = Bukkit.getBanList(BanList.Type.PROFILE);
                            banList.pardon(op.getPlayerProfile());
                        }
                    }
                    // Slot 12 is refreshed with the button rebuilt from the new ban state, so the
                    // next click matches it again.
                    i.setItem(12, PlayerSettingsItems.banPlayer(op));
                }
            } catch (ClassCastException ignored) {
            }

            if (item.equals(PlayerSettingsItems.kill(op.getName()))){
                if (!getPlayerTool(p, "kill")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                // Offline targets are skipped silently, with no message to the admin.
                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // Health 0 kills the target through the normal death path.
                    pl.setHealth(0);

                    sendMessage("KILL", "%PLAYER%", s.getNick(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.tpToPlayer(op.getName()))){
                if (!getPlayerTool(p, "tptoplayer")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // Moves the admin to the target; the branch below does the reverse.
                    p.teleport(pl.getLocation());

                    sendMessage("TP", "%PLAYER%", s.getNick(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.tpToMe(op.getName()))){
                if (!getPlayerTool(p, "tptome")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    pl.teleport(p.getLocation());

                    sendMessage("TP_TO_ME", "%PLAYER%", s.getNick(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.kickPlayer(op.getName()))){
                if (!getPlayerTool(p, "kick")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    pl.kickPlayer("You're kicked!");

                    sendMessage("KICK", "%PLAYER%", s.getNick(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.clearInv(op.getName()))){
                if (!getPlayerTool(p, "clearinv")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    pl.getInventory().clear();

                    sendMessage("CLEAR_INV", "%PLAYER%", s.getNick(), p);
                }
            }

            // The heal button stack is keyed on both the offline name and the stored nick, so both
            // must match what the menu used.
            if (item.equals(PlayerSettingsItems.heal(op.getName(), s.getNick()))){
                if (!getPlayerTool(p, "heal")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // Restores full health and food and clears fire ticks, stuck arrows and every
                    // active potion effect.
                    pl.setHealth(20);
                    pl.setFireTicks(0);
                    pl.setFoodLevel(20);
                    pl.setArrowsInBody(0);
                    for (PotionEffect pe : pl.getActivePotionEffects())
                        pl.removePotionEffect(pe.getType());

                    sendMessage("HEAL_PLAYER", "%PLAYER%", pl.getName(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.opPlayer(op))){
                // Op uses a direct permission node instead of getPlayerTool, and a denial only
                // sends a message without returning.
                if (p.hasPermission("admintools.set.op")) {
                    // Op status is flipped on the OfflinePlayer, so it works whether or not the
                    // target is online.
                    op.setOp(!op.isOp());
                    i.setItem(24, PlayerSettingsItems.opPlayer(op));
                    if (op.isOp()) {
                        // The target is told of the change only when online; the admin is always
                        // told.
                        if (Bukkit.getPlayerExact(Objects.requireNonNull(op.getName())) != null)
                            sendMessage("OP", Bukkit.getPlayer(op.getName()));
                        sendMessage("OP_PLAYER", "%PLAYER%", op.getName(), p);
                    } else {
                        if (Bukkit.getPlayerExact(Objects.requireNonNull(op.getName())) != null)
                            sendMessage("DEOP", Bukkit.getPlayer(op.getName()));
                        sendMessage("DEOP_PLAYER", "%PLAYER%", op.getName(), p);
                    }
                } else {
                    sendMessage("NO_PERMISSION", p);
                }
            }

            if (item.equals(PlayerSettingsItems.godPlayer(s.getNick()))){
                if (!getPlayerTool(p, "god")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                // Unlike the earlier branches, the nick is passed without a null check here.
                if (Bukkit.getPlayerExact(s.getNick()) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // Invulnerability is a toggle; the message reports the state after the flip as
                    // ON or OFF.
                    pl.setInvulnerable(!pl.isInvulnerable());
                    // Slot 16 gets the rebuilt god button so its look matches the new state.
                    i.setItem(16, PlayerSettingsItems.godPlayer(pl.getName()));

                    sendMessage("GOD_PLAYER", "%SET%", pl.isInvulnerable() ? "ON" : "OFF", "%PLAYER%", pl.getName(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.flyPlayer(s.getNick()))){
                if (!getPlayerTool(p, "fly")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(s.getNick()) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // Toggles whether flight is allowed, then refreshes slot 15 and tells both
                    // players the new state.
                    pl.setAllowFlight(!pl.getAllowFlight());
                    i.setItem(15, PlayerSettingsItems.flyPlayer(pl.getName()));

                    if (pl.getAllowFlight()) {
                        sendMessage("FLY", "%SET%", "ON", pl);
                        sendMessage("FLY_PLAYER", "%SET%", "ON", "%PLAYER%", pl.getName(), p);
                    } else {
                        sendMessage("FLY", "%SET%", "OFF", pl);
                        sendMessage("FLY_PLAYER", "%SET%", "OFF", "%PLAYER%", pl.getName(), p);
                    }
                }
            }

            if (item.equals(PlayerSettingsItems.experience(op.getName(), s.getNick()))){
                if (!getPlayerTool(p, "experience")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(s.getNick()) != null) {
                    Player target = Bukkit.getPlayer(s.getNick());
                    // Opens the experience editor for the target, tagged with the PlayerManager
                    // menu type; the two trailing arguments are passed as null.
                    ExperienceGUI experienceGUI = new ExperienceGUI(MainMenuType.PlayerManager, p, target, null, null);
                    p.openInventory(experienceGUI.getInventory());
                }
            }

            if (item.equals(PlayerSettingsItems.showInv(op.getName()))){
                if (!getPlayerTool(p, "showinv")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;
                    // The current menu is closed before the target's inventory view is opened.
                    p.closeInventory();
                    PlayerInventoryGUI pig = new PlayerInventoryGUI(pl);
                    p.openInventory(pig.getInventory());
                }
            }

            if (item.equals(PlayerSettingsItems.repairItems(op.getName()))){
                if (!getPlayerTool(p, "repair")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                if (Bukkit.getPlayerExact(Objects.requireNonNull(s.getNick())) != null) {
                    Player pl = Bukkit.getPlayer(s.getNick());
                    assert pl != null;

                    // Armor, main contents and extra contents are each walked; only stacks whose
                    // meta is Damageable are reset to zero damage.
                    for (ItemStack is : pl.getInventory().getArmorContents()) {
                        if (is != null && is.getItemMeta() != null)
                            if (is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                // getItemMeta hands back a copy, so the edited meta has to be
                                // written back onto the stack for the repair to stick.
                                is.setItemMeta(meta);
                            }
                    }

                    for (ItemStack is : pl.getInventory().getContents()) {
                        if (is != null && is.getItemMeta() != null)
                            if (is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                is.setItemMeta(meta);
                            }
                    }

                    for (ItemStack is : pl.getInventory().getExtraContents()) {
                        if (is != null && is.getItemMeta() != null)
                            if (is.getItemMeta() instanceof Damageable) {
                                Damageable meta = (Damageable) is.getItemMeta();
                                meta.setDamage(0);
                                is.setItemMeta(meta);
                            }
                    }

                    // The repaired player and the admin each get their own message.
                    sendMessage("REPAIR_ITEMS", pl);
                    sendMessage("REPAIR_ITEMS_PLAYER", "%PLAYER%", pl.getName(), p);
                }
            }

            if (item.equals(PlayerSettingsItems.whitelist(op))){
                if (!getPlayerTool(p, "whitelist")) {
                    sendMessage("NO_PERMISSION", p);
                    return;
                }

                // Whitelisting needs no online check and flips the current state; slot 22 is then
                // rebuilt to match.
                op.setWhitelisted(!op.isWhitelisted());
                i.setItem(22, PlayerSettingsItems.whitelist(op));
            }

            if (item.equals(UtilsItems.backTo("player list"))) {
                // Returns to the player list on its first page, with the A-Z and ONLINE sort
                // types.
                PlayerListGUI plg = new PlayerListGUI(0, SortType.AZ, SortType.ONLINE);
                p.openInventory(plg.getInventory());
            }
        }
    }
}
