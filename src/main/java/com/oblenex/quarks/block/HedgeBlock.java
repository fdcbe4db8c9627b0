package com.oblenex.quarks.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Leafy fence: connects to neighbours the way a fence does.
 */
public class HedgeBlock extends FenceBlock {
    public HedgeBlock(BlockBehaviour.Properties props) { super(props); }
}
