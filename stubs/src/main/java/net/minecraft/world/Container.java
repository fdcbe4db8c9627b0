// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);

    /**
     * Minecraft's Container leaves removeItem, setChanged and stillValid abstract, while here they
     * have bodies.
     */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot);
        ItemStack taken = s.split(amount);
        if (s.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return taken;
    }

    default int getMaxStackSize() { return 99; }
    default void setChanged() {}
    default boolean stillValid(Player player) { return true; }
}
