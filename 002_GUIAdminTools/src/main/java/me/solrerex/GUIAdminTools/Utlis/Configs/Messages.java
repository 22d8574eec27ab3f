package me.solrerex.GUIAdminTools.Utlis.Configs;

import java.io.IOException;

import me.solrerex.GUIAdminTools.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

/**
 * Every getter reads one key under the MESSAGES section of the Messages file and returns it with
 * its color codes applied.
 */
public class Messages {

    /**
     * A new ConfigUtil is built on every call, so each lookup reads the file as it is at that
     * moment. If reading or parsing fails, the stack trace is printed and null is returned.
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

    public static String healMe(){
        // Codes written with '&' in the configured text become color codes, so "&aHealed" is shown
        // in green.
        String healMe = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.HEAL_ME"));
        return healMe;
    }

    public static String fly(){
        String fly =  ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.FLY"));
        return fly;
    }

    public static String god(){
        String god = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.GOD"));
        return god;
    }
    public static String gm(){
        String gamemode = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.GAMEMODE"));
        return gamemode;
    }

    public static String potion(){
        String potion_effect = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.POTION_EFFECT"));
        return potion_effect;
    }

    public static String potion_clear(){
        String potion_effect_clear = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.POTION_EFFECT_CLEAR"));
        return potion_effect_clear;
    }

    public static String kill_player(){
        String kill_player = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.KILL"));
        return kill_player;
    }

    public static String tp_to(){
        String tp_to_player = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.TP"));
        return tp_to_player;
    }

    public static String kick_player(){
        String kick_player = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.KICK"));
        return kick_player;
    }

    public static String set_time(){
        String set_time = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SET_TIME"));
        return set_time;
    }

    public static String set_weather(){
        String set_weather = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SET_WEATHER"));
        return set_weather;
    }

    public static String reload(){
        String reload_server = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.RELOAD"));
        return reload_server;
    }

    public static String stop(){
        String stop_server = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.STOP"));
        return stop_server;
    }

    public static String newSet(){
        String newSet = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.NEW_SET"));
        return newSet;
    }

    public static String saveMyEQ(){
        String saveMyEQ = ChatColor.translateAlternateColorCodes('&',getMessage().getString("MESSAGES.SAVE_MY_EQ"));
        return saveMyEQ;
    }

    /**
     * MESSAGE_OPTION switches all of these messages on or off. When it is false or absent,
     * getBoolean yields false and nothing is sent. It is read on each call, so a changed file
     * applies to the next message.
     */
    public static void sendMessage(String s, Player  p){
        if (getMessage().getBoolean("MESSAGE_OPTION")){
            p.sendMessage(s);
        }
    }
}
