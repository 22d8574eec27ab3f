/*
 * Handles the worldmanager command, which opens world-management inventories and removes custom
 * worlds, and completes its arguments on tab. With no argument it opens the WorldManagerGUI, and
 * "create" opens CreateNewWorldGUI. "remove <name>" moves players out of a loaded world, unloads
 * it, drops it from the CustomWorldUtils list, deletes its folder and rewrites the Worlds config.
 * "settings <name>" opens WorldSettingsGUI for a listed custom world. Every branch needs a player
 * sender with the worldmanager permission.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.GUIAdminTools.GUIHolders.CustomWorld.CreateNewWorldGUI;
import me.solrerex.GUIAdminTools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.GUIAdminTools.GUIHolders.CustomWorld.WorldSettingsGUI;
import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.ConfigUtil;
import static me.solrerex.GUIAdminTools.Utlis.Configs.Messages.sendMessage;
import me.solrerex.GUIAdminTools.Utlis.WorldManager.CustomWorld;
import me.solrerex.GUIAdminTools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.codehaus.plexus.util.FileUtils;

public class worldmanager implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("worldmanager")){
            Player p = (Player) sender;
            // Without admintools.tools.worldmanager nothing below runs and NO_PERMISSION is sent;
            // arguments that match no branch get no reply.
            if(p.hasPermission("admintools.tools.worldmanager")) {
                if (args.length == 0) {
                    WorldManagerGUI wm = new WorldManagerGUI();
                    p.openInventory(wm.getInventory());
                }
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("create")) {
                        try {
                            p.openInventory(new CreateNewWorldGUI().getInventory());
                        } catch (IOException | InvalidConfigurationException e) {
                            // Checked errors from building the GUI are rethrown unchecked, so they
                            // surface as a command exception rather than as a message to the
                            // player.
                            throw new RuntimeException(e);
                        }
                    }
                }
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("remove")) {
                        String wName = args[1];
                        // Bukkit looks the world up by name, so a name that is not loaded sends
                        // WRONG_VALUE, even if CustomWorldUtils lists it.
                        if (Bukkit.getWorld(wName) != null) {
                            // The world's own spelling, which its folder below has.
                            wName = Objects.requireNonNull(Bukkit.getWorld(wName)).getName();
                            for (Player player : Objects.requireNonNull(Bukkit.getWorld(wName)).getPlayers()) {
                                // Players are moved to the spawn of the first world Bukkit lists
                                // before unloading, since a world that still holds players cannot
                                // be unloaded.
                                player.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
                            }
                            ConfigUtil cu;
                            try {
                                // The Worlds config is opened before unloading, so a failure to
                                // load it aborts with an exception before the world is touched,
                                // though its players have already been teleported.
                                cu = new ConfigUtil("Worlds", Main.getInst());
                            } catch (IOException | InvalidConfigurationException e) {
                                throw new RuntimeException(e);
                            }
                            // false means chunks are not saved, since the world folder is deleted
                            // right after. A world the server keeps loaded is not removed.
                            if (!Bukkit.unloadWorld(wName, false)) {
                                sendMessage("WRONG_VALUE", p);
                                return true;
                            }
                            // If several custom worlds match case-insensitively, the last one
                            // found is removed; a loaded world with no match skips this step and
                            // its folder is still deleted.
                            CustomWorld cw = null;
                            for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                                if (customWorld.getName().equalsIgnoreCase(wName)) {
                                    cw = customWorld;
                                }
                            }
                            if(cw != null){
                                CustomWorldUtils.removeWorld(cw);
                            }
                            try {
                                // The path is relative to the server's working directory, where the
                                // world folder has the world's own name.
                                FileUtils.deleteDirectory(new File(wName));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            // The List key is cleared and saved first, and then saveWorld runs for
                            // each world getWorlds still returns; the removed world was taken out
                            // above, so it is not among them.
                            cu.set("List", null);
                            cu.save();
                            if(!CustomWorldUtils.getWorlds().isEmpty()) {
                                for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                                    try {
                                        CustomWorldUtils.saveWorld(customWorld);
                                    } catch (IOException | InvalidConfigurationException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                            sendMessage("REMOVE_WORLD", "%NAME%", wName, p);
                            // After the success message the manager GUI is reopened from a newly
                            // built instance.
                            p.openInventory(new WorldManagerGUI().getInventory());
                        }else{
                            sendMessage("WRONG_VALUE", p);
                        }
                    }
                    if (args[0].equalsIgnoreCase("settings")) {
                        String wName = args[1];
                        boolean found = false;
                        // Every case-insensitive match opens a settings GUI. found only records
                        // whether any match was found.
                        for (CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                            if (customWorld.getName().equalsIgnoreCase(wName)) {
                                found = true;
                                // The GUI receives the name as typed, so its letter case may
                                // differ from the stored name that matched.
                                p.openInventory(new WorldSettingsGUI(wName).getInventory());
                            }
                        }
                        if(!found){
                            sendMessage("WRONG_VALUE", p);
                        }
                    }
                }
            }else {
                sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        List<String> completions = new ArrayList<>();
        if(args.length == 1){
            completions.add("remove");
            completions.add("settings");
            completions.add("create");
        }
        if(args.length == 2) {
            // For remove and settings the second argument lists every CustomWorldUtils name, not
            // filtered by what has been typed; remove still acts only on worlds Bukkit has loaded.
            if (args[0].equalsIgnoreCase("remove")||args[0].equalsIgnoreCase("settings")) {
                for(CustomWorld customWorld : CustomWorldUtils.getWorlds()){
                    completions.add(customWorld.getName());
                }
            }
        }
        return completions;
    }
}
