/*
 * Gives players server controls. No argument opens the ServerManagerGUI inventory, and a first
 * word of reload, stop, whitelist or colorcode picks an action. Reload and stop take two steps:
 * one word only sends CORRECT_USAGE naming the "confirm" form, and a second word carries out the
 * action. Whitelist and colorcode toggle at once, the first on the server and the second as the
 * colorCode flag in the plugin's config file, which is then saved. Each action has its own name
 * under Permissions.getServerCommand, and onTabComplete offers the same words.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.ServerManagerGUI;
import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ServerManagerCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("servermanager")) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(Permissions.getServerCommand(p,"maingui")) {
                    // A new GUI is built for this player on every call.
                    ServerManagerGUI servermanager = new ServerManagerGUI(p);
                    p.openInventory(servermanager.getInventory());
                } else {
                    Messages.sendMessage("NO_PERMISSION",p);
                }
            }
            // The four checks are separate ifs, not else-ifs, and an unknown word matches none of
            // them and gets no reply.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("reload")) {
                    if(Permissions.getServerCommand(p,"reloadserver")) {
                        Messages.sendMessage("CORRECT_USAGE","%SYNTAX%", "/servermanager reload confirm",p);
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("stop")) {
                    if(Permissions.getServerCommand(p,"stopserver")) {
                        Messages.sendMessage("CORRECT_USAGE","%SYNTAX%", "/servermanager stop confirm",p);
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("whitelist")) {
                    if(Permissions.getServerCommand(p,"whitelist")) {
                        // Flips the current state, then reads it back so the message reports the
                        // state the server now has.
                        Bukkit.getServer().setWhitelist(!Bukkit.getServer().hasWhitelist());
                        if(Bukkit.getServer().hasWhitelist()) {
                            Messages.sendMessage("WHITELIST","%SET%","ON",p);
                        } else {
                            Messages.sendMessage("WHITELIST","%SET%","OFF",p);
                        }
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("colorcode")) {
                    if(Permissions.getServerCommand(p,"colorcode")) {
                        CustomConfig cu = CustomConfig.getConfigYml();
                        // A missing colorCode key reads as false, so the first toggle turns it ON.
                        boolean colorCode = cu.getConfig().getBoolean("colorCode");
                        if(colorCode) {
                            cu.getConfig().set("colorCode",false);
                            Messages.sendMessage("COLOR_CODE","%SET%", "OFF",p);
                        } else {
                            cu.getConfig().set("colorCode",true);
                            Messages.sendMessage("COLOR_CODE","%SET%", "ON",p);
                        }
                        // Saving after either branch writes the new value to the file.
                        cu.save();
                    } else {
                        Messages.sendMessage("NO_PERMISSION", p);
                    }
                }
            }
            // The second word is not compared with "confirm", so any second word after reload or
            // stop runs the action.
            if(args.length == 2) {

                if(args[0].equalsIgnoreCase("reload")) {
                    if(Permissions.getServerCommand(p,"reloadserver")) {
                        Messages.sendMessage("RELOAD",p);
                        // The reload runs on the main thread one tick later, so this command
                        // returns and the RELOAD message goes out before the reload starts.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInst(),() ->{
                            Bukkit.getServer().reload();
                        },1L);
                    } else {
                        Messages.sendMessage("NO_PERMISSION",p);
                    }
                }
                if(args[0].equalsIgnoreCase("stop")) {
                    if(Permissions.getServerCommand(p,"stopserver")) {
                        Messages.sendMessage("STOP",p);
                        // Shutdown starts right after the STOP message, with no delay.
                        Bukkit.getServer().shutdown();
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
        if(args.length == 1) {
            completions.add("reload");
            completions.add("stop");
            completions.add("whitelist");
            completions.add("colorcode");
        }
        // "confirm" is offered only after reload or stop, and other first words give an empty
        // list.
        if(args.length == 2) {
            if(args[0].equalsIgnoreCase("reload")) {
                completions.add("confirm");
            }
            if(args[0].equalsIgnoreCase("stop")) {
                completions.add("confirm");
            }
        }
        return completions;
    }
}
