/*
 * Opens player-management screens for holders of admintools.tools.player. With no argument it
 * opens a PlayerListGUI built with 1; with one argument it opens a PlayerSettingsGUI for the
 * registry record whose nick matches. Records come from the PlayerDataUtils registry, so any
 * player listed there can be chosen, online or not.
 */
package me.solrerex.GUIAdminTools.cmds;

import java.util.ArrayList;
import java.util.List;

import me.solrerex.GUIAdminTools.GUIHolders.PlayerManager.PlayerListGUI;
import me.solrerex.GUIAdminTools.GUIHolders.PlayerManager.PlayerSettingsGUI;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;
import me.solrerex.GUIAdminTools.Utlis.PlayerData.PlayerData;
import me.solrerex.GUIAdminTools.Utlis.PlayerData.PlayerDataUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class player implements CommandExecutor, TabCompleter {



    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player && command.getName().equalsIgnoreCase("player"))
        {


            Player p = (Player) sender;
            if(p.hasPermission("admintools.tools.player"))
            {
                PlayerListGUI plg;
                PlayerSettingsGUI psg;
                if(args.length == 0)
                {
                    plg = new PlayerListGUI(1);
                    p.openInventory(plg.getInventory());
                }
                if(args.length == 1)
                {
                    for(PlayerData s: PlayerDataUtils.getPlayers())
                    {
                        // The match is case-sensitive, and the record's UUID must resolve to an
                        // offline player with a known name; the first record that passes both
                        // checks is used and ends the command early.
                        if(args[0].equals(s.getNick()) && Bukkit.getOfflinePlayer(s.getUUID()).getName() != null) {
                            psg = new PlayerSettingsGUI(s);
                            p.openInventory(psg.getInventory());
                            return true;
                        }
                    }
                    // Reached only when no record passed, so a typo or an unknown player gets
                    // WRONG_PLAYER.
                    Messages.sendMessage("WRONG_PLAYER", p);
                }
            }else{
                Messages.sendMessage("NO_PERMISSION", p);
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String s, String[] args) {
        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            for (PlayerData pd : PlayerDataUtils.getPlayers()) {
                // Uses the same name check as the command, so every suggestion is one that the
                // command accepts.
                if (Bukkit.getOfflinePlayer(pd.getUUID()).getName() != null) {
                    completions.add(pd.getNick());
                }
            }
        }
        return completions;
    }
}
