package me.solrerex.guiadmintools.Utlis;

import org.bukkit.entity.Player;

/**
 * Permission checks. Tools are clicked in a GUI, commands are typed; the player, server and world
 * families sit under their own node, e.g. getPlayerTool(p, "kill") is admintools.tools.player.kill.
 */
public class Permissions {

    public static boolean getTool(Player p, String key){
        return p.hasPermission("admintools.tools." + key);
    }

    public static boolean getPlayerTool(Player p, String key){
        return p.hasPermission("admintools.tools.player." + key);
    }

    public static boolean getServerTool(Player p, String key){
        return p.hasPermission("admintools.tools.server." + key);
    }

    public static boolean getWorldTool(Player p, String key){
        return p.hasPermission("admintools.tools.world." + key);
    }

    public static boolean getCommand(Player p, String key){
        return p.hasPermission("admintools.command." + key);
    }

    public static boolean getPlayerCommand(Player p, String key){
        return p.hasPermission("admintools.command.player." + key);
    }

    public static boolean getServerCommand(Player p, String key){
        return p.hasPermission("admintools.command.server." + key);
    }

    public static boolean getWorldCommand(Player p, String key){
        return p.hasPermission("admintools.command.world." + key);
    }
}
