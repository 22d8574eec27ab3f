// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

/**
 * A stack of items: type, amount and meta. Two stacks are equal when type, amount and meta
 * are equal; a stack without meta equals one whose meta holds no value.
 * {@link #getItemMeta()} hands out a copy and {@link #setItemMeta} stores a copy.
 */
public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type;
    private int amount;
    /** Never an empty meta: an empty one is kept as null. Always of the kind the type carries. */
    private StandInItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = Objects.requireNonNull(type, "type");
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** A copy of the meta (an empty one if none is set); null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? StandInItemMeta.forMaterial(type) : meta.clone();
    }

    /** Stores a copy of the meta, in the kind this type carries; null removes it. False for AIR. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type == Material.AIR) {
            return false;
        }
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        StandInItemMeta copy = StandInItemMeta.convert(itemMeta, type);
        meta = copy.isEmpty() ? null : copy;
        return true;
    }

    /** Equal apart from the amount. */
    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && Objects.equals(other.meta, meta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack s && s.amount == amount && isSimilar(s);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type.name(), amount, meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta == null ? null : meta.clone();
        return copy;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (meta == null ? "" : ", " + meta) + "}";
    }

    /** The YAML form: type, amount and the set meta values, as strings, numbers and lists. */
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("type", type.name());
        if (amount != 1) {
            out.put("amount", amount);
        }
        if (meta != null) {
            meta.serializeInto(out);
        }
        return out;
    }

    /** Rebuilds a stack from {@link #serialize()}'s map. */
    public static ItemStack deserialize(Map<String, Object> args) {
        Material type = Material.valueOf(String.valueOf(args.get("type")));
        Object a = args.get("amount");
        int amount = a == null ? 1 : a instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(a).trim());
        ItemStack stack = new ItemStack(type, amount);
        if (type != Material.AIR) {
            StandInItemMeta m = StandInItemMeta.forMaterial(type);
            m.deserializeFrom(args);
            stack.setItemMeta(m);
        }
        return stack;
    }
}
