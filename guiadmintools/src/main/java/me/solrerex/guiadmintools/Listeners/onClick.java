/*
 * Acts as the single entry point for clicks in the plugin's GUIs. It drops clicks that no menu
 * handler should see, then hands the same event to every menu handler in turn. Each handler checks
 * the clicked inventory's holder itself and ignores other GUIs, as the armor creator, experience
 * and game mode handlers do.
 */
package me.solrerex.guiadmintools.Listeners;

import me.solrerex.guiadmintools.Listeners.List.ArmorCreatorClick;
import me.solrerex.guiadmintools.Listeners.List.ExperienceClick;
import me.solrerex.guiadmintools.Listeners.List.FlagsClick;
import me.solrerex.guiadmintools.Listeners.List.GameModesClick;
import me.solrerex.guiadmintools.Listeners.List.MainMenuClick;
import me.solrerex.guiadmintools.Listeners.List.PlayerManager.PlayerInventoryClick;
import me.solrerex.guiadmintools.Listeners.List.PlayerManager.PlayerListClick;
import me.solrerex.guiadmintools.Listeners.List.PlayerManager.PlayerSettingClick;
import me.solrerex.guiadmintools.Listeners.List.PotionEffectClick;
import me.solrerex.guiadmintools.Listeners.List.ServerManagerClick;
import me.solrerex.guiadmintools.Listeners.List.SpawnMobClick;
import me.solrerex.guiadmintools.Listeners.List.TimeWeatherClick;
import me.solrerex.guiadmintools.Listeners.List.WorldManager.CreateNewWorldClick;
import me.solrerex.guiadmintools.Listeners.List.WorldManager.WorldManagerClick;
import me.solrerex.guiadmintools.Listeners.List.WorldManager.WorldSettingsClick;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class onClick implements Listener{

    @EventHandler
    public static void onClickGUI(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {
            // Returning for a null current item, or one with no meta such as air, lets every
            // handler assume the clicked item exists.
            if (e.getCurrentItem() == null) return;
            if (e.getCurrentItem().getItemMeta() == null) return;
            // Views whose top inventory has no holder are skipped.
            if (e.getInventory().getHolder() == null) return;
            // Every handler runs even after one has acted, so a handler that opens a new GUI
            // leaves later handlers still seeing this event's original inventory.
            MainMenuClick.onClick(e);
            GameModesClick.onClick(e);
            ArmorCreatorClick.onClick(e);
            PotionEffectClick.onClick(e);
            ExperienceClick.onClick(e);
            PlayerSettingClick.onClick(e);
            PlayerListClick.onClick(e);
            PlayerInventoryClick.onClick(e);
            SpawnMobClick.onClick(e);
            TimeWeatherClick.onClick(e);
            ServerManagerClick.onClick(e);
            FlagsClick.onClick(e);
            WorldManagerClick.onClick(e);
            WorldSettingsClick.onClick(e);
            CreateNewWorldClick.onClick(e);
        }
    }
}
