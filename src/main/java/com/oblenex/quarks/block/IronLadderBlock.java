package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ladder made of iron. It is not a VariantLadderBlock, so the column placement leaves it alone.
 */
public class IronLadderBlock extends LadderBlock {
    public IronLadderBlock(BlockBehaviour.Properties props) { super(props); }

    // Iron bars give the metal strength and sound and the pickaxe requirement.
    public static BlockBehaviour.Properties ironProps() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BARS);
    }
}
