/*
 * Wraps one YAML file on disk: the constructor makes sure the parent folder exists and loads the
 * file, getConfig hands out the loaded tree, and save writes it back. The static getters return a
 * new wrapper on every call, first copying the bundled default out of the jar when the file is
 * missing. Because of that, each call reads the file anew, and unsaved edits on one wrapper are
 * not seen by another. updateMessages and updateConfig migrate older files by collecting their
 * leaf values, replacing the file with the bundled copy and writing the old values back on top.
 */
package me.solrerex.guiadmintools.Utlis.Configs;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.solrerex.guiadmintools.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CustomConfig {

    /**
     * Holds null only until reload runs; the constructor loads it, and getConfig reloads it lazily
     * if it is ever null.
     */
    private FileConfiguration config;
    private final File configFile;

    public CustomConfig(File configFile) {
        this.configFile = configFile;
        this.createParentDir();
        this.reload();
    }

    /**
     * mkdirs creates every missing level of the path, and a false result is not reported.
     */
    public void createParentDir(){
        if(!this.configFile.getParentFile().exists()){
            boolean success = this.configFile.getParentFile().mkdirs();
            if(success){
                System.out.println("Created parent dir");
            }
        }
    }
    /**
     * Replaces the in-memory tree with the file's contents, discarding any unsaved edits.
     */
    public void reload(){
        this.config = YamlConfiguration.loadConfiguration(this.configFile);
    }

    public FileConfiguration getConfig(){
        if(this.config == null){
            this.reload();
        }
        return this.config;
    }

    /**
     * Creates an empty file only when none exists, then writes the current tree into it, and I/O
     * errors are swallowed.
     */
    public void saveDefaultConfig(){
        if(!this.configFile.exists()){
            try {
                boolean success = this.configFile.createNewFile();
                if(success){
                    System.out.println("Created new file");
                }
                this.save();
            }  catch (IOException ignored){}
        }
    }

    /**
     * Write failures are ignored, so the caller gets no sign that the file was not saved.
     */
    public void save(){
        if(this.config != null){
            try {
                this.getConfig().save(this.configFile);
            } catch (IOException ignored){}
        }
    }
    public static void updateMessages(){
        File file = new File(Main.getInst().getDataFolder() + File.separator + "Messages.yml");
        if(file.exists()){
            CustomConfig configuration = new CustomConfig(file);
            if(configuration.getConfig().get("CfgVersion") != null){
                // Example: a CfgVersion of 1.5 is below 1.9 and triggers a migration, while 1.9 or
                // higher leaves the file untouched.
                if(configuration.getConfig().getDouble("CfgVersion", 0) < 1.9){
                    HashMap<String, Object> values = new HashMap<>();
                    // getKeys(true) walks every nested path, and sections are skipped so only leaf
                    // values such as a.b.c are kept. CfgVersion is left out so the version from
                    // the bundled file survives the overlay.
                    configuration.getConfig().getKeys(true).forEach(s -> {
                        if(!configuration.getConfig().isConfigurationSection(s)) {
                            if (!s.equalsIgnoreCase("CfgVersion")) {
                                values.put(s, configuration.getConfig().get(s));
                            }
                        }
                    });
                    // The old file is deleted before the bundled copy is written with replace set
                    // to true, and if the delete fails nothing changes. Keys that exist only in
                    // the bundled file keep their defaults, while old keys overwrite theirs.
                    if(file.delete()){
                        Main.getInst().saveResource("Messages.yml", true);
                        CustomConfig newConfig = new CustomConfig(new File(Main.getInst().getDataFolder() + File.separator + "Messages.yml"));
                        values.forEach((s, o) -> newConfig.getConfig().set(s, o));
                        newConfig.save();
                        Main.getInst().getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "Messages.yml WAS UPDATED SUCCESSFUL!");
                    }
                }
            } else {
                // Without a CfgVersion key, the file is replaced by the bundled copy and none of
                // the old values are kept.
                if(file.delete()){
                    Main.getInst().saveResource("Messages.yml", true);
                    CustomConfig newConfig = new CustomConfig(new File(Main.getInst().getDataFolder() + File.separator + "Messages.yml"));
                    newConfig.save();
                    Main.getInst().getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "Messages.yml WAS UPDATED SUCCESSFUL!");
                }
            }
        } else {
            Main.getInst().saveResource("Messages.yml", false);
        }
    }

    public static CustomConfig getConfigYml(){
        File cfg = new File(Main.getInst().getDataFolder() + File.separator + "Config.yml");
        if(!cfg.exists()){
            Main.getInst().saveResource("Config.yml", false);
        }
        return new CustomConfig(cfg);
    }

    public static CustomConfig getWorldsYml(){
        File cfg = new File(Main.getInst().getDataFolder() + File.separator + "Worlds.yml");
        if(!cfg.exists()){
            Main.getInst().saveResource("Worlds.yml", false);
        }
        return new CustomConfig(cfg);
    }
    public static CustomConfig getMyEQYml(){
        File cfg = new File(Main.getInst().getDataFolder() + File.separator + "myEQ.yml");
        if(!cfg.exists()){
            Main.getInst().saveResource("myEQ.yml", false);
        }
        return new CustomConfig(cfg);
    }

    public static void updateConfig(){
        File cfg = new File(Main.getInst().getDataFolder() + File.separator + "Config.yml");
        // A missing Config.yml is simply written from the jar and needs no migration.
        if(!cfg.exists()){
            Main.getInst().saveResource("Config.yml", true);
            return;
        }
        CustomConfig configuration = new CustomConfig(cfg);
        // Unlike messages, a missing CfgVersion here still carries the old values over. Example: a
        // CfgVersion of 0.5 migrates, while 1 or above does nothing.
        if(configuration.getConfig().get("CfgVersion") == null || configuration.getConfig().getDouble("CfgVersion") < 1){
            HashMap<String, Object> values = new HashMap<>();
            for (String s : configuration.getConfig().getKeys(true)) {
                if (!configuration.getConfig().isConfigurationSection(s)) {
                    if (!s.equalsIgnoreCase("CfgVersion")) {
                        values.put(s, configuration.getConfig().get(s));
                    }
                }
            }
            if(cfg.delete()){
                Main.getInst().getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "UPDATING Config.yml...");
                Main.getInst().saveResource("Config.yml", true);
                File newFile = new File(Main.getInst().getDataFolder() + File.separator + "Config.yml");
                CustomConfig newConfig = new CustomConfig(newFile);
                for (String s : values.keySet()) {
                    newConfig.getConfig().set(s, values.get(s));
                }
                newConfig.save();
                Main.getInst().getServer().getConsoleSender().sendMessage(ChatColor.GRAY + "Config.yml WAS UPDATED SUCCESSFUL!");
            }
        }
    }
}
