/*
 * Handles the admin command for a player sender and offers tab completions for it. The argument
 * count picks one of three branches, and the first argument picks the subcommand inside it. Most
 * subcommands check their own permission and then do one of three things: open a GUI holder's
 * inventory, change the sender or a named online player directly, or toggle a boolean under FLAGS
 * in the Config file and save it. Replies go through Messages keys, with placeholders such as
 * %SET%, %MODE% and %PLAYER% passed beside them. The tab completer returns the words each argument
 * position accepts, without reading any state kept by the executor.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.GUIAdminTools.GUIHolders.ArmorCreatorGUI;
import me.solrerex.GUIAdminTools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.GUIAdminTools.GUIHolders.FlagsGUI;
import me.solrerex.GUIAdminTools.GUIHolders.GameModesGUI;
import me.solrerex.GUIAdminTools.GUIHolders.MainMenuGUI;
import me.solrerex.GUIAdminTools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.GUIAdminTools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.GUIAdminTools.GUIHolders.PotionEffectsGUI;
import me.solrerex.GUIAdminTools.GUIHolders.ServerManagerGUI;
import me.solrerex.GUIAdminTools.GUIHolders.TimeWeatherGUI;
import me.solrerex.GUIAdminTools.GUIHolders.myEQGUI;
import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;
import me.solrerex.GUIAdminTools.Utlis.PlayerData.PlayerData;
import me.solrerex.GUIAdminTools.Utlis.PlayerData.PlayerDataUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.potion.PotionEffect;

/**
 * One instance serves as both executor and tab completer. It has no fields, so each call depends
 * only on its arguments, the live server state and what the other classes return.
 */
