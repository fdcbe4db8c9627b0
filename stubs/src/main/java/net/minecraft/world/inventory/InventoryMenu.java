// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** 0 crafting result, 1-4 crafting grid, 5-8 armour (helmet first), 9-35 main, 36-44 hotbar, 45 offhand. */
public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;
    private final Player owner;

    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        SimpleContainer crafting = new SimpleContainer(5);
        addSlot(new Slot(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++) addSlot(new Slot(crafting, 1 + i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18));
        addPlayerInventory(playerInventory, 84);
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    /**
     * Minecraft also crafts from slot 0 and sends shift-clicked armour to an empty armour slot;
     * here stacks move only between storage areas.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) {
        if (index >= 9 && index < 36) return moveStackOut(index, 36, 45, false);
        if (index >= 36 && index < 45) return moveStackOut(index, 9, 36, false);
        return moveStackOut(index, 9, 45, false);
    }

    @Override public boolean stillValid(Player player) { return true; }
}
