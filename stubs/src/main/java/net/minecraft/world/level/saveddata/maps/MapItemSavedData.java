// Stand-in for Minecraft's MapItemSavedData.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MapItemSavedData {
    // Packed map colours (colour id * 4 + shade), 128 by 128, row by row; 0 is unexplored.
    public byte[] colors = new byte[128 * 128];

    // What the client keeps for a map the server has sent.
    public static MapItemSavedData createForClient(byte scale, boolean locked, ResourceKey<Level> dimension) {
        return new MapItemSavedData();
    }
}
