// Stand-in for Minecraft's CactusBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Never grows or checks support here, unlike Minecraft's cactus.
 */
public class CactusBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;

    public CactusBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
}
