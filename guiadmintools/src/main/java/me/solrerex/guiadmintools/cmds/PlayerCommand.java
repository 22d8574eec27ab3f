/*
 * Opens player management inventories with /player for a sender holding the maingui player-command
 * permission. No argument opens the player list, and one argument searches the shared PlayerData
 * list for that nick and opens its settings inventory. Tab completion offers the same nicks the
 * search can accept.
 */
package me.solrerex.guiadmintools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.guiadmintools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Permissions;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerData;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerDataUtils;
import me.solrerex.guiadmintools.Utlis.SortType;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class PlayerCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
       if ((sender instanceof Player) && command.getName().equalsIgnoreCase("player")) {
            Player p = (Player) sender;
            if (Permissions.getPlayerCommand(p, "maingui")) {
                if (args.length == 0){
                    final PlayerListGUI plg = new PlayerListGUI(0, SortType.AZ, SortType.ONLINE);
                    p.openInventory(plg.getInventory());
                }
                if (args.length == 1) {
                    for(PlayerData s : PlayerDataUtils.getPlayers()){
                        // The match is case-sensitive, so 'steve' does not find 'Steve'; the first
                        // match that passes the check below wins and ends the command.
                        if (args[0].equals(s.getNick())) {
                            // Only entries whose UUID the server can resolve to a name count; an
                            // entry that fails this check is skipped and the search continues.
                            if(Bukkit.getOfflinePlayer(s.getUUID()).getName() != null){
                                final PlayerSettingsGUI psg = new PlayerSettingsGUI(s);
                                p.openInventory(psg.getInventory());
                                return true;
                            }

                        }
                    }
                    // Reached only when no entry both matched and passed the check, since a
                    // success returns early.
                    Messages.sendMessage("WRONG_PLAYER", "%PLAYER%", args[0], p);
                }
            } else {
                Messages.sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        final List<String> completions = new ArrayList<>();
        if(args.length == 1){
            for(PlayerData pd : PlayerDataUtils.getPlayers()){
                // Uses the same name check as the search, so every suggestion is one the command
                // will open.
                if(Bukkit.getOfflinePlayer(pd.getUUID()).getName() != null){
                    completions.add(pd.getNick());
                }
            }
        }

        return completions;
    }
}
