// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A group of equipment slots an attribute modifier applies to. {@code toString()} gives its
 * lower-case name.
 */
public final class EquipmentSlotGroup {
    private static final Map<String, EquipmentSlotGroup> BY_NAME = new HashMap<>();

    public static final EquipmentSlotGroup HAND = register("hand");
    public static final EquipmentSlotGroup ARMOR = register("armor");

    private final String name;

    private EquipmentSlotGroup(String name) {
        this.name = name;
    }

    private static EquipmentSlotGroup register(String name) {
        EquipmentSlotGroup group = new EquipmentSlotGroup(name);
        BY_NAME.put(name, group);
        return group;
    }

    /** The group of that name (any case), or null. */
    public static EquipmentSlotGroup getByName(String name) {
        return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return name;
    }
}
