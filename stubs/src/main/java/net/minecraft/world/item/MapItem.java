// Stand-in for Minecraft's MapItem.
package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public MapItem(Item.Properties properties) {
        super(properties);
    }

    // Null for a map without an id or one whose data the level does not hold.
    public static MapItemSavedData getSavedData(MapId mapId, Level level) {
        return mapId == null ? null : level.getMapData(mapId);
    }
}
