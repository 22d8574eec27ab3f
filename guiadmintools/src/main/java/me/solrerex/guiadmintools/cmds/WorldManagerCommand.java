/*
 * Handles world management from chat. No argument opens WorldManagerGUI, "create" opens
 * CreateNewWorldGUI, "settings <name>" opens WorldSettingsGUI for a world in the CustomWorldUtils
 * list, and "remove <name>" deletes a loaded world. Removal runs in a fixed order: move players
 * out, unload the world, drop it from the CustomWorldUtils list, delete its folder, then rewrite
 * the worlds file from the worlds that are left. Each action has its own name under
 * Permissions.getWorldCommand.
 */
package me.solrerex.guiadmintools.cmds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.solrerex.guiadmintools.GUIHolders.CustomWorld.CreateNewWorldGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldManagerGUI;
import me.solrerex.guiadmintools.GUIHolders.CustomWorld.WorldSettingsGUI;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorld;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.codehaus.plexus.util.FileUtils;

public class WorldManagerCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("worldmanager")) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(Permissions.getWorldCommand(p,"maingui")) {
                    WorldManagerGUI wm = new WorldManagerGUI();
                    p.openInventory(wm.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("create")) {
                    if(Permissions.getWorldCommand(p,"create")) {
                        p.openInventory(new CreateNewWorldGUI().getInventory());
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
            }
            if(args.length == 2) {

                if(args[0].equalsIgnoreCase("remove")) {
                    if(Permissions.getWorldCommand(p,"remove")) {
                        String wName = args[1];
                        // Only a world that is currently loaded passes, and other names get
                        // WRONG_VALUE.
                        if(Bukkit.getWorld(wName) != null) {
                            // The world's own spelling, which its folder below has.
                            wName = Objects.requireNonNull(Bukkit.getWorld(wName)).getName();
                            // Everyone in the world is sent to the spawn of the first loaded world
                            // before it is unloaded.
                            for(Player player: Objects.requireNonNull(Bukkit.getWorld(wName)).getPlayers()) {
                                player.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
                            }
                            // false skips saving chunks, since the folder is deleted next. A world
                            // the server keeps loaded, such as the first one, is not removed.
                            if(!Bukkit.unloadWorld(wName, false)) {
                                Messages.sendMessage("WRONG_VALUE",p);
                                return true;
                            }
                            // Matching ignores case and the last match wins. A loaded world that
                            // is not in the list is still unloaded and deleted, with nothing to
                            // remove from the list.
                            CustomWorld cw = null;
                            for(CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                                if(customWorld.getName().equalsIgnoreCase(wName)){
                                    cw = customWorld;
                                }
                            }
                            if(cw != null) {
                                // This has to happen before the list is written back below, or the
                                // removed world would be saved again.
                                CustomWorldUtils.removeWorld(cw);
                            }
                            try {
                                // The path is relative, so the folder is looked up by the world's
                                // name in the server's working directory. An IOException is
                                // rethrown unchecked.
                                FileUtils.deleteDirectory(new File(wName));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                                CustomConfig customConfig = CustomConfig.getWorldsYml();
                                // Clearing "List" and then saving each remaining world rebuilds
                                // the file from memory, and with no worlds left the list stays
                                // empty.
                                customConfig.getConfig().set("List",null);
                                customConfig.save();
                            if(!CustomWorldUtils.getWorlds().isEmpty()) {
                                for (CustomWorld customWorld: CustomWorldUtils.getWorlds()) {
                                    CustomWorldUtils.saveWorld(customWorld);
                                }
                            }
                            Messages.sendMessage("REMOVE_WORLD","%NAME%",wName,p);
                            // The manager GUI is reopened so the sender sees the updated list.
                            p.openInventory(new WorldManagerGUI().getInventory());
                        } else {
                            Messages.sendMessage("WRONG_VALUE",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("settings")) {
                    if(Permissions.getWorldCommand(p,"settings")) {
                        String wName = args[1];
                        boolean found = false;
                        // The name match ignores case, but the GUI receives the name as typed.
                        // Only worlds in the custom list qualify, not every loaded world.
                        for(CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                            if(customWorld.getName().equalsIgnoreCase(wName)){
                                found = true;
                                p.openInventory(new WorldSettingsGUI(wName).getInventory());
                            }
                        }
                        if(!found) {
                            Messages.sendMessage("WRONG_VALUE",p);
                        }

                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            completions.add("remove");
            completions.add("settings");
            completions.add("create");
        }
        if (args.length == 2){
            // Only remove and settings get name suggestions, and both offer only worlds from the
            // custom list.
            if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("settings")) {
                for(CustomWorld customWorld : CustomWorldUtils.getWorlds()) {
                    completions.add(customWorld.getName());
                }
            }
        }

        return completions;
    }
}
