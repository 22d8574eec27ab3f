/*
 * Handles clicks inside the world settings menu for one custom world by comparing the clicked item
 * with menu items built fresh for that world. The name item opens an anvil prompt whose submitted
 * text renames the world, unless another custom world already has that name. The spawn item stores
 * the clicker's position as the spawn in both the live world and Worlds.yml. The delete item
 * unloads the world, deletes its folder and rewrites the world list, and the back item reopens the
 * world manager menu. Only inventories held by a WorldSettingsGUI are handled, and every such
 * click is cancelled so no item can be moved.
 */
package me.solrerex.guiadmintools.Listeners.List.WorldManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldSettingsGUI;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;
import me.solrerex.guiadmintools.Utlis.WorldManager.WorldRenameManager;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.codehaus.plexus.util.FileUtils;

public class WorldSettingsClick {
    public static void onClick(InventoryClickEvent e){
        Inventory inventory = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player clicker = (Player) e.getWhoClicked();
        assert inventory != null;
        if(inventory.getHolder() instanceof WorldSettingsGUI gui) {
            e.setCancelled(true);
            CustomWorld cw = gui.getCustomWorld();
            assert item != null;
            CustomConfig worldsConfig = CustomConfig.getWorldsYml();
            // The checks are separate ifs, and each one rebuilds its item from cw, so a click
            // matches only when the item shown still equals the one built now.
            if (item.equals(WorldManagerItems.getName(cw))) {
                getWorkingAnvil(Objects.requireNonNull(Bukkit.getWorld(cw.getName())), clicker);
            }
            if (item.equals(WorldManagerItems.Spawn(cw))) {
                // Spawn can be set only while standing in the world being edited, because only x,
                // y and z are stored and paired with that world.
                if (Objects.requireNonNull(clicker.getLocation().getWorld()).getName().equals(cw.getName())) {
                    double x = clicker.getLocation().getX();
                    double y = clicker.getLocation().getY();
                    double z = clicker.getLocation().getZ();
                    // The CustomWorld and the config keep only coordinates, while the live world
                    // below gets the full location including facing.
                    cw.setSpawn(new Location(Bukkit.getWorld(cw.getName()), x, y, z));
                    worldsConfig.getConfig().set("List." + cw.getName() + ".Spawn.X", x);
                    worldsConfig.getConfig().set("List." + cw.getName() + ".Spawn.Y", y);
                    worldsConfig.getConfig().set("List." + cw.getName() + ".Spawn.Z", z);
                    worldsConfig.save();
                    Objects.requireNonNull(Bukkit.getWorld(cw.getName())).setSpawnLocation(clicker.getLocation());
                    // Slot 12 is refreshed so the spawn item shows the new values without
                    // reopening the menu.
                    inventory.setItem(12, WorldManagerItems.Spawn(cw));
                    Messages.sendMessage("SET_WORLD_SPAWN", clicker);
                } else {
                    Messages.sendMessage("WRONG_WORLD", clicker);
                }
            }
            if (item.equals(WorldManagerItems.Delete())) {
                if (Permissions.getWorldTool(clicker, "remove")) {
                    // Deletion needs a shift plus right click, and any other click type on this
                    // item does nothing.
                    if (e.getClick() == ClickType.SHIFT_RIGHT) {
                        // Players still in the world are moved to the spawn of the first world in
                        // the server's list so that the world can be unloaded.
                        for (Player player : Objects.requireNonNull(Bukkit.getWorld(cw.getName())).getPlayers()) {
                            player.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
                        }
                        String name = cw.getName();
                        // Unloading with save set to false discards unsaved changes, and if the
                        // server refuses, nothing has been removed yet and the method returns.
                        if (!Bukkit.unloadWorld(cw.getName(), false)) {
                            Messages.sendMessage("WRONG_VALUE", clicker);
                            return;
                        }
                        CustomWorldUtils.removeWorld(cw);
                        try {
                            // The folder path is the world name resolved against the process
                            // working directory, and an IOException is rethrown unchecked, which
                            // skips the config rewrite and messages below.
                            FileUtils.deleteDirectory(new File(cw.getName()));
                        } catch (IOException ex) {
                            throw new RuntimeException(ex);
                        }
                        // The whole List section is cleared, then each remaining world is written
                        // again through saveWorld, so the deleted world's entry does not come
                        // back.
                        worldsConfig.getConfig().set("List", null);
                        worldsConfig.save();
                        if (!CustomWorldUtils.getWorlds().isEmpty()) {
                            for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                                CustomWorldUtils.saveWorld(customWorld);
                            }
                        }
                        Messages.sendMessage("REMOVE_WORLD", "%NAME%", name, clicker);
                        clicker.openInventory(new WorldManagerGUI().getInventory());
                    }
                } else {
                    Messages.sendMessage("NO_PERMISSION", clicker);
                }
            }
            if (item.equals(UtilsItems.backTo("world manager"))) {
                clicker.openInventory(new WorldManagerGUI().getInventory());
            }
            }
        }
    /**
     * Opens an anvil text prompt prefilled with the world's current name, with paper in both
     * inputs and green wool as the output item.
     */
    public static void getWorkingAnvil(World world, Player player){
        ItemStack submit = new ItemStack(Material.GREEN_WOOL, 1);
        AnvilGUI.Builder builder = new AnvilGUI.Builder();
        builder.itemOutput(submit);
        builder.itemLeft(new ItemStack(Material.PAPER));
        builder.itemRight(new ItemStack(Material.PAPER));
        builder.onClick((slot, stateSnapshot) -> {
            // Slot 2 is the anvil output, and a click there submits the typed text. Example:
            // typing a name that a custom world already has, matched exactly and case-sensitively,
            // sends WRONG_VALUE and skips the rename.
            if(slot == 2){
                boolean exist = false;
                for(CustomWorld customWorld : CustomWorldUtils.getWorlds()){
                    if(customWorld.getName().contentEquals(stateSnapshot.getText())) {
                        Messages.sendMessage("WRONG_VALUE", player);
                        exist = true;
                    }
                }
                if(!exist) {
                    WorldRenameManager.renameWorld(world, stateSnapshot.getText());
                }
            }
            // Any click, on the output or elsewhere, closes the prompt, and the empty list asks
            // AnvilGUI for no further actions.
            player.closeInventory();
            return List.of();
        });
        builder.text(world.getName());
        builder.title("NEW WORLD NAME");
        builder.plugin(Main.getInst());
        builder.open(player);
    }
}
