// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

/**
 * Chat colour and format codes. {@code toString()} gives the section sign and the code, so
 * {@code ChatColor.GREEN + "x"} is {@code "§ax"}.
 */
public enum ChatColor {
    BLACK('0'), DARK_GREEN('2'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

    private static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789abcdefklmnor";

    private final String text;

    ChatColor(char code) {
        this.text = new String(new char[] {COLOR_CHAR, code});
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Replaces {@code altColorChar} followed by a known code (either case) with the section sign
     * and the lower-case code. Other occurrences of the character are left as they are.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        if (textToTranslate == null) {
            throw new IllegalArgumentException("Cannot translate null text");
        }
        char[] b = textToTranslate.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == altColorChar && CODES.indexOf(Character.toLowerCase(b[i + 1])) >= 0) {
                b[i] = COLOR_CHAR;
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }
        return new String(b);
    }
}
