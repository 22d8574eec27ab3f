// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.ItemFlag;

/**
 * The extra data of an item stack. Two metas are equal when they are of the same kind and hold
 * the same values. Getters hand out copies.
 */
public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();

    /** The name, or null when none is set. */
    String getDisplayName();

    /** Sets the name; null removes it. */
    void setDisplayName(String name);

    boolean hasLore();

    /** A copy of the lore, or null when none is set. */
    List<String> getLore();

    /** Sets a copy of the lines; null or an empty list removes the lore. */
    void setLore(List<String> lore);

    void addItemFlags(ItemFlag... flags);

    /** Adds the modifier unless the attribute already has one with the same key. True if added. */
    boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier);
}
