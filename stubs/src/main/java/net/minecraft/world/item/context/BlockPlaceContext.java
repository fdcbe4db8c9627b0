// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Places into the clicked block when it can be replaced, else beside it on the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getPlayer(), context.getHand(), context.getHitResult());
        BlockPos clicked = context.getClickedPos();
        pos = getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(getClickedFace());
    }

    @Override public BlockPos getClickedPos() { return pos; }
    public boolean canPlace() { return getLevel().getBlockState(pos).canBeReplaced(); }
}
