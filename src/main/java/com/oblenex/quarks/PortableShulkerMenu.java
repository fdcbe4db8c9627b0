/*
 * Opens a shulker box item as a menu without placing it. makeContainer copies the item's stored
 * contents into a fresh container of shulker size, and the vanilla shulker menu edits only that
 * copy. When the menu closes, removed writes the copy back onto the same ItemStack object that
 * Provider handed in. Because that object is shared with the player's inventory, clicked refuses
 * any click on the slot holding it while the menu is open.
 */
package com.oblenex.quarks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;

public class PortableShulkerMenu extends ShulkerBoxMenu {
	/**
	 * Kept by reference: clicked compares slot contents to it with ==, and removed writes the new
	 * contents into it.
	 */
	private final ItemStack stack;
	private final Container backingContainer;

	public PortableShulkerMenu(int containerId, Inventory playerInv, ItemStack stack) {
		this(containerId, playerInv, stack, makeContainer(stack));
	}

	/**
	 * The container is built in the public constructor's argument list so the same instance can go
	 * to super and also be kept as backingContainer.
	 */
	private PortableShulkerMenu(int containerId, Inventory playerInv, ItemStack stack, Container container) {
		super(containerId, playerInv, container);
		this.stack = stack;
		this.backingContainer = container;
	}

	private static Container makeContainer(ItemStack stack) {
		SimpleContainer container = new SimpleContainer(ShulkerBoxBlockEntity.CONTAINER_SIZE);
		ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
		if (contents != null && contents != ItemContainerContents.EMPTY) {
			// Capping at the container size means a component with more than 27 slots can't index
			// past the end. With fewer slots, the remaining ones stay empty. Items are copied so
			// edits in the menu don't change the component's own stacks.
			int slots = Math.min(contents.getSlots(), container.getContainerSize());
			for (int i = 0; i < slots; i++) {
				ItemStack inside = contents.getStackInSlot(i);
				if (!inside.isEmpty()) {
					container.setItem(i, inside.copy());
				}
			}
		}
		return container;
	}

	@Override
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// The open box stays in its slot. Taken out, it would be a copy keeping the old contents
		// while removed() writes to the emptied stack.
		if (slotId >= 0 && slotId < this.slots.size() && this.slots.get(slotId).getItem() == this.stack)
			return;
		super.clicked(slotId, button, clickType, player);
	}

	@Override
	public void removed(Player player) {
		// Vanilla close handling runs first, and only the server writes the contents back.
		super.removed(player);

		Level level = player.level();
		if (level.isClientSide()) {
			return;
		}

		int size = this.backingContainer.getContainerSize();
		// Copies every slot, empty ones included, so slot positions carry over into the new
		// component.
		List<ItemStack> items = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			items.add(this.backingContainer.getItem(i).copy());
		}
		ItemContainerContents newContents = ItemContainerContents.fromItems(items);
		stack.set(DataComponents.CONTAINER, newContents);
	}

	/**
	 * Hands the same stack to every menu it creates. The title comes from the item's hover name,
	 * so a renamed box shows its custom name.
	 */
	public static class Provider implements MenuProvider {
		private final ItemStack stack;

		public Provider(ItemStack stack) {
			this.stack = stack;
		}

		@Override
		public Component getDisplayName() {
			return stack.getHoverName();
		}

		@Override
		public AbstractContainerMenu createMenu(int containerId, Inventory playerInv, Player player) {
			return new PortableShulkerMenu(containerId, playerInv, stack);
		}
	}
}
