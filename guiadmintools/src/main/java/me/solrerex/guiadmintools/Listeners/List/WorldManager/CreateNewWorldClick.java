package me.solrerex.guiadmintools.Listeners.List.WorldManager;

import java.io.File;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.CustomWorld.CreateNewWorldGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.guiadmintools.Items.UtilsItems;
import me.solrerex.guiadmintools.Items.WorldManagerItems;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CreateNewWorldClick {

    /**
     * The name icon opens a name prompt, a type or environment icon picks it, and the create
     * button makes the world, registers it and saves it to Worlds.yml.
     */
    public static void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        Player p = (Player) e.getWhoClicked();
        assert i != null;
        assert item != null;

        if (i.getHolder() instanceof CreateNewWorldGUI gui) {
            e.setCancelled(true);

            if (item.equals(WorldManagerItems.worldName(gui.getName()))) {
                getWorkingAnvil(gui, p);
            }
            for (WorldType type : CreateNewWorldGUI.TYPES) {
                if (item.equals(WorldManagerItems.worldType(type, type == gui.getType()))) gui.setType(type);
            }
            for (World.Environment environment : CreateNewWorldGUI.ENVIRONMENTS) {
                if (item.equals(WorldManagerItems.environment(environment, environment == gui.getEnvironment()))) gui.setEnvironment(environment);
            }

            if (item.equals(WorldManagerItems.create())) {
                String name = gui.getName();
                // The name is checked again, since another world may have taken it meanwhile.
                if (name == null || !isFree(name)) {
                    Messages.sendMessage("WRONG_VALUE", p);
                    return;
                }
                WorldCreator wc = new WorldCreator(name);
                wc.type(gui.getType());
                wc.environment(gui.getEnvironment());
                World world = wc.createWorld();
                assert world != null;
                CustomWorld cw = CustomWorld.get(name);
                cw.setType(gui.getType());
                cw.setEnvironment(gui.getEnvironment().name());
                cw.setSpawn(world.getSpawnLocation());
                // Saved so that loadWorlds creates it again at the next start.
                CustomWorldUtils.saveWorld(cw);
                Messages.sendMessage("CREATE_WORLD", "%NAME%", name, p);
                p.openInventory(new WorldManagerGUI().getInventory());
            }

            if (item.equals(UtilsItems.backTo("world manager"))) {
                p.openInventory(new WorldManagerGUI().getInventory());
            }
        }
    }

    /**
     * A name is free when it is a plain folder and config key (letters, digits, _ and -) and no
     * registered world, loaded world or world folder has it, ignoring case.
     */
    private static boolean isFree(String name) {
        if (!name.matches("[A-Za-z0-9_-]+")) return false;
        for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
            if (customWorld.getName().equalsIgnoreCase(name)) return false;
        }
        for (World world : Bukkit.getWorlds()) {
            if (world.getName().equalsIgnoreCase(name)) return false;
        }
        return !new File(Bukkit.getWorldContainer(), name).exists();
    }

    /**
     * Opens a name prompt. The output slot, slot 2, takes the typed name if it is free, otherwise
     * sends WRONG_VALUE; either way the create menu is opened again with its choices.
     */
    public static void getWorkingAnvil(CreateNewWorldGUI gui, Player player) {
        ItemStack submit = new ItemStack(Material.GREEN_WOOL, 1);
        AnvilGUI.Builder builder = new AnvilGUI.Builder();
        builder.itemOutput(submit);
        builder.itemLeft(new ItemStack(Material.PAPER));
        builder.itemRight(new ItemStack(Material.PAPER));
        builder.onClick((slot, stateSnapshot) -> {
            if (slot == 2) {
                if (isFree(stateSnapshot.getText())) {
                    gui.setName(stateSnapshot.getText());
                } else {
                    Messages.sendMessage("WRONG_VALUE", player);
                }
            }
            player.openInventory(gui.getInventory());
            return List.of();
        });
        builder.text(gui.getName() != null ? gui.getName() : "NewWorld");
        builder.title("NEW WORLD NAME");
        builder.plugin(Main.getInst());
        builder.open(player);
    }
}
