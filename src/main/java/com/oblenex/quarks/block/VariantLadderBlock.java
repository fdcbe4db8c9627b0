package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Wooden ladder in another wood. LadderPlacementHandler matches this class to extend a column
 * downwards; climbing comes from the climbable block tag.
 */
public class VariantLadderBlock extends LadderBlock {
    public VariantLadderBlock(BlockBehaviour.Properties props) { super(props); }

    // Same strength, sound and shape flags as the vanilla ladder, as a fresh copy per block.
    public static BlockBehaviour.Properties woodLadderProps() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.LADDER);
    }
}
