package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Thatch block, slab and stairs. Their properties come from MazonsQuarks.thatchProps.
 */
public final class ThatchBlocks {
    private ThatchBlocks() {}

    public static class ThatchBlock extends Block {
        public ThatchBlock(BlockBehaviour.Properties props) { super(props); }
    }

    public static class ThatchSlabBlock extends SlabBlock {
        public ThatchSlabBlock(BlockBehaviour.Properties props) { super(props); }
    }

    // The parent state is the thatch block these stairs are cut from.
    public static class ThatchStairsBlock extends StairBlock {
        public ThatchStairsBlock(BlockState parent, BlockBehaviour.Properties props) {
            super(parent, props);
        }
    }
}
