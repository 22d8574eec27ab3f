// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit;

/**
 * An RGB colour, equal to any other colour with the same red, green and blue.
 */
public final class Color {
    public static final Color RED = fromRGB(0xFF, 0x00, 0x00);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        if (red < 0 || red > 255 || green < 0 || green > 255 || blue < 0 || blue > 255) {
            throw new IllegalArgumentException("Colour component out of range 0-255: " + red + "," + green + "," + blue);
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    /** Builds a colour from a 0xRRGGBB value. */
    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) {
            throw new IllegalArgumentException("Not an RGB value: " + Integer.toHexString(rgb));
        }
        return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
    }

    /** The colour as 0xRRGGBB. */
    public int asRGB() {
        return red << 16 | green << 8 | blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.asRGB() == asRGB();
    }

    @Override
    public int hashCode() {
        return asRGB() ^ Color.class.hashCode();
    }

    @Override
    public String toString() {
        return "Color:[rgb0x" + String.format("%06X", asRGB()) + "]";
    }
}
