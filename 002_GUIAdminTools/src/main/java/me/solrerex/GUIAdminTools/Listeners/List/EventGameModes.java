/*
 * Maps a click on one of the four game-mode items to the matching GameMode for the given player.
 * It cancels the click so the item stays put, then sends the gm message with %SET% replaced by the
 * mode name.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.GameModes;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventGameModes {
    public static void onClick(InventoryClickEvent e, Player p) {
        if (e.getCurrentItem().equals(GameModes.survival())) {
            e.setCancelled(true);
            p.setGameMode(GameMode.SURVIVAL);

            // replaceAll reads %SET% as a regex, but it has no special characters, so it matches
            // literally: a template "Mode: %SET%" becomes "Mode: SURVIVAL".
            Messages.sendMessage(Messages.gm().replaceAll("%SET%", "SURVIVAL"), p);
        }

        if (e.getCurrentItem().equals(GameModes.creative())) {
            e.setCancelled(true);
            p.setGameMode(GameMode.CREATIVE);

            Messages.sendMessage(Messages.gm().replaceAll("%SET%", "CREATIVE"), p);

        }

        if (e.getCurrentItem().equals(GameModes.adventure())) {
            e.setCancelled(true);
            p.setGameMode(GameMode.ADVENTURE);

            Messages.sendMessage(Messages.gm().replaceAll("%SET%", "ADVENTURE"), p);


        }
        if (e.getCurrentItem().equals(GameModes.spectator())) {
            e.setCancelled(true);
            p.setGameMode(GameMode.SPECTATOR);

            Messages.sendMessage(Messages.gm().replaceAll("%SET%", "SPECTATOR"), p);
        }
    }
}
