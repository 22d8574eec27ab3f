package me.solrerex.guiadmintools.handlers;

import me.solrerex.guiadmintools.Utlis.Configs.Messages;

import org.bukkit.entity.Player;

/**
 * Gives or sets experience points. The amount is text, as typed or passed by a button; anything
 * but a whole number from 0 up gets WRONG_VALUE and changes nothing.
 */
public class ExperienceHandler {

    public static void handleGiveExp(Player sender, Player target, String amount) {
        int exp = parse(amount);
        if (exp < 0) {
            Messages.sendMessage("WRONG_VALUE", sender);
            return;
        }
        target.giveExp(exp);
        Messages.sendMessage("GIVE_EXP", "%EXP%", String.valueOf(exp), "%PLAYER%", target.getName(), sender);
    }

    /**
     * Sets the total experience. Level and bar are cleared first and the amount given again, so
     * they match the new total.
     */
    public static void handleSetExp(Player sender, Player target, String amount) {
        int exp = parse(amount);
        if (exp < 0) {
            Messages.sendMessage("WRONG_VALUE", sender);
            return;
        }
        target.setExp(0);
        target.setLevel(0);
        target.setTotalExperience(0);
        target.giveExp(exp);
        Messages.sendMessage("SET_EXP", "%EXP%", String.valueOf(exp), "%PLAYER%", target.getName(), sender);
    }

    // -1 for text that is not a whole number, e.g. "abc", "1.5" or a number too big for an int.
    private static int parse(String amount) {
        try {
            return Integer.parseInt(amount.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
