// Stand-in for Minecraft's BlockColors.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    // There are no biomes here, so the foliage tints are the game's fixed defaults; cherry has none.
    public static BlockColors createDefault() {
        // Only these leaves and vine get a tint here; Minecraft also registers grass, water,
        // redstone wire and others.
        BlockColors colors = new BlockColors();
        colors.register((state, level, pos, tint) -> 0x619961, Blocks.SPRUCE_LEAVES);
        colors.register((state, level, pos, tint) -> 0x80A755, Blocks.BIRCH_LEAVES);
        colors.register((state, level, pos, tint) -> 0x48B518, Blocks.OAK_LEAVES, Blocks.JUNGLE_LEAVES,
                Blocks.ACACIA_LEAVES, Blocks.DARK_OAK_LEAVES, Blocks.MANGROVE_LEAVES, Blocks.VINE);
        return colors;
    }

    // -1 means no tint.
    public int getColor(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        BlockColor color = colors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }

    public void register(BlockColor blockColor, Block... blocks) {
        for (Block block : blocks) colors.put(block, blockColor);
    }
}
