package me.solrerex.guiadmintools.cmds;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;
import me.solrerex.guiadmintools.Utlis.Configs.myEQUtil;
import me.solrerex.guiadmintools.Utlis.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.jetbrains.annotations.NotNull;

/**
 * Opens the sender's MY EQ storage; only the bare command does anything.
 */
public class MyEQCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player p && command.getName().equalsIgnoreCase("myeq")) {
            if (args.length == 0) {
                if (Permissions.getCommand(p, "myeq")) {
                    openMyEQ(p);
                } else {
                    Messages.sendMessage("NO_PERMISSION", p);
                }
            }
        }
        return true;
    }

    /**
     * Opens the 54-slot MY EQ chest filled from myEQ.yml. onClose finds it by this exact title,
     * saves it and reopens the main menu.
     */
    public static void openMyEQ(Player p) {
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BLACK + "" + ChatColor.BOLD + "MY EQ");
        myEQUtil.getMyEQ(p, inv);
        p.openInventory(inv);
    }
}
