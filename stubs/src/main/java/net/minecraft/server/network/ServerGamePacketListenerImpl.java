// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

/** Keeps what is sent; there is no network behind it. */
public class ServerGamePacketListenerImpl {
    private final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) { sent.add(packet); }

    /** Stand-in: every packet sent, in order. */
    public List<Packet<?>> sent() { return sent; }
}
