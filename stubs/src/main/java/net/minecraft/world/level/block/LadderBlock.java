// Stand-in for Minecraft's LadderBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class LadderBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public LadderBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, WATERLOGGED); }

    /** Holds only on the full block behind it, the side it faces away from. */
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState wall = level.getBlockState(pos.relative(state.getValue(FACING).getOpposite()));
        // Minecraft tests for a sturdy face instead of collision and occlusion.
        return wall.getBlock().properties().hasCollision && wall.getBlock().properties().canOcclude;
    }

    /** Hangs on the clicked side face, facing away from it. */
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Never null and never waterlogged here, unlike Minecraft, which tries each looking
        // direction for a wall.
        Direction face = context.getClickedFace();
        if (face.getAxis() == Direction.Axis.Y) face = context.getHorizontalDirection().getOpposite();
        return defaultBlockState().setValue(FACING, face);
    }
}
