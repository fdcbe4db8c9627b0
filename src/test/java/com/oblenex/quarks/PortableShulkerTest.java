/*
 * Checks that right-clicking a shulker box item opens it as a PortableShulkerMenu and that closing
 * the menu writes the edits back into the item's CONTAINER component. box fills a box with stacks
 * in slot order. click puts a stack in one hand, posts RightClickItem and counts the click as
 * handled only when the event is cancelled with CONSUME.
 */
package com.oblenex.quarks;

import static net.minecraft.core.component.DataComponents.CONTAINER;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;

class PortableShulkerTest {
    @BeforeEach
    void start() { Runs.start(); }

    static ItemStack box(Item item, ItemStack... inside) {
        ItemStack box = new ItemStack(item);
        // Empty stacks keep their place, so slot 1 stays empty and the counts read 5, 0, 2, 1.
        box.set(CONTAINER, ItemContainerContents.fromItems(List.of(inside)));
        return box;
    }

    static boolean click(Player player, InteractionHand hand, ItemStack held) {
        player.setItemInHand(hand, held);
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        return event.isCanceled() && event.getCancellationResult() == InteractionResult.CONSUME;
    }

    @Test
    void rightClickOpensTheBoxAndClosingSavesIt() {
        var player = Runs.serverPlayer();
        var box = box(Items.RED_SHULKER_BOX, new ItemStack(Items.DIRT, 5), ItemStack.EMPTY, new ItemStack(Items.STONE, 2), new ItemStack(Items.DIRT));
        assertTrue(click(player, MAIN_HAND, box));
        var menu = assertInstanceOf(PortableShulkerMenu.class, player.containerMenu);
        assertEquals(box.getHoverName().getString(), ((ClientboundOpenScreenPacket) player.connection.sent().get(0)).getTitle().getString());
        assertEquals(List.of(5, 0, 2, 1), List.of(0, 1, 2, 3).stream().map(i -> menu.getSlot(i).getItem().getCount()).toList());

        // Moves the 5 dirt from slot 0 into slot 26, the box's last slot, then shift-clicks the 2
        // stone out, leaving slots 0, 2, 3 and 26 at 0, 0, 1 and 5.
        menu.clicked(0, 0, PICKUP, player);
        menu.clicked(26, 0, PICKUP, player);
        menu.clicked(2, 0, QUICK_MOVE, player);
        // Edits stay in the menu until it closes.
        assertEquals(5, box.get(CONTAINER).getStackInSlot(0).getCount());
        player.closeContainer();
        var inside = box.get(CONTAINER);
        assertEquals(List.of(0, 0, 1, 5), List.of(0, 2, 3, 26).stream().map(i -> inside.getStackInSlot(i).getCount()).toList());
    }

    @Test
    void theOpenBoxStaysInItsSlot() {
        var player = Runs.serverPlayer();
        var box = box(Items.SHULKER_BOX, new ItemStack(Items.DIRT, 5));
        assertTrue(click(player, MAIN_HAND, box));
        var menu = player.containerMenu;
        // Menu slot 54 is hotbar slot 0, which holds the box; 55 is empty.
        menu.clicked(54, 0, PICKUP, player);
        // Picking up the box must be refused, so nothing reaches slot 55, while the dirt still
        // leaves by shift-click.
        menu.clicked(55, 0, PICKUP, player);
        menu.clicked(0, 0, QUICK_MOVE, player);
        player.closeContainer();
        // The very same stack is still in hotbar slot 0, and with the dirt gone its contents hold
        // no slots.
        assertSame(box, player.getInventory().getItem(0));
        assertEquals(0, box.get(CONTAINER).getSlots());
    }

    @Test
    void onlyTheServerMainHandOpensABox() {
        var box = box(Items.SHULKER_BOX);
        // A client-side player, the off hand, items that are not boxes and the disabled switch
        // must all be refused.
        assertFalse(click(new LocalPlayer(new ClientLevel()), MAIN_HAND, box));
        var player = Runs.serverPlayer();
        assertFalse(click(player, OFF_HAND, box));
        for (var held : List.of(ItemStack.EMPTY, new ItemStack(Items.DIRT), new ItemStack(Items.SHEARS))) assertFalse(click(player, MAIN_HAND, held));
        Config.ENABLE_PORTABLE_SHULKER.set(false);
        assertFalse(click(player, MAIN_HAND, box));
        // Nothing opened in any case above, so the player's own inventory menu is still current.
        assertSame(player.inventoryMenu, player.containerMenu);
    }
}
