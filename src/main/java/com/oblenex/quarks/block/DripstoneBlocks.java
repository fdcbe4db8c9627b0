package com.oblenex.quarks.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Dripstone bricks, polished dripstone and the dripstone block shapes. Each block is its vanilla
 * base with the properties it is given.
 */
public final class DripstoneBlocks {
    private DripstoneBlocks() {}

    // A fresh copy each call, since the Properties setters change the object they are called on.
    public static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.DRIPSTONE_BLOCK);
    }

    public static class Bricks extends Block {
        public Bricks(BlockBehaviour.Properties props) { super(props); }
    }

    public static class ChiseledBricks extends Block {
        public ChiseledBricks(BlockBehaviour.Properties props) { super(props); }
    }

    public static class Polished extends Block {
        public Polished(BlockBehaviour.Properties props) { super(props); }
    }

    public static class Pillar extends RotatedPillarBlock {
        public Pillar(BlockBehaviour.Properties props) { super(props); }
    }

    public static class Slab extends SlabBlock {
        public Slab(BlockBehaviour.Properties props) { super(props); }
    }

    // The parent state is the full block these stairs are cut from.
    public static class Stairs extends StairBlock {
        public Stairs(BlockState parent, BlockBehaviour.Properties props) { super(parent, props); }
    }

    public static class Wall extends WallBlock {
        public Wall(BlockBehaviour.Properties props) { super(props); }
    }
}
