// Stand-in for Minecraft's ShulkerBoxMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShulkerBoxMenu extends AbstractContainerMenu {
    private final Container container;

    public ShulkerBoxMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.SHULKER_BOX, containerId);
        this.container = container;
        // No 27-slot check and no startOpen call, unlike Minecraft's constructor.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new ShulkerBoxSlot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
        }
        addPlayerInventory(playerInventory, 84);
    }

    @Override public ItemStack quickMoveStack(Player player, int index) {
        int n = container.getContainerSize();
        return index < n ? moveStackOut(index, n, slots.size(), true) : moveStackOut(index, 0, n, false);
    }

    @Override public boolean stillValid(Player player) { return container.stillValid(player); }
}
