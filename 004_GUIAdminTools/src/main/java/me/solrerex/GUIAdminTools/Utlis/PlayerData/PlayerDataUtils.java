/*
 * Persists PlayerData records as one YAML file per player under the plugin data folder's
 * PlayerData directory, with each file named by the player's UUID, and rebuilds the shared
 * registry from those files. saveNewPlayer writes one player's nick and UUID. loadPlayers reads
 * every file, fills in whichever of the two keys is missing and writes each file back.
 */
package me.solrerex.GUIAdminTools.Utlis.PlayerData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import me.solrerex.GUIAdminTools.Main;
import me.solrerex.GUIAdminTools.Utlis.Configs.CustomConfig;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataUtils {

    /**
     * Shared registry of records; PlayerData's constructor appends to it and PlayerData.get scans
     * it, and nothing in these two classes removes entries.
     */
    public static final List<PlayerData> players = new ArrayList<>();
    public PlayerDataUtils() {

    }

    public static void addPlayer(PlayerData p)
    {
        // contains uses equals, which PlayerData does not override, so only the very same object
        // is skipped; two separate records with one nick are both kept.
        if(!players.contains(p))
            players.add(p);
    }
    public static List<PlayerData> getPlayers()
    {
        return players;
    }
    public static void saveNewPlayer(Player p)
    {
        PlayerData pp = PlayerData.get(p.getName());
        // For example, a player with UUID u is stored in <data folder>/PlayerData/u.yml, the same
        // file name that loadPlayers turns back into a UUID when the UUID key is absent.
        File playerFile = new File(Main.getInst().getDataFolder() + File.separator + "PlayerData" + File.separator + p.getUniqueId() + ".yml");
        CustomConfig config = new CustomConfig(playerFile);
        YamlConfiguration cfg;
        cfg = (YamlConfiguration) config.getConfig();
        config.saveDefaultConfig();
        cfg.set("Nick", p.getName());
        pp.setUUID(p.getUniqueId());
        cfg.set("UUID", p.getUniqueId().toString());
        config.save();
    }
    public static void loadPlayers()
    {
        File folder = new File(Main.getInst().getDataFolder() + File.separator + "PlayerData");
        if (!folder.exists()) {
            boolean s = folder.mkdirs();
            if (s)
                System.out.println("Created folder");
        }
        File[] f = new File(Main.getInst().getDataFolder().getAbsolutePath() + File.separator + "PlayerData").listFiles();
        assert f != null;
        for (File file : f) {
                CustomConfig config = new CustomConfig(file);
                YamlConfiguration cfg;
                cfg = (YamlConfiguration) config.getConfig();
                String nick = cfg.getString("Nick");
                PlayerData pp = PlayerData.get(nick);
                if(cfg.getString("Nick") == null)
                {
                    cfg.set("Nick", pp.getNick());
                }
                if(cfg.getString("UUID") != null)
                {
                    pp.setUUID(UUID.fromString(Objects.requireNonNull(cfg.getString("UUID"))));
                }else{
                    // Otherwise the UUID the file is named by is taken.
                    pp.setUUID(UUID.fromString(file.getName().replace(".yml", "")));
                    cfg.set("UUID", pp.getUUID().toString());
                }
                config.save();
        }

    }

}
