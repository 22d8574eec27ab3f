package me.solrerex.guiadmintools.Utlis.Configs;

import java.io.File;

import me.solrerex.guiadmintools.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends the text stored under MESSAGES.<key> in Messages.yml, with '&' color codes applied and the
 * given placeholders replaced. The file is read on every call, so edits apply to the next message.
 */
public class Messages {

    public static void sendMessage(String key, Player p){
        sendMessage(key, "", "", "", "", p);
    }

    public static void sendMessage(String key, String placeholder, String value, Player p){
        sendMessage(key, placeholder, value, "", "", p);
    }

    public static void sendMessage(String key, String placeholder1, String value1, String placeholder2, String value2, Player p){
        if (p == null) return;
        CustomConfig cu = new CustomConfig(new File(Main.getInst().getDataFolder() + File.separator + "Messages.yml"));
        String message = cu.getConfig().getString("MESSAGES." + key, key);
        if (!placeholder1.isEmpty()) message = message.replace(placeholder1, value1);
        if (!placeholder2.isEmpty()) message = message.replace(placeholder2, value2);
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
