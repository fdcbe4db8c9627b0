// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    /** Left click (button 0) picks up, places, merges or swaps all; right click (1) takes half or puts one. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Only these three click types act; CLONE, THROW, QUICK_CRAFT and PICKUP_ALL do nothing
        // here, while Minecraft handles each of them.
        if (type == ClickType.QUICK_MOVE) {
            if (slotId < 0) return;
            Slot slot = slots.get(slotId);
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (type == ClickType.SWAP) {
            Slot slot = slots.get(slotId);
            ItemStack inv = player.getInventory().getItem(button);
            ItemStack here = slot.getItem();
            if (!here.isEmpty() && !slot.mayPickup(player) || !inv.isEmpty() && !slot.mayPlace(inv)) return;
            player.getInventory().setItem(button, here);
            slot.set(inv);
        } else if (type == ClickType.PICKUP) {
            // A click outside the window discards what is carried; Minecraft drops it into the
            // world instead.
            if (slotId == -999) {
                carried = ItemStack.EMPTY;
                return;
            }
            Slot slot = slots.get(slotId);
            ItemStack here = slot.getItem();
            if (here.isEmpty()) {
                if (!carried.isEmpty()) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
            } else if (slot.mayPickup(player)) {
                if (carried.isEmpty()) {
                    carried = slot.remove(button == 0 ? here.getCount() : (here.getCount() + 1) / 2);
                } else if (slot.mayPlace(carried)) {
                    if (ItemStack.isSameItemSameComponents(here, carried)) {
                        carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                    } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                        slot.set(carried);
                        carried = here;
                    }
                }
            }
            if (carried.isEmpty()) carried = ItemStack.EMPTY;
        }
    }

    /** Merges into matching stacks in [start, end) first, then fills empty slots; true if any moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.getItem();
                boolean fits = pass == 0 ? !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) : here.isEmpty() && slot.mayPlace(stack);
                if (!fits) continue;
                int before = stack.getCount();
                slot.safeInsert(stack, before);
                moved |= stack.getCount() != before;
            }
        }
        return moved;
    }

    /** The usual shift-click body: moves the slot's stack into [start, end) and reports what moved. */
    protected ItemStack moveStackOut(int index, int start, int end, boolean reverse) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack before = stack.copy();
        if (!moveItemStackTo(stack, start, end, reverse)) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return before;
    }

    /** Hands anything still carried back to the player. */
    public void removed(Player player) {
        // Only the inventory is tried, and whatever does not fit is lost once carried is cleared;
        // Minecraft drops that rest at the player.
        if (!carried.isEmpty()) player.getInventory().add(carried);
        carried = ItemStack.EMPTY;
    }

    /** The 27 main slots, then the hotbar, at the game's layout from the given top. */
    protected void addPlayerInventory(net.minecraft.world.entity.player.Inventory inventory, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, top + row * 18));
        }
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, top + 58));
    }
}
