// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/**
 * Only a name here; Minecraft's holds volume, pitch and sounds.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType LADDER = new SoundType("ladder");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType MUD_BRICKS = new SoundType("mud_bricks");
}
