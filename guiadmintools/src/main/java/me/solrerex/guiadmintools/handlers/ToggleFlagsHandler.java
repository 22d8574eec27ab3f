/*
 * Flips a boolean stored under FLAGS.<flagName> in the given CustomConfig and saves it at once. It
 * can then redraw that flag's item in an open inventory, and tells the player the new state
 * through the message keyed <flagName>_FLAG, with %SET% replaced by ON or OFF.
 */
package me.solrerex.guiadmintools.handlers;

import javax.annotation.Nullable;

import me.solrerex.guiadmintools.Items.FastFlagsItems;
import me.solrerex.guiadmintools.Utlis.Configs.CustomConfig;
import me.solrerex.guiadmintools.Utlis.Configs.Messages;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ToggleFlagsHandler {

    public static void toggleFlag(String flagName, int slot, Player player, @Nullable Inventory inventory, CustomConfig cu) {
        String configPath = "FLAGS." + flagName;
        // A missing path reads as false, so the first toggle of an unset flag stores true.
        boolean currentValue = cu.getConfig().getBoolean(configPath);
        cu.getConfig().set(configPath, !currentValue);
        cu.save();
        // A null inventory or a slot of -1 skips the redraw, so callers without a menu slot can
        // still toggle and get the message.
        if (inventory != null && slot != -1) {
            switch (flagName) {
                case "PLACE_BLOCK":
                    inventory.setItem(slot, FastFlagsItems.placeBlock());
                    break;
                case "BREAK_BLOCK":
                    inventory.setItem(slot, FastFlagsItems.breakBlock());
                    break;
                case "PVP":
                    inventory.setItem(slot, FastFlagsItems.pvp());
                    break;
                case "CHAT":
                    inventory.setItem(slot, FastFlagsItems.chat());
                    break;
                case "MOB_SPAWN":
                    inventory.setItem(slot, FastFlagsItems.mobSpawn());
                    break;
                case "DROP_ITEM":
                    inventory.setItem(slot, FastFlagsItems.dropItem());
                    break;
                case "PICKUP_ITEM":
                    inventory.setItem(slot, FastFlagsItems.pickupItem());
                    break;
                // Unknown flag names are still toggled, saved and messaged; only the item is left
                // alone.
                default:
                    break;
            }
        }
        // Status reports the new value: if currentValue was true, false is stored and OFF is sent.
        String status = currentValue ? "OFF" : "ON";
        String message = flagName + "_FLAG";
        Messages.sendMessage(message, "%SET%", status, player);
    }
}
