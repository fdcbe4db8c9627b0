// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet first), 40 the offhand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    @Override public int getContainerSize() { return 41; }

    @Override public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) return c.get(slot);
            slot -= c.size();
        }
        return ItemStack.EMPTY;
    }

    @Override public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) {
                c.set(slot, stack);
                return;
            }
            slot -= c.size();
        }
    }

    /** Merges into stacks of the same item first, then fills empty main slots; false if some is left. */
    public boolean add(ItemStack stack) {
        // Minecraft first merges into the selected and offhand stacks, returns true once any part
        // goes in, and empties the stack for creative players; this merges only into main slots.
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack s = items.get(i);
                if (pass == 0 && !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                    int move = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                    if (move > 0) {
                        s.grow(move);
                        stack.shrink(move);
                    }
                } else if (pass == 1 && s.isEmpty()) {
                    items.set(i, stack.copy());
                    stack.setCount(0);
                }
            }
        }
        return stack.isEmpty();
    }
}
