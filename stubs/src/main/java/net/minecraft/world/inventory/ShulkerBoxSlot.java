// Stand-in for Minecraft's ShulkerBoxSlot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;

/** Takes anything but another shulker box. */
public class ShulkerBoxSlot extends Slot {
    public ShulkerBoxSlot(Container container, int slot, int x, int y) { super(container, slot, x, y); }

    @Override public boolean mayPlace(ItemStack stack) {
        return !(stack.getItem() instanceof BlockItem b && b.getBlock() instanceof ShulkerBoxBlock);
    }
}
