/*
 * Builds the icons of an admin menu, each a new one-item ItemStack with a bold green name and, for
 * most, lore that lists which click does what and the matching command. Several factories take a
 * Player and read live state such as walk or fly speed, allow-flight, game mode, invulnerability
 * or membership in kickers. That state is copied into the lore text when the item is built, so the
 * menu has to call the factory again to show a change. The static kickers list is the only state
 * the class holds, and joinleavemanager also reads a flag from Main.
 */
package me.solrerex.guiadmintools.Items;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.solrerex.guiadmintools.Main;
import me.solrerex.guiadmintools.Utlis.ToolUtils;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * Every member is static, so callers never create an instance, and each call returns a fresh stack
 * that the caller may change without affecting later calls.
 */
public class MainMenuItems {

    // /heal
    public static ItemStack heal() {
        ItemStack heal = new ItemStack(Material.GOLDEN_APPLE, 1);
        // Edits to im reach the stack only through setItemMeta at the end, so every change to name
        // or lore must come before that call.
        ItemMeta im = heal.getItemMeta();
        // The assert runs only when assertions are enabled; otherwise a null meta would throw a
        // NullPointerException on the setDisplayName call instead.
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "HEAL ME");
        List<String> lore = new ArrayList<>();
        // A single-space line is used as a blank spacer in the lore, both above the click hints
        // and before the command line.
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Heal me");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Set max health");
        lore.add(ChatColor.GRAY + "LEFT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Set max food");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Remove fire");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/heal");
        // setLore replaces any lore the meta had with this list, so the order of the add calls
        // above is the order the lines are shown.
        im.setLore(lore);
        heal.setItemMeta(im);
        return heal;
    }

    //speed walk
    public static ItemStack walkSpeed(Player p) {
        ItemStack speed = new ItemStack(Material.ARROW, 1);
        ItemMeta im = speed.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "WALK SPEED");
        List<String> lore = new ArrayList<>();

        // The pattern "#.#" keeps at most one decimal and drops a trailing zero, so a walk speed
        // of 1.0 shows as "1" and 0.5 shows as "0.5".
        DecimalFormat df = new DecimalFormat("#.#");
        String s = df.format(p.getWalkSpeed());

        // The raw Bukkit speed value is shown here, not the 1 to 10 number from the command text
        // below, so a player at 0.2 sees "0.2".
        lore.add(ChatColor.GRAY + "WALK SPEED: " + ChatColor.GREEN + s);
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "-");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "DEFAULT");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND");
        lore.add(ChatColor.YELLOW + "" + ChatColor.BOLD + "/speed walk <1-10>");
        im.setLore(lore);
        speed.setItemMeta(im);
        return speed;
    }

    //speed fly
    public static ItemStack flySpeed(Player p) {
        ItemStack speed = new ItemStack(Material.SNOWBALL, 1);
        ItemMeta im = speed.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "FLY SPEED");
        List<String> lore = new ArrayList<>();

        // Same one-decimal formatting as walkSpeed, applied to the fly speed; 0.1 shows as "0.1"
        // and 1.0 as "1".
        DecimalFormat df = new DecimalFormat("#.#");
        String s = df.format(p.getFlySpeed());

        lore.add(ChatColor.GRAY + "FLY SPEED: " + ChatColor.GREEN + s);
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "+");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "-");
        lore.add(ChatColor.GRAY + "RIGHT + SHIFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "DEFAULT");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND");
        lore.add(ChatColor.YELLOW + "" + ChatColor.BOLD + "/speed fly <1-10>");
        im.setLore(lore);
        speed.setItemMeta(im);
        return speed;
    }

    // /fly
    public static ItemStack fly(Player p) {
        ItemStack fly = new ItemStack(Material.ELYTRA, 1);
        ItemMeta im = fly.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "FLY");
        List<String> lore = new ArrayList<>();
        // The green segment marks the current state: with flight not allowed, "| OFF" is green and
        // "ON" grey, and the colours swap when flight is allowed.
        if (!p.getAllowFlight()) {
            lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
        } else {
            lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/fly");
        im.setLore(lore);
        fly.setItemMeta(im);
        return fly;
    }

    // /gm
    public static ItemStack gamemode(Player p) {
        ItemStack gm = new ItemStack(Material.ENDER_EYE, 1);
        ItemMeta im = gm.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "GAMEMODE");
        // ToolUtils.removeFlags is applied to the meta before it is stored, as it is for the
        // armor, potion, kick, mob and server items.
        ToolUtils.removeFlags(im);
        List<String> lore = new ArrayList<>();
        // The four checks are separate ifs, each adding all four modes in the same 1 to 4 order
        // with only the matching one in green. A mode that matches none of them adds no mode
        // lines, and the lore then starts at the blank spacer.
        if (p.getGameMode() == GameMode.SURVIVAL) {
            lore.add(ChatColor.GRAY + "1 " + ChatColor.GREEN + "SURVIVAL");
            lore.add(ChatColor.GRAY + "2 CREATIVE");
            lore.add(ChatColor.GRAY + "3 ADVENTURE");
            lore.add(ChatColor.GRAY + "4 SPECTATOR");

        }
        if (p.getGameMode() == GameMode.CREATIVE) {
            lore.add(ChatColor.GRAY + "1 SURVIVAL");
            lore.add(ChatColor.GRAY + "2 " + ChatColor.GREEN + "CREATIVE");
            lore.add(ChatColor.GRAY + "3 ADVENTURE");
            lore.add(ChatColor.GRAY + "4 SPECTATOR");
        }
        if (p.getGameMode() == GameMode.ADVENTURE) {
            lore.add(ChatColor.GRAY + "1 SURVIVAL");
            lore.add(ChatColor.GRAY + "2 CREATIVE");
            lore.add(ChatColor.GRAY + "3 " + ChatColor.GREEN + "ADVENTURE");
            lore.add(ChatColor.GRAY + "4 SPECTATOR");
        }
        if (p.getGameMode() == GameMode.SPECTATOR) {
            lore.add(ChatColor.GRAY + "1 SURVIVAL");
            lore.add(ChatColor.GRAY + "2 CREATIVE");
            lore.add(ChatColor.GRAY + "3 ADVENTURE");
            lore.add(ChatColor.GRAY + "4 " + ChatColor.GREEN + "SPECTATOR");
        }
        // These lines follow the mode list whatever the current mode is, so the click hints and
        // both command spellings always end the lore.
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "OPEN GUI");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "SWITCH");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND");
        lore.add(ChatColor.YELLOW + "" + ChatColor.BOLD + "/gamemode <ID / MODE>");
        lore.add(ChatColor.YELLOW + "" + ChatColor.BOLD + "/gm <ID / MODE>");
        im.setLore(lore);
        gm.setItemMeta(im);
        return gm;
    }

    // /god
    public static ItemStack god(Player p) {
        ItemStack god = new ItemStack(Material.REDSTONE_TORCH, 1);
        ItemMeta im = god.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "GOD");
        List<String> lore = new ArrayList<>();
        // Same on/off display as fly, driven by isInvulnerable: a player who can take damage sees
        // "| OFF" in green.
        if (!p.isInvulnerable()) {
            lore.add(ChatColor.GRAY + "ON " + ChatColor.GREEN + "| OFF");
        } else {
            lore.add(ChatColor.GREEN + "ON |" + ChatColor.GRAY + " OFF");
        }
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/god");
        im.setLore(lore);
        god.setItemMeta(im);
        return god;
    }

    // Armor Creator
    public static ItemStack armorCreator() {
        // The armor creator icon gets only a name and the removeFlags call, with no lore or
        // command hint.
        ItemStack newSet = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
        ItemMeta im = newSet.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "ARMOR CREATOR");
        ToolUtils.removeFlags(im);
        newSet.setItemMeta(im);
        return newSet;
    }

    // Set Potion Effect
    public static ItemStack potionEffect() {
        ItemStack potionEffect = new ItemStack(Material.POTION, 1);
        // A POTION stack carries a PotionMeta, which the cast needs so that setColor can tint the
        // bottle; the red tint changes only how the icon looks.
        PotionMeta im = (PotionMeta) potionEffect.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "ADD POTION EFFECT");
        im.setColor(Color.RED);
        ToolUtils.removeFlags(im);
        potionEffect.setItemMeta(im);
        return potionEffect;
    }

    // Experience
    public static ItemStack addExp() {
        // The icon's name is in mixed case ("Experience"), unlike the upper-case names the other
        // items use.
        ItemStack item = new ItemStack(Material.GOLDEN_CARROT, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Experience");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "OPEN");
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/exp");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    // Repair Items
    public static ItemStack repairItems() {
        // This uses ANVIL, the same material as anvil(), so the two stacks differ only in display
        // name and lore.
        ItemStack item = new ItemStack(Material.ANVIL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "REPAIR ALL ITEMS");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/repairitems");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    // Clear Arrows from body
    public static ItemStack clearArrows() {
        // The bow icon has a name only, with no lore or click hints.
        ItemStack item = new ItemStack(Material.BOW, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "CLEAR ARROWS FROM BODY");
        item.setItemMeta(im);
        return item;
    }

    // Clear Inventory
    public static ItemStack clearInv() {
        // The paper icon also has only a name; no command or click hint is attached.
        ItemStack item = new ItemStack(Material.PAPER, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "CLEAR INVENTORY");
        item.setItemMeta(im);
        return item;
    }

    // My EQ
    public static ItemStack myEQ() {
        // Book icon named "MY EQ" with no lore.
        ItemStack myEQ = new ItemStack(Material.BOOK, 1);
        ItemMeta im = myEQ.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "MY EQ");
        myEQ.setItemMeta(im);
        return myEQ;
    }

    // Workbench
    public static ItemStack workbench() {
        // The lore lists only a left-click OPEN hint and, unlike most items, no command line.
        ItemStack workbench = new ItemStack(Material.CRAFTING_TABLE, 1);
        ItemMeta im = workbench.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "WORKBENCH");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "OPEN");
        im.setLore(lore);
        workbench.setItemMeta(im);
        return workbench;
    }

    // Anvil
    public static ItemStack anvil() {
        // Same layout as workbench: a spacer, then a left-click OPEN hint, on an ANVIL stack that
        // repairItems also uses.
        ItemStack item = new ItemStack(Material.ANVIL, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "ANVIL");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "OPEN");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    // Player Manager
    public static ItemStack playersList() {
        // Both command spellings sit on one lore line, joined by a grey bar.
        ItemStack stack = new ItemStack(Material.PLAYER_HEAD, 1);
        ItemMeta im = stack.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "PLAYER MANAGER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // The grey bar and the second bold yellow command are joined onto the same string, so they
        // stay on this single line.
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/player "
                + ChatColor.GRAY + "|" + ChatColor.YELLOW + "" + ChatColor.BOLD + " /p");
        im.setLore(lore);
        stack.setItemMeta(im);
        return stack;
    }

    // Players who still have to confirm the kick of all players
    public static List<Player> kickers = new ArrayList<>();

    // Kick All Players
    public static ItemStack kickAll(Player player) {
        ItemStack item = new ItemStack(Material.GOLDEN_BOOTS, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "KICK ALL PLAYERS");
        ToolUtils.removeFlags(im);
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // A player in kickers sees the right-shift CONFIRM hint in place of the /kickall command
        // line, so each player gets a lore that matches their own step.
        if (kickers.contains(player)) {
            lore.add(ChatColor.GRAY + "RIGHT SHIFT" + ChatColor.GREEN + "" + ChatColor.BOLD + " CONFIRM");
        } else {
            lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/kickall");
        }
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    // Spawn Mobs
    public static ItemStack mobSpawn() {
        // A name plus the removeFlags call, with no lore.
        ItemStack item = new ItemStack(Material.ZOMBIE_HEAD, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "MOB SPAWN");
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The clock icon shows only a spacer and its command line.
     */
    public static ItemStack timeWeather() {
        ItemStack item = new ItemStack(Material.CLOCK, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "TIME / WEATHER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/timeweather");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Here removeFlags is called after setLore, whereas the other items call it before building
     * the lore.
     */
    public static ItemStack serverManager() {
        ItemStack item = new ItemStack(Material.GOLDEN_AXE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "SERVER MANAGER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/servermanager");
        im.setLore(lore);
        // The flag removal acts on the same meta object that setItemMeta stores next, so it has to
        // come before that call.
        ToolUtils.removeFlags(im);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Same layout as timeWeather: one spacer and the command line.
     */
    public static ItemStack worldManager() {
        ItemStack item = new ItemStack(Material.NETHER_STAR, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "WORLD MANAGER");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "COMMAND " + ChatColor.YELLOW + "" + ChatColor.BOLD + "/worldmanager");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The experience bottle icon carries only the name "FLAGS".
     */
    public static ItemStack flags() {
        ItemStack item = new ItemStack(Material.EXPERIENCE_BOTTLE, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "FLAGS");
        item.setItemMeta(im);
        return item;
    }

    /**
     * Left and right clicks are listed as two scopes of the same action, one for all players and
     * one for the clicking player.
     */
    public static ItemStack clearChat() {
        ItemStack item = new ItemStack(Material.PAINTING, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "CLEAR CHAT");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "FOR ALL PLAYER");
        lore.add(ChatColor.GRAY + "RIGHT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "FOR YOU");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    /**
     * The status line below depends on Main.isJoinLeaveManager, read once when the item is built.
     */
    public static ItemStack joinleavemanager() {
        ItemStack item = new ItemStack(Material.COMPARATOR, 1);
        ItemMeta im = item.getItemMeta();
        assert im != null;
        im.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "JoinLeaveManager");
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        // When the flag is true the status reads LOADED! in green, otherwise NOT LOADED! in red.
        // In both cases the spacer and OPEN hint follow.
        if (Main.isJoinLeaveManager()) {
            lore.add(ChatColor.GRAY + "JoinLeaveManager " + ChatColor.GREEN + "" + ChatColor.BOLD + "LOADED!");
        } else {
            lore.add(ChatColor.GRAY + "JoinLeaveManager " + ChatColor.RED + "" + ChatColor.BOLD + "NOT LOADED!");
        }
        lore.add(" ");
        // The OPEN hint is added whatever the status, so it is listed even when the manager shows
        // NOT LOADED!.
        lore.add(ChatColor.GRAY + "LEFT " + ChatColor.YELLOW + "" + ChatColor.BOLD + "OPEN");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
}
