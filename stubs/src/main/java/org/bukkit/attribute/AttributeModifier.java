// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.attribute;

import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.EquipmentSlotGroup;

/**
 * An attribute change carried by an item. Equal to another modifier with the same key, amount,
 * operation and slot group.
 */
public class AttributeModifier {

    /** How the amount is applied. */
    public enum Operation {
        ADD_NUMBER
    }

    private final NamespacedKey key;
    private final double amount;
    private final Operation operation;
    private final EquipmentSlotGroup slot;

    public AttributeModifier(NamespacedKey key, double amount, Operation operation, EquipmentSlotGroup slot) {
        this.key = Objects.requireNonNull(key, "key");
        this.amount = amount;
        this.operation = Objects.requireNonNull(operation, "operation");
        this.slot = Objects.requireNonNull(slot, "slot");
    }

    public NamespacedKey getKey() {
        return key;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    public EquipmentSlotGroup getSlotGroup() {
        return slot;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeModifier m && m.key.equals(key) && Double.compare(m.amount, amount) == 0
                && m.operation == operation && m.slot.equals(slot);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, amount, operation.name(), slot);
    }

    @Override
    public String toString() {
        return "AttributeModifier{key=" + key + ", amount=" + amount + ", operation=" + operation + ", slot=" + slot + "}";
    }
}
