/*
 * Checks that right-clicking the top of a ladder column with the same ladder adds one more below
 * its bottom. click stacks three east-facing acacia ladders at x 0, with stone behind each at x
 * -1, puts the held stack in slot 0 and clicks the top ladder through DoubleDoorTest.click. The
 * new ladder needs its own wall block below the column, which the tests add with wall.
 */
package com.oblenex.quarks;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class LadderColumnTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a new player and level.
     */
    final ServerPlayer p = Runs.serverPlayer();
    ItemStack held;

    @BeforeEach
    void setUp() {
        Runs.start();
        held = new ItemStack(MazonsQuarks.ACACIA_LADDER.get(), 5);
    }

    void wall(int y) {
        p.level().setBlock(new BlockPos(-1, y, 0), Blocks.STONE.defaultBlockState(), 3);
    }

    // Clicks the top of a column of three east-facing ladders on y = bottom, against a wall.
    boolean click(int bottom, ItemStack held) {
        var s = MazonsQuarks.ACACIA_LADDER.get().defaultBlockState().setValue(LadderBlock.FACING, Direction.EAST);
        for (int y = bottom; y < bottom + 3; y++) {
            p.level().setBlock(new BlockPos(0, y, 0), s, 3);
            wall(y);
        }
        p.getInventory().items.set(0, held);
        return DoubleDoorTest.click(p, new BlockPos(0, bottom + 2, 0), InteractionHand.MAIN_HAND);
    }

    @Test
    void theSameLadderExtendsTheColumnDown() {
        wall(9);
        assertTrue(click(10, held));
        assertEquals(p.level().getBlockState(new BlockPos(0, 10, 0)), p.level().getBlockState(new BlockPos(0, 9, 0)));
        assertEquals(4, held.getCount());
    }

    @Test
    void otherwiseNothingIsPlaced() {
        p.setGameMode(GameType.CREATIVE);
        wall(9);
        // In creative this placement succeeds without using an item, which keeps the count at 5
        // for the final check.
        assertTrue(click(10, held));
        // Nothing below the column to hold a ladder, then no right to build.
        assertFalse(click(50, held));
        wall(59);
        p.setGameMode(GameType.ADVENTURE);
        assertFalse(click(60, held));
        p.setGameMode(GameType.SURVIVAL);
        // Fills the spot just below the column that starts at y 30.
        p.level().setBlock(new BlockPos(0, 29, 0), Blocks.STONE.defaultBlockState(), 3);
        // A ladder of a different wood, a column starting at y -64 and a blocked spot must each
        // fail.
        assertFalse(click(20, new ItemStack(MazonsQuarks.BIRCH_LADDER.get())) || click(-64, held) || click(30, held));
        p.setShiftKeyDown(true);
        assertFalse(click(40, held));
        assertEquals(5, held.getCount());
    }
}
