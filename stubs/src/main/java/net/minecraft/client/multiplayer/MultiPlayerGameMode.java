// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

// The single-player client acts on the world directly instead of sending packets.
public class MultiPlayerGameMode {
    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.containerMenu;
        // A click meant for a menu that is no longer open is dropped.
        if (containerId == menu.containerId) menu.clicked(slotId, mouseButton, clickType, player);
    }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult result) {
        return player.getItemInHand(hand).useOn(new UseOnContext(player, hand, result));
    }
}
