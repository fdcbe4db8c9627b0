/*
 * Checks that opening one wooden door also opens or closes the door beside it when the two form a
 * mirrored pair. The pair helper places oak door A with its hinge on the left and partner B one
 * block east, both two blocks tall. It clicks A's top half and reports whether B ends up open;
 * open reads the upper half's OPEN value. Off-hand clicks, spectators and sneaking must leave the
 * partner alone.
 */
package com.oblenex.quarks;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.DoorBlock.*;
import static net.minecraft.world.level.block.state.properties.DoorHingeSide.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class DoubleDoorTest {
    static final BlockPos A = BlockPos.ZERO, B = A.east();
    final ServerPlayer p = Runs.serverPlayer();

    static boolean click(ServerPlayer p, BlockPos pos, InteractionHand hand) {
        var hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.SOUTH, pos, false);
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit)).isCanceled();
    }

    // Clicks closed oak door A's top (hinge left, B on its right, both facing north): is B open?
    boolean pair(Block b, DoorHingeSide hinge, boolean open) {
        Runs.start();
        for (var pos : new BlockPos[] {A, B}) {
            // Both halves get the same hinge and open values, and only B may start open.
            var s = (pos == A ? OAK_DOOR : b).defaultBlockState().setValue(HINGE, pos == A ? LEFT : hinge).setValue(OPEN, pos == B && open);
            p.level().setBlock(pos, s, 3);
            p.level().setBlock(pos.above(), s.setValue(HALF, DoubleBlockHalf.UPPER), 3);
        }
        // The click must be cancelled and open A in every case, so pair's result reflects only B.
        assertTrue(click(p, A.above(), MAIN_HAND) && open(A));
        return open(B);
    }

    boolean open(BlockPos pos) { return p.level().getBlockState(pos.above()).getValue(OPEN); }

    @Test
    void aPairOpensAndClosesTogether() {
        assertTrue(pair(OAK_DOOR, RIGHT, false));
        assertTrue(click(p, B, MAIN_HAND) && !open(A) && !open(B));
    }

    @Test
    void onlyMatchingWoodenPartnersLink() {
        // A partner that starts open still ends up open, matching A, rather than being toggled
        // shut.
        assertTrue(pair(OAK_DOOR, RIGHT, true));
        // A partner hinged on the same side, or an iron door, is not linked.
        assertFalse(pair(OAK_DOOR, LEFT, false) || pair(IRON_DOOR, RIGHT, false));
        assertFalse(click(p, A, OFF_HAND));
        p.setGameMode(GameType.SPECTATOR);
        assertFalse(click(p, A, MAIN_HAND));
        p.setGameMode(GameType.SURVIVAL);
        p.setShiftKeyDown(true);
        // A sneaking click is not cancelled; A stays open and the iron partner stays shut.
        assertFalse(click(p, A, MAIN_HAND) || !open(A) || open(B));
    }
}
