/*
 * Checks the hotbar refill that runs on a player's post tick. When the selected stack is used up
 * between two ticks, selection moves to another hotbar slot with the same item, or an inventory
 * stack moves into the emptied slot. The refill helper posts two ticks around a change that the
 * caller supplies, and returns the selected slot. The tests also read the packets recorded on the
 * player's connection.
 */
package com.oblenex.quarks;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;

class AutoRefillTest {
    ServerPlayer p;

    // Slots 0 (selected) and 5 hold `count` of the item; slot 0 empties between ticks.
    int refill(Item item, int count, Consumer<List<ItemStack>> between) {
        Runs.start();
        p = Runs.serverPlayer();
        var items = p.getInventory().items;
        items.set(0, new ItemStack(item, count));
        items.set(5, new ItemStack(item, count));
        // The first tick comes before the shrink so that the second tick sees the selected stack
        // go from full to empty between ticks.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        items.get(0).shrink(count);
        between.accept(items);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        return p.getInventory().selected;
    }

    @Test
    void theLastItemIsRefilled() {
        assertEquals(5, refill(STONE, 1, i -> {}));
        // The switch to slot 5 is the only packet sent: a carried-item change naming that slot.
        assertEquals(List.of(new ClientboundSetCarriedItemPacket(5)), p.connection.sent());
        // None left on the hotbar: the last inventory stack moves in.
        assertEquals(0, refill(STONE, 1, i -> {
            i.set(5, ItemStack.EMPTY);
            i.set(20, new ItemStack(STONE, 6));
            i.set(30, new ItemStack(STONE, 7));
        }));
        var items = p.getInventory().items;
        // Slot 30's 7 stone, not slot 20's 6, end up in slot 0, and slot 30 is left empty.
        assertTrue(items.get(0).getCount() == 7 && items.get(30).isEmpty());
    }

    @Test
    void onlyASingleUsedUpToolOrBlockRefills() {
        assertEquals(5, refill(DIAMOND_PICKAXE, 1, i -> {}));
        assertEquals(0, refill(APPLE, 1, i -> {}));
        assertEquals(0, refill(STONE, 2, i -> {}));
        assertEquals(0, refill(STONE, 1, i -> p.containerMenu = ChestMenu.threeRows(1, p.getInventory())));
        // A selection changed by hand before the second tick stays at 2, so no refill follows it.
        assertEquals(2, refill(STONE, 1, i -> p.getInventory().selected = 2));
        assertEquals(0, refill(STONE, 1, i -> Config.ENABLE_AUTO_REFILL.set(false)));
        assertTrue(p.connection.sent().isEmpty());
    }
}
