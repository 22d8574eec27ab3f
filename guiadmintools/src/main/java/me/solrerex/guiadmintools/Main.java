/*
 * Plugin entry point. On enable it stores itself in a static field and loads custom worlds. It
 * prints a framed console banner and wires the commands and event listeners through services(). It
 * then starts bStats metrics and reports whether the JoinLeaveManager plugin is present.
 * services() binds each command name to an executor and, for most, a tab completer, registers the
 * listeners, updates the config and message files, loads player data and hands a callback to the
 * update checker. Other classes reach the running plugin through getInst(), which only returns it
 * once onEnable has run.
 */
package me.solrerex.guiadmintools;

import java.util.Objects;

import me.solrerex.guiadmintools.Listeners.List.PlayerManager.PlayerInventoryClick;
import me.solrerex.guiadmintools.Listeners.onBuild;
import me.solrerex.guiadmintools.Listeners.onChat;
import me.solrerex.guiadmintools.Listeners.onClick;
import me.solrerex.guiadmintools.Listeners.onClose;
import me.solrerex.guiadmintools.Listeners.onDamage;
import me.solrerex.guiadmintools.Listeners.onDropPickup;
import me.solrerex.guiadmintools.Listeners.onHanging;
import me.solrerex.guiadmintools.Listeners.onJoin;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.PlayerData.PlayerDataUtils;
import me.solrerex.guiadmintools.Utlis.UpdateChecker;
import me.solrerex.guiadmintools.Utlis.WorldManager.CustomWorldUtils;
import me.solrerex.guiadmintools.cmds.ClearArrowsCommand;
import me.solrerex.guiadmintools.cmds.ClearChatCommand;
import me.solrerex.guiadmintools.cmds.ClearInvCommand;
import me.solrerex.guiadmintools.cmds.EffectsCommand;
import me.solrerex.guiadmintools.cmds.ExperienceCommand;
import me.solrerex.guiadmintools.cmds.FastFlagsCommand;
import me.solrerex.guiadmintools.cmds.FlyCommand;
import me.solrerex.guiadmintools.cmds.GamemodeCommand;
import me.solrerex.guiadmintools.cmds.GodCommand;
import me.solrerex.guiadmintools.cmds.HealCommand;
import me.solrerex.guiadmintools.cmds.KickAllCommand;
import me.solrerex.guiadmintools.cmds.MobSpawnCommand;
import me.solrerex.guiadmintools.cmds.MyEQCommand;
import me.solrerex.guiadmintools.cmds.PlayerCommand;
import me.solrerex.guiadmintools.cmds.RepairCommand;
import me.solrerex.guiadmintools.cmds.ServerManagerCommand;
import me.solrerex.guiadmintools.cmds.SpeedCommand;
import me.solrerex.guiadmintools.cmds.TimeWeatherCommand;
import me.solrerex.guiadmintools.cmds.TopCommand;
import me.solrerex.guiadmintools.cmds.TpCommand;
import me.solrerex.guiadmintools.cmds.TpPosCommand;
import me.solrerex.guiadmintools.cmds.TpToMeCommand;
import me.solrerex.guiadmintools.cmds.TpwCommand;
import me.solrerex.guiadmintools.cmds.WorkbenchCommand;
import me.solrerex.guiadmintools.cmds.WorldManagerCommand;
import me.solrerex.guiadmintools.cmds.admintools;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable assigns it. Other classes read it through getInst().
     */
    public static Main instanceMain;

    @Override
    public void onEnable() {
        // Assigned first, before worlds or services load, so code they run that calls getInst()
        // gets this instance rather than null. TimeWeatherGUI, for example, passes it to the
        // scheduler.
        instanceMain=this;
        //---------------------------------------------------------setup custom worlds onEnable()
        CustomWorldUtils.loadWorlds();
        //---------------------------------------------------------------------Beautiful console message
        String border = ChatColor.RESET + "" + ChatColor.WHITE + "-----";
        // The banner line is the border, the red title and the border again. The same pieces are
        // printed at the end to frame the startup output top and bottom.
        String title = ChatColor.RESET + "" + ChatColor.RED + "GUI ADMIN TOOLS FREE";
        this.getServer().getConsoleSender().sendMessage(border+title+border);
        this.getServer().getConsoleSender().sendMessage(" ");
        // The version comes from the plugin's descriptor (plugin.yml). The update callback in
        // services() compares against this same value.
        this.getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "VERSION: " + ChatColor.GREEN + this.getDescription().getVersion());
        this.getServer().getConsoleSender().sendMessage(" ");
        //---------------------------------------------------------------------loading plugin services
        this.getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "LOADING ALL SERVICES...");
        // services() catches its own exceptions and returns false. A failed setup therefore only
        // suppresses this success line, and enabling continues with metrics and the dependency
        // report.
        if(services()){
            this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "LOADED ALL SERVICES");
        }
        //---------------------------------------------------------------------setup metrics
        int pluginId = 18058;
        // Metrics is started even when services() failed. The instance is not stored, and nothing
        // later in this class refers to it.
        new Metrics(this, pluginId);
        this.getServer().getConsoleSender().sendMessage(" ");
        this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "LOADED METRICS");
        this.getServer().getConsoleSender().sendMessage(" ");
        //---------------------------------------------------------------------check soft dependencies and report them to the console
        this.getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "LOADING SOFT DEPENDENCIES...");
        // This only writes to the console. isJoinLeaveManager() repeats the same lookup when it is
        // called rather than relying on this startup result.
        if (Bukkit.getPluginManager().getPlugin("JoinLeaveManager")!=null){
            this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "LOADED JoinLeaveManager");
        } else {
            this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "NO JoinLeaveManager");
        }
        this.getServer().getConsoleSender().sendMessage(" ");
        // Repeats the opening frame line as the closing frame. The border string already resets
        // and sets white, so the leading WHITE does not change how it looks.
        this.getServer().getConsoleSender().sendMessage(ChatColor.WHITE+ border + title + border);
    }

    @Override
    public void onDisable(){
        // Writes to standard output rather than the plugin logger. Nothing is saved and no task is
        // cancelled here.
        System.out.println("Stop...");
    }

    // get main instance class
    public static Main getInst() {
        // Returns null if called before onEnable, for example from code that runs while classes
        // are loaded.
        return instanceMain;
    }

    // All main listeners and commands _______________________________________________________________________________________
    public boolean services(){
        // Everything from the first command registration to the update check sits in one try
        // block. The first exception skips the rest, but registrations already made stay in
        // effect.
        try{
            //Commands
            Objects.requireNonNull(this.getCommand("admintools")).setExecutor(new admintools());
            // getCommand returns null for a name not declared in the plugin's plugin.yml, and
            // requireNonNull turns that into a NullPointerException, which the catch below
            // reports. Every name used here must therefore be declared there.
            Objects.requireNonNull(this.getCommand("fly")).setExecutor(new FlyCommand());
            // Executor and tab completer are separate new instances, so any fields a command class
            // keeps are not shared between running a command and completing its arguments.
            // admintools, workbench, kickall, timeweather, tppos and myeq get no completer.
            Objects.requireNonNull(this.getCommand("fly")).setTabCompleter(new FlyCommand());
            Objects.requireNonNull(this.getCommand("god")).setExecutor(new GodCommand());
            Objects.requireNonNull(this.getCommand("god")).setTabCompleter(new GodCommand());
            Objects.requireNonNull(this.getCommand("gamemode")).setExecutor(new GamemodeCommand());
            Objects.requireNonNull(this.getCommand("gamemode")).setTabCompleter(new GamemodeCommand());
            Objects.requireNonNull(this.getCommand("heal")).setExecutor(new HealCommand());
            Objects.requireNonNull(this.getCommand("heal")).setTabCompleter(new HealCommand());
            Objects.requireNonNull(this.getCommand("worldmanager")).setExecutor(new WorldManagerCommand());
            Objects.requireNonNull(this.getCommand("worldmanager")).setTabCompleter(new WorldManagerCommand());
            Objects.requireNonNull(this.getCommand("speed")).setExecutor(new SpeedCommand());
            Objects.requireNonNull(this.getCommand("speed")).setTabCompleter(new SpeedCommand());
            Objects.requireNonNull(this.getCommand("player")).setExecutor(new PlayerCommand());
            Objects.requireNonNull(this.getCommand("player")).setTabCompleter(new PlayerCommand());
            Objects.requireNonNull(this.getCommand("repair")).setExecutor(new RepairCommand());
            Objects.requireNonNull(this.getCommand("repair")).setTabCompleter(new RepairCommand());
            Objects.requireNonNull(this.getCommand("workbench")).setExecutor(new WorkbenchCommand());
            Objects.requireNonNull(this.getCommand("kickall")).setExecutor(new KickAllCommand());
            Objects.requireNonNull(this.getCommand("effects")).setExecutor(new EffectsCommand());
            Objects.requireNonNull(this.getCommand("effects")).setTabCompleter(new EffectsCommand());
            Objects.requireNonNull(this.getCommand("timeweather")).setExecutor(new TimeWeatherCommand());
            Objects.requireNonNull(this.getCommand("servermanager")).setExecutor(new ServerManagerCommand());
            Objects.requireNonNull(this.getCommand("servermanager")).setTabCompleter(new ServerManagerCommand());
            Objects.requireNonNull(this.getCommand("mobspawn")).setExecutor(new MobSpawnCommand());
            Objects.requireNonNull(this.getCommand("mobspawn")).setTabCompleter(new MobSpawnCommand());
            Objects.requireNonNull(this.getCommand("top")).setExecutor(new TopCommand());
            Objects.requireNonNull(this.getCommand("top")).setTabCompleter(new TopCommand());
            Objects.requireNonNull(this.getCommand("tppos")).setExecutor(new TpPosCommand());
            Objects.requireNonNull(this.getCommand("tpw")).setExecutor(new TpwCommand());
            Objects.requireNonNull(this.getCommand("tpw")).setTabCompleter(new TpwCommand());
            Objects.requireNonNull(this.getCommand("tp")).setExecutor(new TpCommand());
            Objects.requireNonNull(this.getCommand("tp")).setTabCompleter(new TpCommand());
            Objects.requireNonNull(this.getCommand("tptome")).setExecutor(new TpToMeCommand());
            Objects.requireNonNull(this.getCommand("tptome")).setTabCompleter(new TpToMeCommand());
            Objects.requireNonNull(this.getCommand("exp")).setExecutor(new ExperienceCommand());
            Objects.requireNonNull(this.getCommand("exp")).setTabCompleter(new ExperienceCommand());
            Objects.requireNonNull(this.getCommand("myeq")).setExecutor(new MyEQCommand());
            Objects.requireNonNull(this.getCommand("fastflags")).setExecutor(new FastFlagsCommand());
            Objects.requireNonNull(this.getCommand("fastflags")).setTabCompleter(new FastFlagsCommand());
            Objects.requireNonNull(this.getCommand("clearinv")).setExecutor(new ClearInvCommand());
            Objects.requireNonNull(this.getCommand("clearinv")).setTabCompleter(new ClearInvCommand());
            Objects.requireNonNull(this.getCommand("clearchat")).setExecutor(new ClearChatCommand());
            Objects.requireNonNull(this.getCommand("clearchat")).setTabCompleter(new ClearChatCommand());
            Objects.requireNonNull(this.getCommand("cleararrows")).setExecutor(new ClearArrowsCommand());
            Objects.requireNonNull(this.getCommand("cleararrows")).setTabCompleter(new ClearArrowsCommand());
            //Listeners
            this.getServer().getPluginManager().registerEvents(new onClick(), this);
            // Each listener is registered once with this plugin as owner, so Bukkit drops these
            // handlers when the plugin is disabled.
            this.getServer().getPluginManager().registerEvents(new onClose(), this);
            this.getServer().getPluginManager().registerEvents(new onJoin(), this);
            this.getServer().getPluginManager().registerEvents(new onBuild(), this);
            this.getServer().getPluginManager().registerEvents(new onChat(), this);
            this.getServer().getPluginManager().registerEvents(new onDamage(), this);
            this.getServer().getPluginManager().registerEvents(new onDropPickup(), this);
            this.getServer().getPluginManager().registerEvents(new onHanging(), this);
            this.getServer().getPluginManager().registerEvents(new PlayerInventoryClick(), this);
            // Reached only after every command and listener registered without an exception. If
            // any registration threw, the config and messages files are left as they were and
            // player data is not loaded.
            CustomConfig.updateConfig(); //update config
            CustomConfig.updateMessages(); //update messages.yml
            PlayerDataUtils.loadPlayers(); //setup players data
            //check update and write to the console
            new UpdateChecker(this, 108689).getVersion(version -> {
                // This is exact string equality against the plugin.yml version. Any difference at
                // all, such as 2.0 installed and 2.1 fetched, or differing suffix text, logs that
                // an update is available.
                if (this.getDescription().getVersion().equals(version)) {
                    getLogger().info("There is not a new update available.");
                } else {
                    getLogger().info("There is a new update available.");
                }
            });

            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isJoinLeaveManager(){
        // Looked up on every call, so the result reflects the plugin manager's current state.
        // getPlugin returns null when no plugin with that exact name is loaded.
        return Bukkit.getPluginManager().getPlugin("JoinLeaveManager")!=null;
    }
}
