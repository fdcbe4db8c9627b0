// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
        this.containerRows = rows;
        // Minecraft checks that the container holds rows times nine slots and calls its startOpen
        // here; this stub does neither.
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
        }
        addPlayerInventory(playerInventory, 103 + (rows - 4) * 18);
    }

    public static ChestMenu threeRows(int id, Inventory inventory) { return threeRows(id, inventory, new SimpleContainer(27)); }
    public static ChestMenu threeRows(int id, Inventory inventory, Container c) { return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, c, 3); }

    public int getRowCount() { return containerRows; }

    @Override public ItemStack quickMoveStack(Player player, int index) {
        int n = containerRows * 9;
        return index < n ? moveStackOut(index, n, slots.size(), true) : moveStackOut(index, 0, n, false);
    }

    @Override public boolean stillValid(Player player) { return container.stillValid(player); }
}
