// Stand-in for Minecraft's ClientboundSetCarriedItemPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetCarriedItemPacket(int slot) implements Packet<Object> {
    public int getSlot() { return slot; }
}
