/*
 * Builds the admin plugin's chest-style menu screens as Bukkit inventories. Each method creates a
 * new inventory with a bold black title. Most screens are first filled with filler panes, then
 * icons from the Items classes are placed at fixed slot numbers, and the inventory is returned
 * without being opened. No state is kept between calls, so every call makes a fresh screen from
 * the current server and player data. The player list is split into pages of 36 entries, with
 * navigation icons in the bottom row.
 */
package me.solrerex.GUIAdminTools;

import java.io.IOException;
import java.util.ArrayList;

import me.solrerex.GUIAdminTools.Items.GameModes;
import me.solrerex.GUIAdminTools.Items.MainMenu.BasicTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.PlayersTools;
import me.solrerex.GUIAdminTools.Items.MainMenu.WSTools;
import me.solrerex.GUIAdminTools.Items.NewPotionEffect;
import me.solrerex.GUIAdminTools.Items.NewSet;
import me.solrerex.GUIAdminTools.Items.ServerManager;
import me.solrerex.GUIAdminTools.Items.TimeWeather;
import me.solrerex.GUIAdminTools.Items.Utils;
import me.solrerex.GUIAdminTools.Items.WorldTeleporter;
import me.solrerex.GUIAdminTools.Utlis.Configs.myEQConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class GUIs
{
    //MAIN MENU
    public static Inventory Tools(Player p)
    {
        // 45 slots make five rows of nine, numbered row by row from 0, so slot 10 is row two,
        // column two.
        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "GUI ADMIN TOOLS");

        // SetBlank
        for(int slot = 0; slot < 45; slot++)
        {
            // Every slot gets a filler first, so the later setItem calls replace only the chosen
            // slots and the rest stay as blank panes.
            inventory.setItem(slot, Utils.blank());
        }
        //Basic tools
        inventory.setItem(1, Utils.info("Basic tools"));
        // The three groups sit in columns under their header signs: column 1 (slot 1) and its
        // neighbours for basic tools, column 4 (slot 4) for player tools and column 7 (slot 7) for
        // world and server tools.
        inventory.setItem(10, BasicTools.heal());
        // Fly, gamemode and god are the only items here that receive the viewing player; the other
        // icons are built without any player.
        inventory.setItem(18, BasicTools.fly(p));
        inventory.setItem(19, BasicTools.gamemode(p));
        inventory.setItem(20, BasicTools.god(p));
        inventory.setItem(28, BasicTools.newSet());
        inventory.setItem(27, BasicTools.potionEffect());
        inventory.setItem(29, BasicTools.myEQ());

        //Players tools
        inventory.setItem(4, Utils.info("Players tools"));
        inventory.setItem(13, PlayersTools.kill());
        inventory.setItem(22, PlayersTools.tpToPlayer());
        inventory.setItem(31, PlayersTools.kickPlayer());

        //World Server Tools
        inventory.setItem(7, Utils.info("World / Server tools"));
        inventory.setItem(16, WSTools.timeWeather());
        inventory.setItem(25, WSTools.serverManager());
        inventory.setItem(34, WSTools.worldTeleporter());

        //Close
        inventory.setItem(44, Utils.close());
        // The caller is responsible for opening the returned inventory for a player.
        return inventory;
    }

    //Gamemodes Chooser
    public static Inventory GameModes(Player p)
    {
        // Same five-row layout as the main menu, with the return button at slot 40, bottom centre.
        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "GameModes");

        // SetBlank
        for(int slot = 0; slot < 45; slot++)
        {
            inventory.setItem(slot, Utils.blank());
        }
        // Survival, creative and adventure fill row two, columns 3 to 5, and spectator sits
        // directly under creative.
        inventory.setItem(12, GameModes.survival());
        inventory.setItem(13, GameModes.creative());
        inventory.setItem(14, GameModes.adventure());
        inventory.setItem(22, GameModes.spectator());

        //ReturnButton
        inventory.setItem(40, Utils.mainMenu());
        return inventory;
    }

    //List of players for other Actions
    public static Inventory multiplePlayerListGUI(int page, ArrayList<ItemStack> itemStacks)
    {
        // Index into itemStacks of the first entry shown on this page.
        int from = 0;
        double amount = itemStacks.size();
        // amount is a double so the division is not truncated: 37 items give ceil(1.03) = 2 pages,
        // and 0 items give 0 pages, so the title then reads "1/0".
        int pages = (int) Math.ceil(amount / 36);

        // Page n starts at (n-1)*36, for example page 3 starts at index 72; the formula also gives
        // 0 for page 1.
        if (page == 1) from = 0;
        else from = page * 36 - 36;

        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "Player list " + ChatColor.YELLOW + page + "/" + pages);
        for(int index = 0; index < 45; index++) inventory.setItem(index, Utils.blank());

        // Only slots 0 to 35 (the top four rows) hold entries; row five is kept for navigation.
        int slot = 0;
        while (slot < 36)
        {
            // Once from reaches the list size, get throws and the loop stops; with 40 items, page
            // 2 fills slots 0 to 3 and leaves the rest blank.
            try {
                inventory.setItem(slot, itemStacks.get(from));
                slot++;
                from++;
            }
            catch (IndexOutOfBoundsException e) {
                break;
            }
        }
        // The previous-page arrow goes bottom left, but not on page 1.
        if (page != 1)
        {
            inventory.setItem(36, Utils.pageNavi(0));
        }
        // The next-page arrow appears only if later pages exist: with 40 items (2 pages), page 1
        // shows it and page 2 does not.
        if (pages > page)
        {
            inventory.setItem(44, Utils.pageNavi(1));
        }
        inventory.setItem(40, Utils.mainMenu());
        return inventory;
    }

    public static Inventory timeWeather(Player p)
    {
        // This screen uses 54 slots (six rows), so the return button moves to slot 49, bottom
        // centre.
        Inventory inventory = Bukkit.createInventory(null, 54,
                "" + ChatColor.BLACK + ChatColor.BOLD + "Time / Weather");

        // SetBlank
        for(int slot = 0; slot < 54; slot++)
        {
            inventory.setItem(slot, Utils.blank());
        }

        // The arguments are world times in ticks, which TimeWeather.setTime turns into labels;
        // only these four values get one. They form column 2, rows two to five.
        inventory.setItem(11, TimeWeather.setTime(1000));
        inventory.setItem(20, TimeWeather.setTime(6000));
        inventory.setItem(29, TimeWeather.setTime(13000));
        inventory.setItem(38, TimeWeather.setTime(18000));

        // Weather icons form column 6, opposite the time column.
        inventory.setItem(15, TimeWeather.weatherClear());
        inventory.setItem(24, TimeWeather.rain());
        inventory.setItem(33, TimeWeather.thunder());

        //ReturnButton
        inventory.setItem(49, Utils.mainMenu());
        return inventory;
    }

    public static Inventory serverManager()
    {
        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "SERVER MANAGER");

        // SetBlank
        for(int slot = 0; slot < 45; slot++)
        {
            inventory.setItem(slot, Utils.blank());
        }

        // The four icons sit on row two, in columns 1, 3, 5 and 7.
        inventory.setItem(10, ServerManager.players());
        inventory.setItem(12, ServerManager.reload());
        inventory.setItem(14, ServerManager.stop());
        inventory.setItem(16, ServerManager.plList());

        //ReturnButton
        inventory.setItem(40, Utils.mainMenu());
        return inventory;
    }

    public static Inventory newSet()
    {
        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "NEW SET");

        // SetBlank
        for(int slot = 0; slot < 45; slot++)
        {
            inventory.setItem(slot, Utils.blank());
        }

        // Three set icons go left and three go right, with column 4 left blank; the clear icon
        // sits at slot 22, below that gap.
        inventory.setItem(10, NewSet.newLeatherSet());
        inventory.setItem(11, NewSet.newChainmailSet());
        inventory.setItem(12, NewSet.newIronSet());

        inventory.setItem(14, NewSet.newGoldenSet());
        inventory.setItem(15, NewSet.newDiamondSet());
        inventory.setItem(16, NewSet.newNetheriteSet());

        inventory.setItem(22, NewSet.clear());

        //ReturnButton
        inventory.setItem(40, Utils.mainMenu());
        return inventory;
    }

    public static Inventory potionEffect()
    {
        Inventory inventory = Bukkit.createInventory(null, 54, "" + ChatColor.BLACK + ChatColor.BOLD + "ADD POTION EFFECT");

        // SetBlank
        for(int slot = 0; slot < 54; slot++)
        {
            inventory.setItem(slot, Utils.blank());
        }

        // One potion icon is placed per effect type, in values() order, from slot 0 up, so an
        // icon's slot equals its index.
        int x = 0;
        for (PotionEffectType pet : PotionEffectType.values())
        {
            inventory.setItem(x, NewPotionEffect.potionEffect(pet));
            x++;
        }

        // The clear and return icons are set after the loop, so they take slots 40 and 49 whatever
        // the loop put there.
        inventory.setItem(40, NewPotionEffect.clear());

        //ReturnButton
        inventory.setItem(49, Utils.mainMenu());
        return inventory;
    }

    public static Inventory myEQ(Player p)
    {
        // Unlike the other screens, no filler is added here; the contents are left entirely to
        // getMyEQ, which is given both the player and this inventory.
        Inventory inventory = Bukkit.createInventory(null, 54, "" + ChatColor.BLACK + ChatColor.BOLD + "MY EQ");
        // A read or parse failure is rethrown unchecked, so no partly filled screen is shown and
        // then saved over the stored items on close.
        try {
            myEQConfig.getMyEQ(p, inventory);
        } catch (IOException | InvalidConfigurationException e) {
            throw new RuntimeException(e);
        }


        return inventory;
    }

    public static Inventory worldTeleporter()
    {
        // No filler is used, so slots that no world takes stay empty.
        Inventory inventory = Bukkit.createInventory(null, 45, "" + ChatColor.BLACK + ChatColor.BOLD + "TELEPORT BETWEEN WORLDS");

        int x = 0;
        for(World w : Bukkit.getWorlds())
        {
            String name = w.getName();
            World.Environment we = w.getEnvironment();
            // One icon per loaded world, in Bukkit.getWorlds order, with its look chosen from the
            // world's environment.
            inventory.setItem(x, WorldTeleporter.worldTeleporter(we, name));
            x++;
        }

        //ReturnButton
        inventory.setItem(40, Utils.mainMenu());
        return inventory;
    }
}
