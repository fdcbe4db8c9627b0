package com.oblenex.quarks;

import com.oblenex.quarks.block.VariantLadderBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * On the server, right-clicking a variant ladder while holding that same ladder adds one ladder to
 * the bottom of the column instead of the usual placement.
 */
@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME)
public class LadderPlacementHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        // Placement happens only on the server; on the client the event is left untouched.
        if (level.isClientSide)
            return;

        BlockPos clickedPos = event.getPos();
        BlockState clickedState = level.getBlockState(clickedPos);
        if (!(clickedState.getBlock() instanceof VariantLadderBlock ladderBlock))
            return;

        ItemStack held = event.getItemStack();
        if (held.isEmpty())
            return;
        if (!(held.getItem() instanceof BlockItem blockItem))
            return;
        if (blockItem.getBlock() != ladderBlock)
            return;

	Player player = event.getEntity();
	// Sneaking returns without cancelling, so normal placement applies.
	if (player.isShiftKeyDown())
            return;
	// Players who may not build, such as in adventure mode, place nothing.
	if (!player.mayBuild())
            return;

        // Walk down to the first block below the ladder column.
        BlockPos.MutableBlockPos cursor = clickedPos.mutable();
        while (true) {
            cursor.move(Direction.DOWN);
            // Reaching the bottom of the world places nothing.
            if (cursor.getY() < level.getMinBuildHeight())
                return;
            BlockState belowState = level.getBlockState(cursor);
            if (belowState.getBlock() != ladderBlock)
                break;
        }

        // If the first block below the column cannot be replaced, cannot hold the ladder or is
        // protected from this player, nothing is placed and the click is handled as usual.
        if (!level.getBlockState(cursor).canBeReplaced() || !clickedState.canSurvive(level, cursor)
                || !level.mayInteract(player, cursor))
            return;

	BlockPos placePos = cursor.immutable();
	// Reusing the clicked state keeps the new ladder's facing the same as the column above. It is
	// waterlogged only where water already stands.
	BlockState placeState = clickedState.setValue(LadderBlock.WATERLOGGED, level.getFluidState(placePos).getType() == Fluids.WATER);

	// UPDATE_ALL notifies neighbours and sends the change to clients.
	level.setBlock(placePos, placeState, Block.UPDATE_ALL);

	if (!player.getAbilities().instabuild) {
            held.shrink(1);
	}

	// Cancelling stops the click from also placing a ladder against the clicked face.
	event.setCanceled(true);
	event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
