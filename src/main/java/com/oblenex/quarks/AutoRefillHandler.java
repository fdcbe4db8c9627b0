package com.oblenex.quarks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME)
public class AutoRefillHandler {

    private record TrackedSlot(int slot, Item item, int count) {}

    private static final Map<UUID, TrackedSlot> TRACKED = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        Inventory inv = player.getInventory();
        int slot = inv.selected;
        ItemStack current = inv.getItem(slot);

        UUID id = player.getUUID();
        TrackedSlot prev = TRACKED.get(id);

        // If slot changed or prev is null, just reset tracking and bail
        if (prev == null || prev.slot != slot) {
            // A new player or a changed selection only resets tracking, so scrolling onto an empty
            // slot is never read as a stack running out.
            TRACKED.put(id, new TrackedSlot(slot, current.getItem(), current.getCount()));
            return;
        }

        if (!Config.ENABLE_AUTO_REFILL.get()) {
            // State is still recorded while disabled, so re-enabling does not compare against a
            // stale snapshot.
            TRACKED.put(id, new TrackedSlot(slot, current.getItem(), current.getCount()));
            return;
        }

        // Detect the stack running out: count == 1 -> 0
        boolean wasUsedUp = prev.count == 1 && current.isEmpty() && prev.item != null;
        // Any open menu other than the player's own inventory blocks refilling.
        boolean isContainerOpen = !(player.containerMenu instanceof InventoryMenu);

        // Refill only triggers on the step from exactly one item to an empty slot. Dropping a
        // whole stack of 5 at once leaves prev.count at 5, so nothing refills.
        if (wasUsedUp && !isContainerOpen && isAllowedAutoRefillItem(prev.item)) {
            // 1) Prefer switching to another hotbar slot first
            boolean swapped = trySwapHotbar(player, inv, prev.item);

            // 2) If no hotbar match, pull from inventory (excluding hotbar)
            if (!swapped) {
                tryRefillFromInventory(inv, slot, prev.item);
            }
        }

        // Always update tracked slot+count to current state
        ItemStack newStack = inv.getItem(inv.selected);
        // The slot is re-read because trySwapHotbar may have changed the selection, so tracking
        // follows the newly selected slot.
        TRACKED.put(id, new TrackedSlot(inv.selected, newStack.getItem(), newStack.getCount()));
    }
    /** Select another hotbar slot holding the same item. */
    private static boolean trySwapHotbar(Player player, Inventory inv, Item item) {
        // Slots 0–8 are the hotbar.
        for (int i = 0; i < 9; i++) {
            if (i == inv.selected) continue;
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty() || stack.getItem() != item) continue;

            inv.selected = i;

            // Only a ServerPlayer has a connection. Client-side ticks never reach this point.
            if (player instanceof ServerPlayer serverPlayer) {
                // Make sure the client immediately sees the new hand item.
                serverPlayer.connection.send(new ClientboundSetCarriedItemPacket(i));
            }

            return true;
        }
        return false;
    }

    /** Pull from backpack (slots 9+) into the now-empty selected slot, leaving a hole in inventory. */
    private static boolean tryRefillFromInventory(Inventory inv, int targetSlot, Item item) {
        // Search from the end of the inventory
        for (int i = inv.items.size() - 1; i >= 9; i--) {
            // The search runs from the last slot down to 9, so the highest-numbered matching stack
            // is moved whole.
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty() || stack.getItem() != item) continue;
            inv.setItem(targetSlot, stack.copy());
            inv.setItem(i, ItemStack.EMPTY);
            return true;
        }
        return false;
    }

    private static boolean isAllowedAutoRefillItem(Item item) {
        if (item == null) return false;
        if (item instanceof BlockItem) return true; // usual consumable usage
        if (item instanceof TieredItem) return true; // tools decrement durability, drop at 0
        if (item instanceof SwordItem) return true;  // include swords explicitly
        return false;
    }
}
