package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Bookshelf in another wood; a plain block like the vanilla bookshelf.
 */
public class VariantBookshelfBlock extends Block {
    public VariantBookshelfBlock(BlockBehaviour.Properties props) { super(props); }

    public static BlockBehaviour.Properties bookshelfProps() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF);
    }
}
