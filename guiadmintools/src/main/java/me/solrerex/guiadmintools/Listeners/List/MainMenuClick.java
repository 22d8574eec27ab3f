/*
 * Runs the main admin menu: after cancelling a click in a MainMenuGUI, it tests the clicked stack
 * against each button in turn and, on a match, checks that tool's permission before acting on the
 * click type. Actions change the clicker directly, open another screen, or act on every online
 * player, as kick-all and clear chat do. The static MainMenuItems.kickers collection carries the
 * armed state of kick-all from one click to the next. A missing permission sends NO_PERMISSION and
 * returns, so no later button is tested.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.ArmorCreatorGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.guiadmintools.GUIHolders.ExperienceGUI;
import me.solrerex.guiadmintools.GUIHolders.FlagsGUI;
import me.solrerex.guiadmintools.GUIHolders.GameModesGUI;
import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.guiadmintools.GUIHolders.PotionEffectsGUI;
import me.solrerex.guiadmintools.GUIHolders.ServerManagerGUI;
import me.solrerex.guiadmintools.GUIHolders.SpawnMobGUI;
import me.solrerex.guiadmintools.GUIHolders.TimeWeatherGUI;
import me.solrerex.guiadmintools.Items.MainMenuItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.MainMenuType;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.SortType;
import me.solrerex.guiadmintools.cmds.ClearChatCommand;
import me.solrerex.guiadmintools.cmds.HealCommand;
import me.solrerex.guiadmintools.cmds.MyEQCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

/**
 * Handles clicks in the MainMenuGUI. Buttons are matched by equality with freshly built items, so
 * a button whose look follows the player's state is redrawn in its MainMenuGUI slot after a change.
 * Each tool needs its getTool permission; the screens it opens check none of their own.
 */
