package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Carved mud bricks, mud pillar and the mud brick lattice. Each block is its vanilla base with the
 * properties it is given.
 */
public final class MudBlocks {
    private MudBlocks() {}

    // A fresh copy each call, since the Properties setters change the object they are called on.
    public static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICKS);
    }

    public static class CarvedBricks extends Block {
        public CarvedBricks(BlockBehaviour.Properties props) { super(props); }
    }

    public static class Pillar extends RotatedPillarBlock {
        public Pillar(BlockBehaviour.Properties props) { super(props); }
    }

    public static class Lattice extends IronBarsBlock {
        public Lattice(BlockBehaviour.Properties props) { super(props); }
    }
}
