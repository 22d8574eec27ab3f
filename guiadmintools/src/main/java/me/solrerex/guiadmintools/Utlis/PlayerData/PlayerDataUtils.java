/*
 * Holds the shared list of PlayerData and keeps it in step with one YAML file per player under the
 * plugin's PlayerData folder, each file named by the player's UUID. loadPlayers reads every file
 * in that folder back into the list, writes in a missing Nick or UUID, and saves each file.
 * saveNewPlayer writes a player's Nick and UUID to their file and sets the UUID on their
 * PlayerData.
 */
package me.solrerex.guiadmintools.Utlis.PlayerData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataUtils {
    public static final List<PlayerData> players = new ArrayList<>();

    public static void addPlayer(PlayerData p){
        // PlayerData does not override equals, so this check only skips adding the very same
        // object twice.
        if (!players.contains(p)){
            players.add(p);
        }
    }

    public static List<PlayerData> getPlayers(){
        return players;
    }

    public static void saveNewPlayer(Player p){
        PlayerData pp = PlayerData.get(p.getName());
        File playerFile = new File(Main.getInst().getDataFolder() + File.separator + "PlayerData" + File.separator + p.getUniqueId() + ".yml");
        CustomConfig config = new CustomConfig(playerFile);

        YamlConfiguration cfg  = (YamlConfiguration) config.getConfig();
        config.saveDefaultConfig();

        cfg.set("Nick",p.getName());
        pp.setUUID(p.getUniqueId());
        cfg.set("UUID", p.getUniqueId().toString());

        config.save();
    }

    public static void loadPlayers(){

        File folder = new File(Main.getInst().getDataFolder() + File.separator + "PlayerData");
        if (!folder.exists()){
            boolean s = folder.mkdirs();
            if (s) {
                System.out.println("Created folder");
            }
        }

        final File[] f = new File(Main.getInst().getDataFolder().getAbsolutePath() + File.separator + "PlayerData").listFiles();
        assert f != null;
        for (File file : f){
            CustomConfig config = new CustomConfig(file);
            YamlConfiguration cfg  = (YamlConfiguration) config.getConfig();

            String nick = cfg.getString("Nick");

            PlayerData pp = PlayerData.get(nick);
            if (cfg.getString("Nick") == null) {
                cfg.set("Nick", pp.getNick());
            }
            // A UUID stored in the file takes precedence; otherwise the one the file is named by
            // is taken and written back.
            if (cfg.getString("UUID") != null) {
                pp.setUUID(UUID.fromString(Objects.requireNonNull(cfg.getString("UUID"))));
            }else{
                // saveNewPlayer names files '<uuid>.yml', so removing the extension gives back the
                // UUID string to parse.
                pp.setUUID(UUID.fromString(file.getName().replace(".yml", "")));
                cfg.set("UUID",pp.getUUID().toString());
            }

            config.save();
        }
    }







}