public class MainMenuClick {

    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        // getClickedInventory is null for a click outside the window, so that is checked before
        // getHolder; a click in the player's own inventory below has another holder and is left
        // uncancelled.
        if (i != null && i.getHolder() instanceof MainMenuGUI) {
            e.setCancelled(true);
            assert item != null;
            // Each button below is a separate if, not an else-if, so every test runs against the
            // same clicked stack until one returns.
            ClickType click = e.getClick();

            if (item.equals(MainMenuItems.heal())) {
                if (!Permissions.getTool(p, "heal")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // LEFT is the full heal with its message; the other clicks do one part silently.
                if (click == ClickType.LEFT) {
                    HealCommand.heal(p);
                    Messages.sendMessage("HEAL_ME", p);
                }
                // 20 health is ten full hearts and 20 food a full bar; MIDDLE, DOUBLE_CLICK and
                // other click types match no branch here and do nothing.
                if (click == ClickType.RIGHT) p.setHealth(20);
                if (click == ClickType.SHIFT_LEFT) p.setFoodLevel(20);
                if (click == ClickType.SHIFT_RIGHT) p.setFireTicks(0);
            }

            if (item.equals(MainMenuItems.gamemode(p))) {
                if (!Permissions.getTool(p, "gamemode")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                if (click == ClickType.LEFT) {
                    GameModesGUI gmg = new GameModesGUI();
                    p.openInventory(gmg.getInventory());
                }
                // RIGHT steps to the next mode in the lore's order, spectator back to survival.
                if (click == ClickType.RIGHT) {
                    GameMode next = switch (p.getGameMode()) {
                        case SURVIVAL -> GameMode.CREATIVE;
                        case CREATIVE -> GameMode.ADVENTURE;
                        case ADVENTURE -> GameMode.SPECTATOR;
                        default -> GameMode.SURVIVAL;
                    };
                    p.setGameMode(next);
                    // Slot 1 is redrawn because the icon is built from the player's mode; if the
                    // icon shows the mode, a stale one would no longer equal gamemode(p) and the
                    // next click on it would match nothing.
                    i.setItem(1, MainMenuItems.gamemode(p));
                    // The server may change allowFlight with the mode, so the fly button too.
                    i.setItem(9, MainMenuItems.fly(p));
                    // next.name() fills %MODE%, for example CREATIVE.
                    Messages.sendMessage("GAMEMODE", "%MODE%", next.name(), p);
                }
            }

            if (item.equals(MainMenuItems.god(p))) {
                if (!Permissions.getTool(p, "god")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Any click type toggles, and the message reads the state after the toggle, so it
                // says ON once invulnerability has just been turned on.
                p.setInvulnerable(!p.isInvulnerable());
                i.setItem(2, MainMenuItems.god(p));
                Messages.sendMessage("GOD", "%SET%", p.isInvulnerable() ? "ON" : "OFF", p);
            }

            if (item.equals(MainMenuItems.fly(p))) {
                if (!Permissions.getTool(p, "fly")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Toggles whether the player may fly, on any click type; slot 9 is redrawn so the
                // icon keeps matching fly(p).
                p.setAllowFlight(!p.getAllowFlight());
                i.setItem(9, MainMenuItems.fly(p));
                Messages.sendMessage("FLY", "%SET%", p.getAllowFlight() ? "ON" : "OFF", p);
            }

            // Speeds step by 0.1 between 0.1 and 1, as /speed 1-10 does; a speed off those steps
            // is first rounded to the nearest one. SHIFT+RIGHT restores Bukkit's default.
            if (item.equals(MainMenuItems.walkSpeed(p))) {
                if (!Permissions.getTool(p, "walkspeed")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Example: a walk speed of 0.2 gives step 2, so LEFT sets 0.3 and RIGHT 0.1; 0.25
                // rounds to step 3, so LEFT gives 0.4. At 1.0 LEFT stays at 1.0, and at 0.1 RIGHT
                // stays at 0.1.
                int step = Math.round(p.getWalkSpeed() * 10);
                if (click == ClickType.LEFT) p.setWalkSpeed(Math.min(step + 1, 10) / 10f);
                if (click == ClickType.RIGHT) p.setWalkSpeed(Math.max(step - 1, 1) / 10f);
                if (click == ClickType.SHIFT_RIGHT) p.setWalkSpeed(0.2f);
                // Redrawn after every click type, even one that changed nothing, so the icon
                // follows the current speed.
                i.setItem(10, MainMenuItems.walkSpeed(p));
            }

            if (item.equals(MainMenuItems.flySpeed(p))) {
                if (!Permissions.getTool(p, "flyspeed")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Same steps as walk speed: a fly speed of 0.1 gives step 1, so LEFT sets 0.2 and
                // RIGHT keeps 0.1.
                int step = Math.round(p.getFlySpeed() * 10);
                if (click == ClickType.LEFT) p.setFlySpeed(Math.min(step + 1, 10) / 10f);
                if (click == ClickType.RIGHT) p.setFlySpeed(Math.max(step - 1, 1) / 10f);
                if (click == ClickType.SHIFT_RIGHT) p.setFlySpeed(0.1f);
                i.setItem(11, MainMenuItems.flySpeed(p));
            }

            if (item.equals(MainMenuItems.potionEffect())) {
                if (!Permissions.getTool(p, "potioneffect")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                PotionEffectsGUI peg = new PotionEffectsGUI();
                p.openInventory(peg.getInventory());
            }

            if (item.equals(MainMenuItems.repairItems())) {
                if (!Permissions.getTool(p, "repairitems")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Armour, main contents and extra slots, as /repair all does.
                for (ItemStack[] part : new ItemStack[][]{p.getInventory().getArmorContents(),
                        p.getInventory().getContents(), p.getInventory().getExtraContents()}) {
                    for (ItemStack is : part) {
                        if (is != null && is.getItemMeta() instanceof Damageable meta) {
                            // Damage 0 is full durability; the meta is written back with
                            // setItemMeta so the stack in the slot takes the change.
                            meta.setDamage(0);
                            is.setItemMeta(meta);
                        }
                    }
                }
                Messages.sendMessage("REPAIR_ITEMS", p);
            }

            if (item.equals(MainMenuItems.armorCreator())) {
                if (!Permissions.getTool(p, "armorcreator")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                ArmorCreatorGUI acg = new ArmorCreatorGUI(p);
                p.openInventory(acg.getInventory());
            }

            if (item.equals(MainMenuItems.clearInv())) {
                if (!Permissions.getTool(p, "clearinv")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Runs on any click type, with no confirmation step, unlike kick-all.
                p.getInventory().clear();
                Messages.sendMessage("CLEAR_MY_INV", p);
            }

            if (item.equals(MainMenuItems.clearArrows())) {
                if (!Permissions.getTool(p, "cleararrows")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Sets the count of arrows stuck in the player's body to zero; arrow items in the
                // inventory are not touched.
                p.setArrowsInBody(0);
                Messages.sendMessage("CLEAR_ARROWS", p);
            }

            // Only a LEFT click opens the experience screen; the click type is tested before the
            // permission, so other clicks on this button do nothing and send no message.
            if (item.equals(MainMenuItems.addExp()) && click == ClickType.LEFT) {
                if (!Permissions.getTool(p, "experience")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                ExperienceGUI eg = new ExperienceGUI(MainMenuType.MainMenu, p, p, null, null);
                p.openInventory(eg.getInventory());
            }

            if (item.equals(MainMenuItems.myEQ())) {
                if (!Permissions.getTool(p, "myeq")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                MyEQCommand.openMyEQ(p);
            }

            if (item.equals(MainMenuItems.workbench()) && click == ClickType.LEFT) {
                if (!Permissions.getTool(p, "workbench")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // A null location with force set to true opens a crafting view without needing a
                // table block in the world.
                p.openWorkbench(null, true);
            }

            if (item.equals(MainMenuItems.anvil()) && click == ClickType.LEFT) {
                if (!Permissions.getTool(p, "anvil")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // The anvil has no holder, so later clicks in it never reach the MainMenuGUI
                // branch of this handler.
                p.openInventory(Bukkit.createInventory(null, InventoryType.ANVIL));
            }

            if (item.equals(MainMenuItems.playersList())) {
                if (!Permissions.getTool(p, "player")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // Opens the first page, page 0, sorted A-Z and showing online players only.
                PlayerListGUI plg = new PlayerListGUI(0, SortType.AZ, SortType.ONLINE);
                p.openInventory(plg.getInventory());
            }

            if (item.equals(MainMenuItems.kickAll(p))) {
                if (!Permissions.getTool(p, "kickall")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // first left click arms the kick, shift-right click confirms it
                if (MainMenuItems.kickers.contains(p)) {
                    if (click == ClickType.SHIFT_RIGHT) {
                        // Removed before kicking, so the redraw below builds the button for a
                        // player who is no longer armed.
                        MainMenuItems.kickers.remove(p);
                        // Same kick as /kickall: everyone but the clicker, with a fixed text.
                        for (Player op : Bukkit.getOnlinePlayers()) {
                            if (!op.equals(p)) {
                                op.kickPlayer("KICKED YOU!");
                            }
                        }
                        Messages.sendMessage("KICK_ALL", p);
                        i.setItem(22, MainMenuItems.kickAll(p));
                    }
                } else {
                    if (click == ClickType.LEFT) {
                        MainMenuItems.kickers.add(p);
                        i.setItem(22, MainMenuItems.kickAll(p));
                    }
                }
            }

            if (item.equals(MainMenuItems.timeWeather())) {
                if (!Permissions.getTool(p, "timeweather")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                TimeWeatherGUI twg = new TimeWeatherGUI(p);
                p.openInventory(twg.getInventory());
            }

            if (item.equals(MainMenuItems.serverManager())) {
                if (!Permissions.getTool(p, "servermanager")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                ServerManagerGUI smg = new ServerManagerGUI(p);
                p.openInventory(smg.getInventory());
            }

            if (item.equals(MainMenuItems.worldManager())) {
                if (!Permissions.getTool(p, "worldmanager")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                WorldManagerGUI wmg = new WorldManagerGUI();
                p.openInventory(wmg.getInventory());
            }

            if (item.equals(MainMenuItems.flags())) {
                if (!Permissions.getTool(p, "flags")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                FlagsGUI fg = new FlagsGUI();
                p.openInventory(fg.getInventory());
            }

            if (item.equals(MainMenuItems.mobSpawn())) {
                if (!Permissions.getTool(p, "mobspawn")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                SpawnMobGUI smg = new SpawnMobGUI(1);
                p.openInventory(smg.getInventory());
            }

            if (item.equals(MainMenuItems.clearChat())) {
                if (!Permissions.getTool(p, "clearchat")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                if (click == ClickType.LEFT) {
                    // LEFT clears chat for every online player, the clicker included; RIGHT clears
                    // it for the clicker only.
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        ClearChatCommand.clearChat(pl);
                    }
                }
                if (click == ClickType.RIGHT) ClearChatCommand.clearChat(p);
            }

            // LEFT only, and as with the experience button the click type is tested before the
            // permission.
            if (item.equals(MainMenuItems.joinleavemanager()) && click == ClickType.LEFT) {
                if (!Permissions.getTool(p, "joinleavemanager")) {
                    Messages.sendMessage("NO_PERMISSION", p);
                    return;
                }
                // That plugin is not part of this one: when it is loaded, its command is run for
                // the clicker, and that plugin decides what opens. Otherwise nothing happens.
                if (Main.isJoinLeaveManager()) {
                    p.closeInventory();
                    p.performCommand("joinleavemanager");
                }
            }

            // The close button needs no permission and is the last test in the chain.
            if (item.equals(UtilsItems.close())) {
                p.closeInventory();
            }
        }
    }
}
