// Stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // No hurt flash (u 0) and full brightness (v 10), packed as u | v << 16.
    public static final int NO_OVERLAY = 10 << 16;
}