public class admintools implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders fail this pattern match, so the command silently
        // does nothing for them; every action below needs a Player to open inventories for or act
        // on.
        if(sender instanceof Player p) {
            // Several command names could be routed to this executor, so only "admintools" is
            // handled here, compared without regard to case.
            if(cmd.getName().equalsIgnoreCase("admintools")) {
                // The bare command opens the main menu. It needs only the base permission, while
                // each subcommand checks its own node under it.
                if(args.length == 0) {
                    if(p.hasPermission("admintools.tools")){
                        MainMenuGUI mmg = new MainMenuGUI(p);
                        p.openInventory(mmg.getInventory());
                    }else Messages.sendMessage("NO_PERMISSION",p);
                }

                // The one-argument subcommands are separate if blocks, not an else-if chain. Their
                // names and aliases are all different, so at most one of them runs. An unknown
                // word matches none of them and gets no reply.
                if(args.length == 1) {
                    String arg1 = args[0];
                    // "gm" is an alias. With no mode given, this opens the game mode picker
                    // instead of changing anything.
                    if(arg1.equalsIgnoreCase("gamemode") || arg1.equalsIgnoreCase("gm")) {
                        if(p.hasPermission("admintools.tools.gamemode")){
                            GameModesGUI gmg = new GameModesGUI();
                            p.openInventory(gmg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // The armor creator GUI is built for this player, unlike the game mode or
                    // potion GUIs, which take no arguments.
                    if(arg1.equalsIgnoreCase("armorcreator") || arg1.equalsIgnoreCase("ac")) {
                        if(p.hasPermission("admintools.tools.armorcreator")){
                            ArmorCreatorGUI acg = new ArmorCreatorGUI(p);
                            p.openInventory(acg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    if(arg1.equalsIgnoreCase("potioneffect") || arg1.equalsIgnoreCase("pe")) {
                        if(p.hasPermission("admintools.tools.potioneffect")){
                            PotionEffectsGUI peg = new PotionEffectsGUI();
                            p.openInventory(peg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Opens the equipment GUI built from the sender.
                    if(arg1.equalsIgnoreCase("myeq")) {
                        if(p.hasPermission("admintools.tools.myeq")){
                            myEQGUI meg = new myEQGUI(p);
                            p.openInventory(meg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Sets damage to zero on every damageable item the sender carries, then sends
                    // one REPAIR_ITEMS reply after all three loops.
                    if(arg1.equalsIgnoreCase("repairitems")) {
                        if(p.hasPermission("admintools.tools.repairitems")){
                            // Empty slots come back as null, so each stack is checked before use.
                            // getItemMeta returns a copy, so the changed meta must be written back
                            // with setItemMeta or the repair is lost. Items whose meta isn't
                            // Damageable, such as blocks, are skipped.
                            for(ItemStack is : p.getInventory().getArmorContents()){
                                if(is!=null)
                                    if(is.getItemMeta()!=null)
                                        if(is.getItemMeta() instanceof Damageable meta){
                                            meta.setDamage(0);
                                            is.setItemMeta(meta);
                                        }
                            }
                            // Main inventory contents. Any slot also reached by another loop is
                            // only set to zero damage again, which changes nothing more.
                            for(ItemStack is : p.getInventory().getContents()){
                                if(is!=null)
                                    if(is.getItemMeta()!=null)
                                        if(is.getItemMeta() instanceof Damageable meta){
                                            meta.setDamage(0);
                                            is.setItemMeta(meta);
                                        }
                            }
                            // Extra contents, such as the off hand, are repaired with the same
                            // null, meta and Damageable checks.
                            for(ItemStack is : p.getInventory().getExtraContents()){
                                if(is!=null)
                                    if(is.getItemMeta()!=null)
                                        if(is.getItemMeta() instanceof Damageable meta){
                                            meta.setDamage(0);
                                            is.setItemMeta(meta);
                                        }
                            }
                            Messages.sendMessage("REPAIR_ITEMS",p);
                        }else  Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // The time and weather GUI is built from the sender, not from the server.
                    if(arg1.equalsIgnoreCase("timeweather") || arg1.equalsIgnoreCase("tw")) {
                        if(p.hasPermission("admintools.tools.timeweather")){
                            TimeWeatherGUI twg = new TimeWeatherGUI(p);
                            p.openInventory(twg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Opens the server manager GUI, which takes no arguments.
                    if(arg1.equalsIgnoreCase("servermanager") || arg1.equalsIgnoreCase("sm")) {
                        if(p.hasPermission("admintools.tools.servermanager")){
                            ServerManagerGUI smg = new ServerManagerGUI();
                            p.openInventory(smg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // With no flag name, the flags GUI opens. The two-argument form below toggles
                    // one flag directly in the config.
                    if(arg1.equalsIgnoreCase("flags")) {
                        if(p.hasPermission("admintools.tools.flags")){
                            FlagsGUI fg = new FlagsGUI();
                            p.openInventory(fg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Restores the sender: health and food set to 20, fire and stuck arrows
                    // cleared, and every active potion effect removed.
                    if(arg1.equalsIgnoreCase("heal")) {
                        if(p.hasPermission("admintools.tools.heal")){
                            p.setHealth(20);
                            p.setFireTicks(0);
                            p.setFoodLevel(20);
                            p.setArrowsInBody(0);
                            // Effects are removed by their type, one call per effect that was
                            // active when getActivePotionEffects was read.
                            for (PotionEffect pe : p.getActivePotionEffects()) {
                                p.removePotionEffect(pe.getType());
                            }
                            Messages.sendMessage("HEAL_ME",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Toggles permission to fly, not flying itself. The reply's %SET% becomes ON
                    // when flight was off before the call and OFF when it was on.
                    if(arg1.equalsIgnoreCase("fly")) {
                        if(p.hasPermission("admintools.tools.fly")){
                            String m = "FLY";
                            if(!p.getAllowFlight()){
                                p.setAllowFlight(true);
                                Messages.sendMessage(m,"%SET%","ON",p);
                            }else {
                                p.setAllowFlight(false);
                                Messages.sendMessage(m,"%SET%","OFF",p);
                            }
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Toggles invulnerability the same way as flight, with ON or OFF placed in the
                    // GOD message.
                    if(arg1.equalsIgnoreCase("god")) {
                        if(p.hasPermission("admintools.tools.god")) {
                            String m = "GOD";
                            if(!p.isInvulnerable()){
                                p.setInvulnerable(true);
                                Messages.sendMessage(m,"%SET%","ON",p);
                            }else {
                                p.setInvulnerable(false);
                                Messages.sendMessage(m,"%SET%","OFF",p);
                            }
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Clears the sender's whole player inventory with one call, then confirms with
                    // CLEAR_MY_INV.
                    if(arg1.equalsIgnoreCase("clearinv")){
                        if(p.hasPermission("admintools.tools.clearinv")) {
                            p.getInventory().clear();
                            Messages.sendMessage("CLEAR_MY_INV",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    if(arg1.equalsIgnoreCase("workbench") || arg1.equalsIgnoreCase("wb")) {
                        if(p.hasPermission("admintools.tools.workbench")){
                            // A null location means the table opens where the player stands.
                            // Passing true forces it to open with no crafting table block present.
                            p.openWorkbench(null,true);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // The world manager GUI is built fresh on each call, so its contents come from
                    // the state when the command runs.
                    if(arg1.equalsIgnoreCase("worldmanager") || arg1.equalsIgnoreCase("wm")) {
                        if(p.hasPermission("admintools.tools.worldmanager")){
                            Inventory wm = new WorldManagerGUI().getInventory();
                            p.openInventory(wm);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // "tpw" opens the same world manager GUI and checks the same worldmanager
                    // permission node.
                    if(arg1.equalsIgnoreCase("tpw")) {
                        if(p.hasPermission("admintools.tools.worldmanager")){
                            Inventory wm = new WorldManagerGUI().getInventory();
                            p.openInventory(wm);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Opens the player list GUI at page 1.
                    if(arg1.equalsIgnoreCase("player")) {
                        if(p.hasPermission("admintools.tools.player")){
                            PlayerListGUI plg = new PlayerListGUI(1);
                            p.openInventory(plg.getInventory());
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Kicks every online player except the sender with a fixed text, then confirms
                    // with KICK_ALL.
                    if(arg1.equalsIgnoreCase("kickall")) {
                        if(p.hasPermission("admintools.tools.kickall")){
                            for(Player op : Bukkit.getOnlinePlayers()){
                                // The sender is left out by equals on the Player object, so the
                                // sender is never kicked.
                                if(!op.equals(p)){
                                    op.kickPlayer("KICKED YOU!");
                                }
                            }
                            Messages.sendMessage("KICK_ALL",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                }

                // In the two-argument forms the first argument is the subcommand. The second is a
                // game mode, a flag name or a target name, depending on the subcommand.
                if(args.length == 2){
                    String arg1 = args[0];
                    String arg2 = args[1];
                    // Sets the sender's own game mode. A mode name or a digit is accepted, and
                    // anything else gets WRONG_VALUE.
                    if(arg1.equalsIgnoreCase("gamemode") || arg1.equalsIgnoreCase("gm")) {
                        if(p.hasPermission("admintools.tools.gamemode")) {
                            String m = "GAMEMODE";
                            // Digits map in the order the branches test them. For example, "gm 2"
                            // fails the survival test, matches "2" in the creative test, sets
                            // CREATIVE and sends GAMEMODE with %MODE% = CREATIVE.
                            if(arg2.equalsIgnoreCase("survival") || arg2.equalsIgnoreCase("1")){
                                p.setGameMode(GameMode.SURVIVAL);
                                Messages.sendMessage(m,"%MODE%","SURVIVAL",p);
                            }else if(arg2.equalsIgnoreCase("creative") || arg2.equalsIgnoreCase("2")){
                                p.setGameMode(GameMode.CREATIVE);
                                Messages.sendMessage(m,"%MODE%","CREATIVE",p);
                            }else if(arg2.equalsIgnoreCase("adventure") || arg2.equalsIgnoreCase("3")){
                                p.setGameMode(GameMode.ADVENTURE);
                                Messages.sendMessage(m,"%MODE%","ADVENTURE",p);
                            }else if(arg2.equalsIgnoreCase("spectator")|| arg2.equalsIgnoreCase("4")){
                                p.setGameMode(GameMode.SPECTATOR);
                                Messages.sendMessage(m,"%MODE%","SPECTATOR",p);
                            }else Messages.sendMessage("WRONG_VALUE",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Heals another online player in the same steps as the self heal. Only the
                    // sender gets a reply, HEAL_PLAYER naming the target.
                    if(arg1.equalsIgnoreCase("heal")) {
                        if(p.hasPermission("admintools.tools.heal")) {
                            // The online check uses the exact name. The player object is then
                            // fetched with getPlayer, and the assert only states that it is
                            // non-null.
                            if(Bukkit.getPlayerExact(arg2)!=null){
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                pl.setHealth(20);
                                pl.setFireTicks(0);
                                pl.setFoodLevel(20);
                                pl.setArrowsInBody(0);
                                for (PotionEffect pe : pl.getActivePotionEffects()) {
                                    pl.removePotionEffect(pe.getType());
                                }
                                Messages.sendMessage("HEAL_PLAYER","%PLAYER%",pl.getName(),p);
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }

                    // Toggles another player's flight permission. The target gets FLY and the
                    // sender gets FLY_PLAYER, both with the new state.
                    if(arg1.equalsIgnoreCase("fly")) {
                        if(p.hasPermission("admintools.tools.fly")){
                            if(Bukkit.getPlayerExact(arg2)!=null){
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                // The state is flipped first and read back after. For example, a
                                // target who could not fly becomes able to, getAllowFlight returns
                                // true, and both messages say ON.
                                pl.setAllowFlight(!pl.getAllowFlight());
                                String m = "FLY";
                                String m1 = "FLY_PLAYER";
                                if(pl.getAllowFlight()){
                                    Messages.sendMessage(m,"%SET%","ON",pl);
                                    Messages.sendMessage(m1,"%SET%","ON","%PLAYER%",pl.getName(),p);
                                }else {
                                    Messages.sendMessage(m, "%SET%","OFF",pl);
                                    Messages.sendMessage(m1,"%SET%","OFF","%PLAYER%",pl.getName(),p);
                                }
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Same flip-then-read pattern for invulnerability, with GOD sent to the target
                    // and GOD_PLAYER to the sender.
                    if(arg1.equalsIgnoreCase("god")) {
                        if(p.hasPermission("admintools.tools.god")) {
                            String m = "GOD";
                            String m1 = "GOD_PLAYER";
                            if(Bukkit.getPlayerExact(arg2)!=null){
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                pl.setInvulnerable(!pl.isInvulnerable());
                                if(pl.isInvulnerable()) {
                                    Messages.sendMessage(m, "%SET%", "ON", pl);
                                    Messages.sendMessage(m1, "%SET%", "ON", "%PLAYER%", pl.getName(), p);
                                }
                                else {
                                    Messages.sendMessage(m, "%SET%", "OFF", pl);
                                    Messages.sendMessage(m1, "%SET%", "OFF", "%PLAYER%", pl.getName(), p);
                                }
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }

                    // Toggles one named flag in the Config file and saves it straight away. An
                    // unknown flag name gets WRONG_VALUE.
                    if(args[0].equalsIgnoreCase("flags")){
                        if(p.hasPermission("admintools.tools.flags")) {
                            ConfigUtil cu = null;
                            try {
                                // The config is loaded again on every call, so the current value
                                // is read from the file, not from a copy kept in memory.
                                cu = new ConfigUtil("Config", Main.getInst());
                            } catch (IOException | InvalidConfigurationException e) {
                                // A read or parse failure is rethrown unchecked, so no flag
                                // changes and no reply is sent.
                                throw new RuntimeException(e);
                            }
                            // Every flag branch follows the same pattern: read FLAGS.<NAME>, store
                            // the opposite, save, and send <NAME>_FLAG with the new state. For
                            // example, with FLAGS.PLACE_BLOCK true, "flags place_block" stores
                            // false, saves, and replies OFF.
                            if (args[1].equalsIgnoreCase("place_block")) {
                                String m = "PLACE_BLOCK_FLAG";
                                if (cu.getBoolean("FLAGS.PLACE_BLOCK")) {
                                    cu.set("FLAGS.PLACE_BLOCK", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.PLACE_BLOCK", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("break_block")) {
                                String m = "BREAK_BLOCK_FLAG";
                                if (cu.getBoolean("FLAGS.BREAK_BLOCK")) {
                                    cu.set("FLAGS.BREAK_BLOCK", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.BREAK_BLOCK", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("pvp")) {
                                String m = "PVP_FLAG";
                                if (cu.getBoolean("FLAGS.PVP")) {
                                    cu.set("FLAGS.PVP", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.PVP", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("chat")) {
                                String m = "CHAT_FLAG";
                                if (cu.getBoolean("FLAGS.CHAT")) {
                                    cu.set("FLAGS.CHAT", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.CHAT", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("mob_spawn")) {
                                String m = "MOB_SPAWN_FLAG";
                                if (cu.getBoolean("FLAGS.MOB_SPAWN")) {
                                    cu.set("FLAGS.MOB_SPAWN", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.MOB_SPAWN", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("drop_item")) {
                                String m = "DROP_ITEM_FLAG";
                                if (cu.getBoolean("FLAGS.DROP_ITEM")) {
                                    cu.set("FLAGS.DROP_ITEM", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.DROP_ITEM", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else if (args[1].equalsIgnoreCase("pickup_item")) {
                                String m = "PICKUP_ITEM_FLAG";
                                if (cu.getBoolean("FLAGS.PICKUP_ITEM")) {
                                    cu.set("FLAGS.PICKUP_ITEM", false);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "OFF", p);
                                } else {
                                    cu.set("FLAGS.PICKUP_ITEM", true);
                                    cu.save();
                                    Messages.sendMessage(m, "%SET%", "ON", p);
                                }
                            } else Messages.sendMessage("WRONG_VALUE", p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Repairs a named online player's items with the same three loops as the self
                    // repair. The target gets REPAIR_ITEMS and the sender gets
                    // REPAIR_ITEMS_PLAYER.
                    if(arg1.equalsIgnoreCase("repairitems")) {
                        if(p.hasPermission("admintools.tools.repairitems")){
                            if (Bukkit.getPlayerExact(Objects.requireNonNull(arg2))!=null) {
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                // As in the self repair, each changed meta copy has to be set back
                                // on its stack or the repair is lost.
                                for(ItemStack is : pl.getInventory().getArmorContents()){
                                    if(is!=null)
                                        if(is.getItemMeta()!=null)
                                            if(is.getItemMeta() instanceof Damageable meta){
                                                meta.setDamage(0);
                                                is.setItemMeta(meta);
                                            }
                                }
                                for(ItemStack is : pl.getInventory().getContents()){
                                    if(is!=null)
                                        if(is.getItemMeta()!=null)
                                            if(is.getItemMeta() instanceof Damageable meta){
                                                meta.setDamage(0);
                                                is.setItemMeta(meta);
                                            }
                                }
                                for(ItemStack is : pl.getInventory().getExtraContents()){
                                    if(is!=null)
                                        if(is.getItemMeta()!=null)
                                            if(is.getItemMeta() instanceof Damageable meta){
                                                meta.setDamage(0);
                                                is.setItemMeta(meta);
                                            }
                                }
                                Messages.sendMessage("REPAIR_ITEMS",pl);
                                Messages.sendMessage("REPAIR_ITEMS_PLAYER","%PLAYER%",pl.getName(),p);
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Pulls the named online player to the sender. Only the sender gets a reply.
                    if(arg1.equalsIgnoreCase("tptome")) {
                        if(p.hasPermission("admintools.tools.tpptome")){
                            if (Bukkit.getPlayerExact(Objects.requireNonNull(arg2))!=null) {
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                // The target goes to the sender's location as read at this moment,
                                // including the direction the sender faces.
                                pl.teleport(p.getLocation());
                                String m = "TP_TO_ME";
                                // %PLAYER% is filled from the name as typed, not from the resolved
                                // player's name, so the reply keeps the case the sender used.
                                Messages.sendMessage(m,"%PLAYER%",arg2,p);
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Clears the named player's inventory. Only the sender is told, with
                    // CLEAR_INV.
                    if(arg1.equalsIgnoreCase("clearinv")) {
                        if(p.hasPermission("admintools.tools.clearinv")){
                            if(Bukkit.getPlayerExact(arg2)!=null){
                                Player pl = Bukkit.getPlayer(arg2);
                                assert pl != null;
                                pl.getInventory().clear();
                                Messages.sendMessage("CLEAR_INV","%PLAYER%",pl.getName(),p);
                            } else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                    // Looks the name up among the stored PlayerData entries, not the online
                    // players, so it can open settings for someone who is not online.
                    if(arg1.equalsIgnoreCase("player")) {
                        if(p.hasPermission("admintools.tools.player")) {
                            for(PlayerData s : PlayerDataUtils.getPlayers()){
                                // Nicknames are compared with case-sensitive equals. The first
                                // match opens that entry's settings GUI and returns at once, so
                                // the WRONG_PLAYER reply below is skipped.
                                if(arg2.equals(s.getNick())){
                                    PlayerSettingsGUI psg = new PlayerSettingsGUI(s);
                                    p.openInventory(psg.getInventory());
                                    return true;
                                }
                            }
                            // Reached only when no stored nickname equals the second argument.
                            Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                // The three-argument form is "gm <mode> <player>": the mode comes second and the
                // target third.
                if(args.length == 3){
                    String arg1 = args[0];
                    String arg2 = args[1];
                    String arg3 = args[2];
                    if(arg1.equalsIgnoreCase("gamemode") || arg1.equalsIgnoreCase("gm")) {
                        if(p.hasPermission("admintools.tools.gamemode")) {
                            // The target is checked before the mode, so an offline name gives
                            // WRONG_PLAYER even when the mode is not valid.
                            if(Bukkit.getPlayerExact(arg3)!=null){
                                Player pl = Bukkit.getPlayer(arg3);
                                assert pl != null;
                                String m = "GAMEMODE";
                                String m1 = "GAMEMODE_PLAYER";
                                // Same mode and digit mapping as the self form. For example, "gm
                                // adventure Steve" sets Steve to ADVENTURE, sends GAMEMODE to
                                // Steve and GAMEMODE_PLAYER to the sender.
                                if(arg2.equalsIgnoreCase("survival") || arg2.equalsIgnoreCase("1")){
                                    pl.setGameMode(GameMode.SURVIVAL);
                                    Messages.sendMessage(m,"%MODE%","SURVIVAL",pl);
                                    Messages.sendMessage(m1,"%MODE%","SURVIVAL","%PLAYER%",pl.getName(),p);
                                }else if(arg2.equalsIgnoreCase("creative") || arg2.equalsIgnoreCase("2")){
                                    pl.setGameMode(GameMode.CREATIVE);
                                    Messages.sendMessage(m,"%MODE%","CREATIVE",pl);
                                    Messages.sendMessage(m1,"%MODE%","CREATIVE","%PLAYER%",pl.getName(),p);
                                }else if(arg2.equalsIgnoreCase("adventure") || arg2.equalsIgnoreCase("3")){
                                    pl.setGameMode(GameMode.ADVENTURE);
                                    Messages.sendMessage(m,"%MODE%","ADVENTURE",pl);
                                    Messages.sendMessage(m1,"%MODE%","ADVENTURE","%PLAYER%",pl.getName(),p);
                                }else if(arg2.equalsIgnoreCase("spectator")|| arg2.equalsIgnoreCase("4")){
                                    pl.setGameMode(GameMode.SPECTATOR);
                                    Messages.sendMessage(m,"%MODE%","SPECTATOR",pl);
                                    Messages.sendMessage(m1,"%MODE%","SPECTATOR","%PLAYER%",pl.getName(),p);
                                }else Messages.sendMessage("WRONG_VALUE",p);
                            }else Messages.sendMessage("WRONG_PLAYER",p);
                        }else Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
            }
        }
        // Every path returns true, so Bukkit never adds the usage text to a reply.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        // A new list on each call. It stays empty when no branch below matches, and an empty list
        // offers no suggestions.
        List<String> completions = new ArrayList<>();
       // First position: the subcommand names. Short aliases such as gm, ac or tw are accepted by
       // the executor but are not offered here.
       if(args.length == 1){
           completions.add("gamemode");
           completions.add("armorcreator");
           completions.add("potioneffect");
           completions.add("myeq");
           completions.add("timeweather");
           completions.add("servermanager");
           completions.add("flags");
           completions.add("heal");
           completions.add("fly");
           completions.add("god");
           completions.add("workbench");
           completions.add("worldmanager");
           completions.add("tpw");
           completions.add("repairitems");
           completions.add("tppos");
           completions.add("tptome");
           completions.add("clearinv");
           completions.add("top");
           completions.add("player");
           completions.add("kickall");
       }
        // Second position: what to offer depends on the subcommand already typed. Aliases are
        // checked only for gamemode.
        if(args.length == 2){
            // Only mode names are offered; the digit forms 1 to 4 are accepted by the executor but
            // not suggested.
            if(args[0].equalsIgnoreCase("gamemode") || args[0].equalsIgnoreCase("gm")) {
                completions.add("survival");
                completions.add("creative");
                completions.add("spectator");
                completions.add("adventure");
            }
            // Subcommands that take a target name here are given the names of the players online
            // now.
            if(args[0].equalsIgnoreCase("heal") || args[0].equalsIgnoreCase("fly") || args[0].equalsIgnoreCase("god")
            || args[0].equalsIgnoreCase("repairitems") || args[0].equalsIgnoreCase("clearinv") || args[0].equalsIgnoreCase("top")){
                for(Player p : Bukkit.getOnlinePlayers())
                    completions.add(p.getName());
            }
            // The player subcommand matches stored nicknames, so those are offered instead of
            // online names.
            if(args[0].equalsIgnoreCase("player")){
                for(PlayerData pd : PlayerDataUtils.getPlayers())
                    completions.add(pd.getNick());
            }
            // These names match, ignoring case, the flag names the executor toggles.
            if(args[0].equalsIgnoreCase("flags")){
                completions.add("place_block");
                completions.add("break_block");
                completions.add("pvp");
                completions.add("chat");
                completions.add("mob_spawn");
                completions.add("drop_item");
                completions.add("pickup_item");
            }
            // tptome is listed on its own but offers the same online player names as the block
            // above.
            if(args[0].equalsIgnoreCase("tptome")){
                for(Player p : Bukkit.getOnlinePlayers())
                    completions.add(p.getName());
            }
        }
        // Third position: only the game mode form takes a third argument, the target player's
        // name.
        if(args.length == 3){
            if(args[0].equalsIgnoreCase("gamemode") || args[0].equalsIgnoreCase("gm")) {
                for(Player p : Bukkit.getOnlinePlayers())
                    completions.add(p.getName());
            }
        }

        // Bukkit receives the list as built, with no prefix filtering applied here.
        return completions;
    }
}
