// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    /**
     * Only the colours listed here exist. Any other id, such as 4, falls back to NONE and packs to
     * 0, where the game has a colour for it.
     */
    private static final MapColor[] BY_ID = new MapColor[64];
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 0x7FB238);
    public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
    public static final MapColor WOOL = new MapColor(3, 0xC7C7C7);
    public static final MapColor PLANT = new MapColor(7, 0x007C00);
    public static final MapColor DIRT = new MapColor(10, 0x976D4D);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor COLOR_YELLOW = new MapColor(18, 0xE5E533);

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
        BY_ID[id] = this;
    }

    public static MapColor byId(int id) {
        MapColor c = BY_ID[id & 63];
        return c == null ? NONE : c;
    }

    /** A map pixel packs the colour id and one of four shades; the result is ABGR, as maps draw it. */
    public static int getColorFromPackedId(int packed) {
        MapColor c = byId(packed >> 2);
        if (c == NONE) return 0;
        int shade = new int[]{180, 220, 255, 135}[packed & 3];
        int r = (c.col >> 16 & 0xFF) * shade / 255;
        int g = (c.col >> 8 & 0xFF) * shade / 255;
        int b = (c.col & 0xFF) * shade / 255;
        return 0xFF000000 | b << 16 | g << 8 | r;
    }
}
