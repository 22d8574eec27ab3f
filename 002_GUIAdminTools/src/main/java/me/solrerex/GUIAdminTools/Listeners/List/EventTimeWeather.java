/*
 * Sets the clicking player's world time or weather from the time/weather menu. Each time button is
 * rebuilt with the same value that is then applied, so the compared item and the applied value
 * must stay in step. The message repeats that value through %SET%.
 */
package me.solrerex.GUIAdminTools.Listeners.List;

import me.solrerex.GUIAdminTools.Items.TimeWeather;
import me.solrerex.GUIAdminTools.Utlis.Configs.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventTimeWeather {
    public static void onClick(InventoryClickEvent e, Player p) {
        // A day runs from 0 to 23999 ticks: 1000 is early morning, 6000 is noon, 13000 is
        // nightfall and 18000 is midnight.
        if (e.getCurrentItem().equals(TimeWeather.setTime(1000L))) {
            e.setCancelled(true);
            // Only the world the clicker is in changes; other worlds keep their own time.
            p.getWorld().setTime(1000L);

            Messages.sendMessage(Messages.set_time().replaceAll("%SET%", "1000"), p);

        }


        if (e.getCurrentItem().equals(TimeWeather.setTime(6000L))) {
            e.setCancelled(true);
            p.getWorld().setTime(6000L);


            Messages.sendMessage(Messages.set_time().replaceAll("%SET%", "6000"), p);

        }

        if (e.getCurrentItem().equals(TimeWeather.setTime(13000L))) {
            e.setCancelled(true);
            p.getWorld().setTime(13000L);


            Messages.sendMessage(Messages.set_time().replaceAll("%SET%", "13000"), p);

        }

        if (e.getCurrentItem().equals(TimeWeather.setTime(18000L))) {
            e.setCancelled(true);
            p.getWorld().setTime(18000L);

            Messages.sendMessage(Messages.set_time().replaceAll("%SET%", "18000"), p);
        }

        if (e.getCurrentItem().equals(TimeWeather.weatherClear())) {
            e.setCancelled(true);

            // Clear turns off both storm and thunder, and rain turns on storm without thunder.
            // Thunder sets both flags because thundering shows only during a storm.
            p.getWorld().setStorm(false);
            p.getWorld().setThundering(false);

            Messages.sendMessage(Messages.set_weather().replaceAll("%SET%", "CLEAR"), p);

        }

        if (e.getCurrentItem().equals(TimeWeather.rain())) {
            e.setCancelled(true);

            p.getWorld().setStorm(true);
            p.getWorld().setThundering(false);

            Messages.sendMessage(Messages.set_weather().replaceAll("%SET%", "RAIN"), p);

        }

        if (e.getCurrentItem().equals(TimeWeather.thunder())) {
            e.setCancelled(true);

            p.getWorld().setStorm(true);
            p.getWorld().setThundering(true);

            Messages.sendMessage(Messages.set_weather().replaceAll("%SET%", "THUNDER"), p);

        }
    }
}
