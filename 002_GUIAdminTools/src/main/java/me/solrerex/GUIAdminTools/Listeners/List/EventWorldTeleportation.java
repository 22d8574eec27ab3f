/*
 * Sends the clicker to the spawn of the world whose teleporter item, rebuilt from that world's
 * environment and name, equals the clicked item. It then reports the world name.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.WorldTeleporter;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventWorldTeleportation {
    public static void onClick(InventoryClickEvent e, Player p) {
        for (World w : Bukkit.getWorlds()) {
            String name = w.getName();
            World.Environment we = w.getEnvironment();

            if (e.getCurrentItem().equals(WorldTeleporter.worldTeleporter(we,name))) {
                e.setCancelled(true);

                // Only the spawn's x, y and z are copied, so yaw and pitch default to zero and the
                // player arrives facing a fixed direction.
                Location loc = new Location(Bukkit.getWorld(name), w.getSpawnLocation().getX(), w.getSpawnLocation().getY(), w.getSpawnLocation().getZ());
                p.teleport(loc);


                Messages.sendMessage(Messages.tp_to().replaceAll("%SET%", name), p);

            }
        }
    }
}
