// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * hashCode uses only the slot count, where Minecraft hashes every stack; contents that are equal
 * still get equal hashes.
 */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    /** Copies the stacks; trailing empty slots are dropped, as the game stores them. */
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int last = items.size();
        while (last > 0 && items.get(last - 1).isEmpty()) last--;
        if (last == 0) return EMPTY;
        List<ItemStack> copy = new ArrayList<>(last);
        for (int i = 0; i < last; i++) copy.add(items.get(i).copy());
        return new ItemContainerContents(copy);
    }

    public int getSlots() { return items.size(); }
    public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), c.items.get(i))) return false;
        return true;
    }

    @Override public int hashCode() { return items.size(); }
}
