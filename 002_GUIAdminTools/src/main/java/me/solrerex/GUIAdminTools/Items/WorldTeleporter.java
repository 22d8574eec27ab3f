/*
 * Builds one teleport icon for a world, choosing material and name colour from its environment.
 * Normal worlds get green grass, nether worlds red netherrack, end worlds yellow end stone and
 * custom worlds white obsidian. The label is the world's name.
 */
package me.solrerex.GUIAdminTools.Items;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WorldTeleporter
{
    public static ItemStack worldTeleporter(World.Environment we, String name)
    {
        // The icon stays null unless one of the four environment checks below matches.
        ItemStack worldTeleporter = null;
        if (we.equals(World.Environment.NORMAL))
        {
            worldTeleporter = new ItemStack(Material.GRASS_BLOCK, 1);
            ItemMeta im = worldTeleporter.getItemMeta();
            im.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD+name);
            worldTeleporter.setItemMeta(im);
        }
        if (we.equals(World.Environment.NETHER))
        {
            worldTeleporter = new ItemStack(Material.NETHERRACK, 1);
            ItemMeta im = worldTeleporter.getItemMeta();
            im.setDisplayName(ChatColor.RED+""+ChatColor.BOLD+name);
            worldTeleporter.setItemMeta(im);
        }
        if (we.equals(World.Environment.THE_END))
        {
            worldTeleporter = new ItemStack(Material.END_STONE, 1);
            ItemMeta im = worldTeleporter.getItemMeta();
            im.setDisplayName(ChatColor.YELLOW+""+ChatColor.BOLD+name);
            worldTeleporter.setItemMeta(im);
        }
        if (we.equals(World.Environment.CUSTOM))
        {
            worldTeleporter = new ItemStack(Material.OBSIDIAN, 1);
            ItemMeta im = worldTeleporter.getItemMeta();
            im.setDisplayName(ChatColor.WHITE+""+ChatColor.BOLD+name);
            worldTeleporter.setItemMeta(im);
        }

        return worldTeleporter;
    }
}
