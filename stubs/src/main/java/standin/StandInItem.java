// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/**
 * A dropped item stack lying in a world.
 */
public class StandInItem extends StandInEntity {
    private ItemStack stack;

    StandInItem(StandInServer server, Location location, ItemStack stack) {
        super(server, UUID.randomUUID(), EntityType.ITEM, location);
        this.stack = stack.clone();
    }

    public ItemStack getItemStack() {
        return stack.clone();
    }

    public void setItemStack(ItemStack stack) {
        this.stack = stack.clone();
    }
}
