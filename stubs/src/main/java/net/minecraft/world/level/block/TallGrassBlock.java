// Stand-in for Minecraft's TallGrassBlock.
package net.minecraft.world.level.block;

public class TallGrassBlock extends BushBlock {
    public TallGrassBlock(Properties properties) { super(properties); }
}
