// Stand-in of AnvilGUI for GUI Admin Tools: not the real library.
package net.wesjd.anvilgui;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import standin.StandInPluginManager;
import standin.TextPrompt;

/**
 * A text prompt shown as an anvil screen: left item 0, right item 1, output 2. The player types a
 * text; a click on any of the three slots is cancelled and handed, with the text, to the click
 * callback, whose actions then run.
 */
public class AnvilGUI {
    private final Player player;
    private final Plugin plugin;
    private final BiFunction<Integer, StateSnapshot, List<ResponseAction>> clickHandler;
    private final Inventory inventory;
    private final Events events = new Events();
    private String text;
    private boolean open;

    private AnvilGUI(Builder b, Player player) {
        this.player = player;
        this.plugin = b.plugin;
        this.clickHandler = b.clickHandler;
        this.text = b.text == null ? "" : b.text;
        this.inventory = Bukkit.createInventory(events, InventoryType.ANVIL, b.title);
        inventory.setItem(0, b.itemLeft);
        inventory.setItem(1, b.itemRight);
        inventory.setItem(2, b.itemOutput);
    }

    private void open() {
        Bukkit.getPluginManager().registerEvents(events, plugin);
        open = true;
        player.openInventory(inventory);
    }

    /** Receives the prompt's clicks and its close; also what the host types into. */
    private final class Events implements Listener, InventoryHolder, TextPrompt {
        @EventHandler
        public void onClick(InventoryClickEvent e) {
            if (!open || e.getInventory() != inventory) {
                return;
            }
            e.setCancelled(true);
            int slot = e.getRawSlot();
            if (slot < 0 || slot > 2 || clickHandler == null) {
                return;
            }
            List<ResponseAction> actions = clickHandler.apply(slot, new StateSnapshot(text));
            if (actions != null) {
                for (ResponseAction a : actions) {
                    a.accept(AnvilGUI.this, player);
                }
            }
        }

        @EventHandler
        public void onClose(InventoryCloseEvent e) {
            if (open && e.getInventory() == inventory) {
                open = false;
                ((StandInPluginManager) Bukkit.getPluginManager()).unregisterEvents(this);
            }
        }

        @Override
        public Inventory getInventory() {
            return inventory;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public void setText(String typed) {
            text = typed;
        }
    }

    /** Sets up and opens a prompt. */
    public static class Builder {
        private Plugin plugin;
        private BiFunction<Integer, StateSnapshot, List<ResponseAction>> clickHandler;
        private String text;
        private String title = "Repair & Name";
        private ItemStack itemLeft;
        private ItemStack itemRight;
        private ItemStack itemOutput;

        public Builder plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        /** Called with the clicked slot (2 is the output) and the text typed so far. */
        public Builder onClick(BiFunction<Integer, StateSnapshot, List<ResponseAction>> handler) {
            this.clickHandler = handler;
            return this;
        }

        /** The text the prompt starts with. */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder itemLeft(ItemStack item) {
            this.itemLeft = item;
            return this;
        }

        public Builder itemRight(ItemStack item) {
            this.itemRight = item;
            return this;
        }

        public Builder itemOutput(ItemStack item) {
            this.itemOutput = item;
            return this;
        }

        /** Opens the prompt for the player, closing the screen open before. */
        public AnvilGUI open(Player player) {
            Objects.requireNonNull(plugin, "Plugin must be set");
            Objects.requireNonNull(player, "Player cannot be null");
            AnvilGUI gui = new AnvilGUI(this, player);
            gui.open();
            return gui;
        }
    }

    /** The prompt's state at a click. */
    public static final class StateSnapshot {
        private final String text;

        private StateSnapshot(String text) {
            this.text = text;
        }

        /** The text typed. */
        public String getText() {
            return text;
        }
    }

    /** Something to do after a click. */
    @FunctionalInterface
    public interface ResponseAction extends BiConsumer<AnvilGUI, Player> {
    }
}
