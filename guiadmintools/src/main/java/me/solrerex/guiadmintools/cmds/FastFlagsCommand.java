/*
 * Lets a player toggle one server flag by name with /fastflags, handing the work to
 * ToggleFlagsHandler together with the main config. The permission is checked first, so a sender
 * without it gets NO_PERMISSION whatever the arguments. With the permission, exactly one argument
 * is matched, and any other count gets the usage text.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.handlers.ToggleFlagsHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FastFlagsCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if ((sender instanceof Player) && command.getName().equalsIgnoreCase("fastflags")){
            Player p = (Player) sender;

            if(Permissions.getCommand(p,"fastflags")) {
                // The config is fetched before the arguments are checked, so even a request that
                // is then rejected obtains it.
                CustomConfig cu = CustomConfig.getConfigYml();
                // Each accepted argument is matched ignoring case and passed on as the same word
                // in upper case; for example, 'Mob_Spawn' toggles 'MOB_SPAWN'.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("place_block")) {
                        ToggleFlagsHandler.toggleFlag("PLACE_BLOCK", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("break_block")) {
                        ToggleFlagsHandler.toggleFlag("BREAK_BLOCK", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("chat")) {
                        ToggleFlagsHandler.toggleFlag("CHAT", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("pvp")) {
                        ToggleFlagsHandler.toggleFlag("PVP", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("mob_spawn")) {
                        ToggleFlagsHandler.toggleFlag("MOB_SPAWN", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("drop_item")) {
                        ToggleFlagsHandler.toggleFlag("DROP_ITEM", -1, p, null, cu);
                    } else if (args[0].equalsIgnoreCase("pickup_item")) {
                        ToggleFlagsHandler.toggleFlag("PICKUP_ITEM", -1, p, null, cu);
                    } else {
                        Messages.sendMessage("WRONG_VALUE", p);
                    }
                } else {
                    // The syntax string, the branches above and the tab list each spell out the
                    // same seven flags, so adding a flag means changing all three.
                    Messages.sendMessage("CORRECT_USAGE", "%SYNTAX%", "/fastflags place_block | break_block | pvp | chat | mob_spawn | drop_item | pickup_item", p);
                }
            }else{
                Messages.sendMessage("NO_PERMISSION",p);
            }

        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        // Only the first argument is completed, matching the command's single argument; later
        // positions get an empty list.
        if (args.length == 1) {
            completions.add("place_block");
            completions.add("break_block");
            completions.add("pvp");
            completions.add("chat");
            completions.add("mob_spawn");
            completions.add("drop_item");
            completions.add("pickup_item");
        }
        return completions;
    }
}
