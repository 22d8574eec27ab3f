/*
 * Supplies player-facing text for the plugin's admin actions from a config named "Messages". Each
 * getter goes through getMessage, reads one key under MESSAGES, and turns '&' colour codes into
 * section-sign codes so the string shows as coloured chat. sendMessage then delivers such a string
 * only when the MESSAGE_OPTION flag in the same config is true.
 */
package me.solrerex.GUIAdminTools.Utlis.Configs;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class Messages {

    /**
     * Builds a new ConfigUtil on every call instead of keeping one. If its constructor throws an
     * IOException or InvalidConfigurationException, the stack trace is printed and null is
     * returned.
     */
    public static ConfigUtil getMessage(){
        ConfigUtil cu = null;
        try {
            cu = new ConfigUtil("Messages", Main.getInst());
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return cu;
    }

    /**
     * Example: a stored value "&aHealed" comes back with "&a" replaced by the section-sign colour
     * code for green. Every getter below follows this same read-then-translate pattern.
     */
    public static String healMe(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.HEAL_ME"));
    }

    public static String fly(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.FLY"));
    }

    public static String god(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.GOD"));
    }
    public static String gm(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.GAMEMODE"));
    }

    public static String potion(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.POTION_EFFECT"));
    }

    public static String potion_clear(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.POTION_EFFECT_CLEAR"));
    }

    public static String kill_player(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.KILL"));
    }

    public static String tp_to(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.TP"));
    }

    public static String kick_player(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.KICK"));
    }

    public static String set_time(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SET_TIME"));
    }

    public static String set_weather(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SET_WEATHER"));
    }

    public static String reload(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.RELOAD"));
    }

    public static String stop(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.STOP"));
    }

    public static String newSet(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.NEW_SET"));
    }

    public static String saveMyEQ(){
        return ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SAVE_MY_EQ"));
    }

    /**
     * The flag is read again on each call through a fresh getMessage, so s is dropped silently
     * whenever MESSAGE_OPTION is false.
     */
    public static void sendMessage(String s, Player  p){
        if (getMessage().getBoolean("MESSAGE_OPTION")){
            p.sendMessage(s);
        }
    }
}
