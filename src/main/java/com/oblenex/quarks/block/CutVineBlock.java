package com.oblenex.quarks.block;

import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Vine left by shears. It keeps every face property of VineBlock, which the shears handler copies
 * across. The properties it is given have no random ticks, so it never spreads.
 */
public class CutVineBlock extends VineBlock {
    public CutVineBlock(BlockBehaviour.Properties props) { super(props); }
}
