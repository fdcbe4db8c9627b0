// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    /** Builds the provider's menu and makes it the open one, closing any other first. */
    @Override public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        connection.send(new ClientboundOpenScreenPacket(containerCounter, menu.getType(), provider.getDisplayName()));
        // The menu gets no initMenu call here, unlike Minecraft's ServerPlayer.openMenu, which
        // sets up its listeners and syncing.
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
}
