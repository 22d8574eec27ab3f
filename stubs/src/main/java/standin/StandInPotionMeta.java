// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * The meta of a potion: the common values and the bottle colour.
 */
public class StandInPotionMeta extends StandInItemMeta implements PotionMeta {
    /**
     * Only the colour is kept in this stub, unlike Bukkit's potion meta, which also holds a base
     * potion type and custom effects.
     */
    private Color color;

    protected StandInPotionMeta(StandInItemMeta from) {
        super(from);
        if (from instanceof StandInPotionMeta p) {
            color = p.color;
        }
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && color == null;
    }

    @Override
    public StandInPotionMeta clone() {
        return new StandInPotionMeta(this);
    }

    @Override
    public void serializeInto(Map<String, Object> out) {
        super.serializeInto(out);
        if (color != null) {
            out.put("color", color.asRGB());
        }
    }

    @Override
    public void deserializeFrom(Map<String, ?> in) {
        super.deserializeFrom(in);
        if (in.get("color") != null) {
            color = Color.fromRGB(toInt(in.get("color")));
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(color, ((StandInPotionMeta) o).color);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(color);
    }
}
