/*
 * Stores and restores a per-player item layout, keyed by player name, in the YAML behind
 * CustomConfig.getMyEQYml. saveMyEQ writes each slot under <name>.Items.<slot> and the count of
 * filled slots under <name>.Amount. getMyEQ puts the saved items back into the given inventory at
 * those slot numbers.
 */
package me.solrerex.guiadmintools.Utlis.Configs;

import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class myEQUtil {



    public static void saveMyEQ(Player p, Inventory inv) {
        CustomConfig cu = CustomConfig.getMyEQYml();
        int i;
        ItemStack item;
        // Overwriting Items with 0 drops slots from an earlier save; for example, a 27-slot
        // inventory with items in slots 0 and 5 leaves keys 0 and 5 and Amount 2.
        cu.getConfig().set(p.getName() + ".Items", 0);
        int amount = 0;
        for (i=0;i<inv.getSize();i++)
        {
            item = inv.getItem(i);
            cu.getConfig().set(p.getName() + ".Items." + i, item);
            if(inv.getItem(i) != null)
                amount++;
        }
        cu.getConfig().set(p.getName() + ".Amount", amount);
        cu.save();
    }



    public static void getMyEQ(Player p, Inventory inv) {
        CustomConfig cu = CustomConfig.getMyEQYml();
        int i;
        ItemStack is;
        if(cu.getConfig().contains(p.getName()))
        {
            int checkAmount = cu.getConfig().getInt(p.getName() + ".Amount");
            // Amount 0 skips restoring entirely; a nonzero Amount with no Items section makes
            // requireNonNull throw.
            if(checkAmount != 0)
            {
                for(String st: Objects.requireNonNull(cu.getConfig().getConfigurationSection(p.getName() + ".Items")).getKeys(false))
                {
                    is = cu.getConfig().getItemStack(p.getName() + ".Items." + st);
                    i = Integer.parseInt(st);
                    inv.setItem(i, is);
                }
            }

        }else{
            cu.getConfig().set(p.getName() + ".Amount", 0);
            cu.save();
        }
    }
}
