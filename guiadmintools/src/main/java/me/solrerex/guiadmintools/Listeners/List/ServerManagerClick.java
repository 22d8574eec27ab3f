/*
 * Handles clicks in the server manager menu, where the menu is also the holder's inventory. Reload
 * and stop use a two-step confirm kept in the shared reloader and stopper collections on
 * ServerManagerItems. The color code toggle writes a flag to the plugin config and saves it. The
 * whitelist toggle flips the server's whitelist. Each action is gated by a permission check and
 * redraws its own slot so the next equality check matches.
 */
package me.solrerex.guiadmintools.Listeners.List;

import me.solrerex.guiadmintools.GUIHolders.MainMenuGUI;
import me.solrerex.guiadmintools.GUIHolders.ServerManagerGUI;
import me.solrerex.guiadmintools.Items.ServerManagerItems;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ServerManagerClick {

    /**
     * This handler runs for any clicked inventory but acts only when the holder is a
     * ServerManagerGUI. It assumes a non-null inventory and item and a Player as the clicker.
     */
    public static void onClick(InventoryClickEvent e){
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();

        assert i != null;
        if(i.getHolder() instanceof ServerManagerGUI) {
            e.setCancelled(true);

            assert item != null;
            // The reload item is built for p because its look depends on whether p is armed, so
            // the comparison tracks that state.
            if(item.equals(ServerManagerItems.reload(p))) {
                if(Permissions.getServerTool(p, "reloadserver")) {
                    // first left click arms the action, shift-right click confirms it
                    if (ServerManagerItems.reloader.contains(p)) {
                        // Once p is armed, only shift-right acts; any other click leaves p armed.
                        if (e.getClick() == ClickType.SHIFT_RIGHT) {
                            ServerManagerItems.reloader.remove(p);
                            Messages.sendMessage("RELOAD", p);
                            p.closeInventory();

                            // The reload runs one tick later on the main thread, after the
                            // inventory is closed and this handler has returned.
                            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInst(),
                                    () -> Bukkit.getServer().reload(), 1L);

                        }
                    } else {
                        if (e.getClick() == ClickType.LEFT) {
                            ServerManagerItems.reloader.add(p);
                            // Redrawing the slot shows the armed look, so the next click equals
                            // reload(p) in its armed form.
                            i.setItem(e.getSlot(), ServerManagerItems.reload(p));
                        }
                    }
                }


            }

            // Stop follows the same arm-and-confirm steps, but shuts down at once with no delay;
            // the message is sent first.
            if(item.equals(ServerManagerItems.stop(p))) {
                if(Permissions.getServerTool(p, "stopserver")) {
                    if(ServerManagerItems.stopper.contains(p)) {
                        if(e.getClick() == ClickType.SHIFT_RIGHT) {
                            ServerManagerItems.stopper.remove(p);
                            Messages.sendMessage("STOP", p);
                            Bukkit.getServer().shutdown();

                        }
                    }
                    else {
                        if(e.getClick() == ClickType.LEFT) {
                            ServerManagerItems.stopper.add(p);
                            i.setItem(e.getSlot(), ServerManagerItems.stop(p));
                        }
                    }
                }

            }

            // The config is read on every click in this menu, even when the color code item was
            // not clicked.
            CustomConfig cu = CustomConfig.getConfigYml();
            boolean colorCode = cu.getConfig().getBoolean("colorCode");
            if(item.equals(ServerManagerItems.colorCode(colorCode))) {
                if(Permissions.getServerTool(p, "colorcode")) {
                    if(colorCode) {
                        cu.getConfig().set("colorCode", false);
                        Messages.sendMessage("COLOR_CODE", "%SET%", "OFF", p);
                    } else {
                        cu.getConfig().set("colorCode", true);
                        Messages.sendMessage("COLOR_CODE", "%SET%", "ON", p);
                    }
                    // Saving writes the toggled flag to disk. Slot 23 is redrawn from the saved
                    // value so the next comparison matches.
                    cu.save();
                     i.setItem(23, ServerManagerItems.colorCode(cu.getConfig().getBoolean("colorCode")));
                }


            }

            if(item.equals(ServerManagerItems.whiteList())) {
                if(Permissions.getServerTool(p, "whitelist")) {
                    // The whitelist is flipped first, so the check below reads the new state for
                    // the ON or OFF message.
                    Bukkit.getServer().setWhitelist(!Bukkit.getServer().hasWhitelist());
                    if(Bukkit.getServer().hasWhitelist()) {
                        Messages.sendMessage("WHITELIST", "%SET%", "ON", p);
                    } else {
                        Messages.sendMessage("WHITELIST", "%SET%", "OFF", p);
                    }
                    i.setItem(21, ServerManagerItems.whiteList());
                }
            }




            if(item.equals(UtilsItems.backTo("main menu"))) {
                // Unlike the other menus, going back to the main menu needs its own permission.
                if(p.hasPermission("admintools.tools.maingui")) {
                    MainMenuGUI mmg = new MainMenuGUI(p);
                    p.openInventory(mmg.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }


            }
        }
    }
}
