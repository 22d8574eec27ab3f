/*
 * Builds one icon per server flag, each through the shared flag helper with a material, a display
 * title and a config key. The helper hides item attributes through ToolUtils.removeFlags and reads
 * the flag's boolean to decide which half of the ON | OFF line is green. It then adds a line
 * naming the /fastflags command for that flag, in lower case. Every call builds a new stack.
 */
package me.solrerex.guiadmintools.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Flag icons. Each call reads FLAGS.<FLAG> from Config.yml, so an icon built after a toggle shows
 * the new state.
 */
public class FastFlagsItems {

    public static ItemStack placeBlock() {
        return flag(Material.BRICKS, "PLACE BLOCK", "PLACE_BLOCK");
    }

    public static ItemStack breakBlock() {
        return flag(Material.DIAMOND_SHOVEL, "BREAK BLOCK", "BREAK_BLOCK");
    }

    public static ItemStack pvp() {
        // The title keeps mixed case while the key stays upper case, so this icon is titled PvP
        // but reads FLAGS.PVP.
        return flag(Material.GOLDEN_SWORD, "PvP", "PVP");
    }

    public static ItemStack chat() {
        return flag(Material.PAPER, "CHAT", "CHAT");
    }

    public static ItemStack mobSpawn() {
        return flag(Material.SPAWNER, "MOB SPAWN", "MOB_SPAWN");
    }

    public static ItemStack dropItem() {
        return flag(Material.DROPPER, "DROP ITEM", "DROP_ITEM");
    }

    public static ItemStack pickupItem() {
        return flag(Material.HOPPER, "PICKUP ITEM", "PICKUP_ITEM");
    }

    private static ItemStack flag(Material material, String name, String flag) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + name);
        ToolUtils.removeFlags(im);
        List<String> lore = new ArrayList<>();
        // A missing key reads as false, as in the listeners that enforce the flag. The green half
        // marks the current state.
        if (!CustomConfig.getConfigYml().getConfig().getBoolean("FLAGS." + flag)) {
            lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
        } else {
            lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
        }
        lore.add(" ");
        // The key is lower-cased with Locale.ROOT, so PLACE_BLOCK shows as /fastflags place_block
        // whatever the server's default locale.
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/fastflags " + flag.toLowerCase(Locale.ROOT));
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
