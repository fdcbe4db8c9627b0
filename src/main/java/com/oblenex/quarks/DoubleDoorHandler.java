package com.oblenex.quarks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME)
public class DoubleDoorHandler {

    /**
     * Double-door linking:
     *
     * - We detect two separate DoorBlocks that share the same FACING and have opposite HINGE.
     * - We treat them as a logical pair and open/close them together.
     * - Individual door clicks still work; linking only kicks in when a partner is found.
     * - Doors are NOT linked for placement/collision purposes, just state.
     * - Iron doors are excluded: they never link and are left to vanilla.
     */
    @SubscribeEvent
    public static void onRightClickDoor(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();

        // Only care about main hand
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Player player = event.getEntity();
        if (player == null) return;

        // Spectators may look at doors but not open them
        if (player.isSpectator()) return;

        // Sneaking players get vanilla behaviour
        if (player.isShiftKeyDown()) {
            return;
        }

        BlockPos clickPos = event.getPos();
        BlockState clickedState = level.getBlockState(clickPos);
        Block clickedBlock = clickedState.getBlock();

        // Only handle DoorBlock
        if (!(clickedBlock instanceof DoorBlock)) {
            return;
        }

        // Iron doors never linkable → let vanilla handle them
        if (clickedState.is(Blocks.IRON_DOOR)) {
            return;
        }

        // If they clicked the top half, redirect to the bottom half
        if (clickedState.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
            // Both halves share FACING, HINGE and OPEN. Moving to the lower half puts the
            // neighbour search and setOpen on one fixed row.
            clickPos = clickPos.below();
            clickedState = level.getBlockState(clickPos);
            if (!(clickedState.getBlock() instanceof DoorBlock)) {
                return;
            }
        }

        DoorBlock clickedDoor = (DoorBlock) clickedState.getBlock();
        Direction facing = clickedState.getValue(DoorBlock.FACING);
        DoorHingeSide hinge = clickedState.getValue(DoorBlock.HINGE);
        boolean currentlyOpen = clickedState.getValue(DoorBlock.OPEN);
        // The clicked door alone decides the target. The partner is forced to match it, so a pair
        // that started out of sync lines up after one click.
        boolean targetOpen = !currentlyOpen; // we toggle based on clicked door

        // Try to find partner door
        BlockPos partnerPos = findPartnerDoor(level, clickPos, facing, hinge);
        BlockState partnerState = null;
        DoorBlock partnerDoor = null;

        // findPartnerDoor already matched FACING and opposite HINGE. The checks below repeat them
        // on the found position and add the iron-door exclusion.
        if (partnerPos != null) {
            partnerState = level.getBlockState(partnerPos);
            if (partnerState.getBlock() instanceof DoorBlock d) {

                // Never link if partner is an iron door
                if (!partnerState.is(Blocks.IRON_DOOR)) {

                    // Partner must have same FACING and opposite HINGE
                    if (partnerState.getValue(DoorBlock.FACING) == facing
                            && partnerState.getValue(DoorBlock.HINGE) != hinge) {

                        // If partner is upper half, target its lower half for state changes
                        if (partnerState.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
                            // The neighbour on the lower row can be the upper half of a door set
                            // one block lower. Its own lower half is then used for the state
                            // change.
                            partnerPos = partnerPos.below();
                            partnerState = level.getBlockState(partnerPos);
                            if (partnerState.getBlock() instanceof DoorBlock dd) {
                                partnerDoor = dd;
                            } else {
                                partnerDoor = null;
                            }
                        } else {
                            partnerDoor = d;
                        }
                    }
                }
            }
        }

        // Cancel vanilla door toggling
        event.setCanceled(true);
        // The vanilla toggle is cancelled on both sides, so the door is toggled only by the code
        // below. sidedSuccess reports success on the client and consume on the server.
        event.setCancellationResult(
                InteractionResult.sidedSuccess(level.isClientSide())
        );

        // If no valid partner (or partner is iron/invalid), vanilla-equivalent: just toggle this one door
        if (partnerDoor == null || partnerState == null) {
            // Same result as vanilla for a single door: the clicked door is flipped to targetOpen.
            clickedDoor.setOpen(player, level, clickedState, clickPos, targetOpen);
            return;
        }

        // Open/close both doors
        clickedDoor.setOpen(player, level, clickedState, clickPos, targetOpen);

        // For the partner, use its own current open state as guard so we don't double-toggle
        boolean partnerOpen = partnerState.getValue(DoorBlock.OPEN);
        // A partner already in the target state is left untouched.
        if (partnerOpen != targetOpen) {
            partnerDoor.setOpen(player, level, partnerState, partnerPos, targetOpen);
        }
    }

    /**
     * Try to find a logical pair door that matches:
     * - Same FACING
     * - Opposite HINGES
     *
     * We check the left/right neighbors horizontally.
     */
    private static BlockPos findPartnerDoor(Level level,
                                            BlockPos basePos,
                                            Direction facing,
                                            DoorHingeSide hinge) {
        // Left is counter-clockwise from facing. When both sides hold a match, the left door wins.
        Direction left = facing.getCounterClockWise();
        Direction right = facing.getClockWise();

        // Check left side first
        BlockPos leftPos = basePos.relative(left);
        if (isDoorAt(level, leftPos, facing, hinge)) {
            return leftPos;
        }

        // Then right side
        BlockPos rightPos = basePos.relative(right);
        if (isDoorAt(level, rightPos, facing, hinge)) {
            return rightPos;
        }

        return null;
    }

    /**
     * Iron doors are excluded here too, so one on the left does not hide a partner on the right.
     */
    private static boolean isDoorAt(Level level, BlockPos pos, Direction facing, DoorHingeSide hinge) {
        BlockState state = level.getBlockState(pos);
        return state.getBlock() instanceof DoorBlock
                && state.getValue(DoorBlock.FACING) == facing
                && state.getValue(DoorBlock.HINGE) != hinge
                && !state.is(Blocks.IRON_DOOR);
    }
}
