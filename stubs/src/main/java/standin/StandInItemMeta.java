// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The in-memory item meta: name, lore, flags, enchantments, attribute modifiers and damage.
 * Potions and heads use the subclasses. Equality is by kind and value.
 */
public class StandInItemMeta implements Damageable {
    private String displayName;
    private List<String> lore;
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Map<Attribute, Set<AttributeModifier>> modifiers = new LinkedHashMap<>();
    private int damage;

    public StandInItemMeta() {
    }

    /** Copies the values every meta kind has. */
    protected StandInItemMeta(StandInItemMeta from) {
        displayName = from.displayName;
        lore = from.lore == null ? null : new ArrayList<>(from.lore);
        flags.addAll(from.flags);
        enchants.putAll(from.enchants);
        from.modifiers.forEach((a, set) -> modifiers.put(a, new LinkedHashSet<>(set)));
        damage = from.damage;
    }

    /** A new empty meta of the kind the material carries. */
    public static StandInItemMeta forMaterial(Material type) {
        // This stub returns an empty meta for every material, including AIR, while Bukkit's
        // ItemFactory.getItemMeta returns null for AIR.
        return convert(new StandInItemMeta(), type);
    }

    /**
     * A copy of the meta in the kind the material carries; values the kind does not have are
     * dropped.
     */
    public static StandInItemMeta convert(ItemMeta meta, Material type) {
        StandInItemMeta from = (StandInItemMeta) meta;
        switch (type) {
            // Only POTION gets potion meta in this stub, while Bukkit also gives PotionMeta to
            // SPLASH_POTION, LINGERING_POTION and TIPPED_ARROW. Only these three head types get
            // skull meta here, while Bukkit gives SkullMeta to every skull and head material, wall
            // forms included.
            case POTION:
                return from instanceof StandInPotionMeta p ? p.clone() : new StandInPotionMeta(from);
            case PLAYER_HEAD: case ZOMBIE_HEAD: case SKELETON_SKULL:
                return from instanceof StandInSkullMeta s ? s.clone() : new StandInSkullMeta(from);
            default:
                return from.getClass() == StandInItemMeta.class ? from.clone() : new StandInItemMeta(from);
        }
    }

    /** True when no value is set, so the stack is like one that never had meta. */
    public boolean isEmpty() {
        return displayName == null && lore == null && flags.isEmpty() && enchants.isEmpty() && modifiers.isEmpty()
                && damage == 0;
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    @Override
    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        Objects.requireNonNull(attribute, "attribute");
        Objects.requireNonNull(modifier, "modifier");
        Set<AttributeModifier> set = modifiers.computeIfAbsent(attribute, a -> new LinkedHashSet<>());
        for (AttributeModifier m : set) {
            // On a repeated key this stub returns false and checks only the same attribute's
            // modifiers. Bukkit throws IllegalArgumentException instead, and it checks the key
            // against the modifiers of every attribute.
            if (m.getKey().equals(modifier.getKey())) {
                return false;
            }
        }
        return set.add(modifier);
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = Math.max(0, damage);
    }

    @Override
    public StandInItemMeta clone() {
        return new StandInItemMeta(this);
    }

    // ---- YAML form: plain strings, numbers and lists of strings, so any map loader keeps it ----

    /** Writes the set values into an item's serialized map. */
    public void serializeInto(Map<String, Object> out) {
        if (displayName != null) {
            out.put("display-name", displayName);
        }
        if (lore != null) {
            out.put("lore", new ArrayList<>(lore));
        }
        if (!flags.isEmpty()) {
            List<String> names = new ArrayList<>();
            flags.forEach(f -> names.add(f.name()));
            out.put("flags", names);
        }
        if (!enchants.isEmpty()) {
            List<String> list = new ArrayList<>();
            // Enchantments and attributes are written here as lists of space-joined strings.
            // Bukkit's own ItemMeta serialization writes them as nested maps, so the two forms do
            // not read each other.
            enchants.forEach((e, lvl) -> list.add(e.getKey() + " " + lvl));
            out.put("enchants", list);
        }
        if (!modifiers.isEmpty()) {
            List<String> list = new ArrayList<>();
            modifiers.forEach((a, set) -> set.forEach(m -> list.add(a.name() + " " + m.getKey() + " "
                    + m.getAmount() + " " + m.getOperation().name() + " " + m.getSlotGroup())));
            out.put("attributes", list);
        }
        if (damage != 0) {
            out.put("damage", damage);
        }
    }

    /** Reads the values {@link #serializeInto} wrote; unknown keys are ignored. */
    public void deserializeFrom(Map<String, ?> in) {
        if (in.get("display-name") != null) {
            displayName = String.valueOf(in.get("display-name"));
        }
        if (in.get("lore") instanceof List<?> l) {
            List<String> lines = new ArrayList<>();
            l.forEach(x -> lines.add(String.valueOf(x)));
            setLore(lines);
        }
        if (in.get("flags") instanceof List<?> l) {
            l.forEach(x -> flags.add(ItemFlag.valueOf(String.valueOf(x))));
        }
        if (in.get("enchants") instanceof List<?> l) {
            for (Object x : l) {
                String[] p = String.valueOf(x).split(" ");
                Enchantment e = Enchantment.getByKey(NamespacedKey.fromString(p[0]));
                if (e != null) {
                    enchants.put(e, Integer.parseInt(p[1]));
                }
            }
        }
        if (in.get("attributes") instanceof List<?> l) {
            for (Object x : l) {
                String[] p = String.valueOf(x).split(" ");
                addAttributeModifier(Attribute.valueOf(p[0]), new AttributeModifier(NamespacedKey.fromString(p[1]),
                        Double.parseDouble(p[2]), AttributeModifier.Operation.valueOf(p[3]), EquipmentSlotGroup.getByName(p[4])));
            }
        }
        if (in.get("damage") != null) {
            damage = toInt(in.get("damage"));
        }
    }

    protected static int toInt(Object o) {
        return o instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(o).trim());
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StandInItemMeta m = (StandInItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && flags.equals(m.flags)
                && enchants.equals(m.enchants) && modifiers.equals(m.modifiers) && damage == m.damage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, flags, enchants, modifiers, damage);
    }

    @Override
    public String toString() {
        Map<String, Object> m = new LinkedHashMap<>();
        serializeInto(m);
        return getClass().getSimpleName() + m;
    }
}
