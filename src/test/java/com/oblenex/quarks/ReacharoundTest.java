/*
 * Checks that a block is placed past the edge the player stands on while the crosshair hits
 * nothing. ledge builds a level with stone at TARGET.north(), a player there looking 60 degrees
 * down with five stone in slot 0, no screen and a missed hit result, then releases and presses the
 * use key around one tick. tick posts ClientTickEvent.Post, and marker renders the HUD and returns
 * what was drawn. A success is expected to put stone at TARGET, use one item, swing the main hand
 * and draw two marker rectangles.
 */
package com.oblenex.quarks;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReacharoundTest {
    /**
     * One block down and one south of the origin, beside the stone block it is placed against.
     */
    static final BlockPos TARGET = new BlockPos(0, -1, 1);
    Minecraft mc = Minecraft.getInstance();
    LocalPlayer player;

    @BeforeEach
    void setUp() {
        Runs.start();
    }

    // On stone at a ledge, facing south past it, looking down, stone in hand, the use key down.
    void ledge() {
        mc.level = new ClientLevel();
        mc.level.setBlock(TARGET.north(), Blocks.STONE.defaultBlockState(), 3);
        mc.player = player = new LocalPlayer(mc.level);
        player.setXRot(60);
        player.getInventory().items.set(0, new ItemStack(Items.STONE, 5));
        mc.screen = null;
        // A miss leaves no block targeted; one of the breaks swaps in a real block hit.
        mc.hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, BlockPos.ZERO);
        // A key-up tick ends any wait left from an earlier placement.
        mc.options.keyUse.setDown(false);
        tick();
        mc.options.keyUse.setDown(true);
    }

    void tick() {
        EVENT_BUS.post(new ClientTickEvent.Post());
    }

    List<String> marker() {
        GuiGraphics gg = new GuiGraphics();
        EVENT_BUS.post(new RenderGuiEvent.Post(gg));
        return gg.lines();
    }

    @Test
    void placesBeyondTheLedge() {
        ledge();
        // The second tick, with the key still down, does the placement.
        tick();
        assertSame(Blocks.STONE, mc.level.getBlockState(TARGET).getBlock());
        assertEquals(4, player.getMainHandItem().getCount());
        assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
        assertEquals(List.of("fill 201 116 203 125 c0ffffff", "fill 223 116 225 125 c0ffffff"), marker());
    }

    @Test
    void placesNothingWhenARuleFails() {
        // Each case breaks one rule: an open screen, a torch instead of stone, a block under the
        // crosshair, TARGET already filled, or the feature switched off.
        List<Runnable> breaks = List.of(
                () -> mc.screen = new InventoryScreen(player),
                () -> player.getInventory().items.set(0, new ItemStack(Items.TORCH, 5)),
                () -> mc.hitResult = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false),
                () -> mc.level.setBlock(TARGET, Blocks.DIRT.defaultBlockState(), 3),
                () -> Config.ENABLE_REACHAROUND.set(false));
        for (Runnable b : breaks) {
            ledge();
            b.run();
            tick();
            // Checks "not stone" rather than air, since in one case TARGET holds dirt.
            assertFalse(mc.level.getBlockState(TARGET).is(Blocks.STONE));
            assertNull(player.swingingArm);
            assertEquals(List.of(), marker());
        }
    }
}
