/*
 * Checks the client-side fast-ladder handlers by driving them with NeoForge events on the shared
 * Minecraft instance. climb builds a new LocalPlayer at an acacia ladder placed at the origin,
 * sets pitch and forward input, runs the case's setup, posts one PlayerTickEvent.Pre and returns
 * the height. sneaks posts a MovementInputUpdateEvent and reads back whether sneak was forced on.
 * Looking straight up while pressing forward, or straight down with no input, is expected to move
 * 0.072 in one tick, and any failed rule or switch is expected to add no movement.
 */
package com.oblenex.quarks;

import static net.minecraft.world.entity.Pose.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.*;

class FastLadderTest {
    final Minecraft mc = Minecraft.getInstance();

    /**
     * Clears the singleton's screen and player, since both outlive a test and would carry into the
     * next one.
     */
    @AfterEach
    void tearDown() { mc.screen = null; mc.player = null; }

    // The client's player on a ladder: its height after a tick.
    double climb(float pitch, float zza, Runnable setup) {
        // Resets every config value, so a switch flipped inside one setup lasts only for that
        // climb.
        Runs.start();
        mc.player = new LocalPlayer(new ClientLevel());
        mc.player.level().setBlock(BlockPos.ZERO, MazonsQuarks.ACACIA_LADDER.get().defaultBlockState(), 3);
        mc.player.setXRot(pitch);
        mc.player.zza = zza;
        // Runs after pitch and input are set, so a setup such as setXRot(-0.5f) overrides them.
        setup.run();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(mc.player));
        return mc.player.getY();
    }

    boolean sneaks() {
        return NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(mc.player, mc.player.input)).getInput().shiftKeyDown;
    }

    @Test
    void upOrDownIsFasterAndAScreenHolds() {
        assertEquals(0.072, climb(-90, 1, () -> {}), 1e-6);
        assertEquals(-0.072, climb(90, 0, () -> {}), 1e-6);
        // Leaves the player on the ladder with sideways and downward motion for the screen case
        // below.
        climb(0, 0, () -> mc.player.setDeltaMovement(1, -1, 1));
        assertFalse(sneaks());
        mc.setScreen(new InventoryScreen(mc.player));
        var v = mc.player.getDeltaMovement();
        // Once a screen is open on the ladder, sneak is expected to be forced and only the
        // vertical motion zeroed, with x still 1.
        assertTrue(mc.player.isShiftKeyDown() && sneaks() && v.x == 1 && v.y == 0);
    }

    @Test
    void noExtraMoveOtherwise() {
        // Each of the three calls must add no movement, so their sum is 0.
        assertEquals(0, climb(-90, 0, () -> {}) + climb(90, 1, () -> {}) + climb(90, 0, () -> Config.LADDERS_ALLOW_DESCENT.set(false)));
        for (Runnable r : List.<Runnable>of(() -> mc.player.setPose(CROUCHING), () -> mc.player.setPose(FALL_FLYING),
                () -> mc.player.startRiding(new LocalPlayer(new ClientLevel())), () -> mc.player.setXRot(-0.5f),
                () -> Config.LADDER_SPEED_MODIFIER.set(0), () -> Config.ENABLE_FAST_LADDERS.set(false),
                () -> Config.LADDERS_ALLOW_ASCENT.set(false)))
            assertEquals(0, climb(-90, 1, r));
        // Off the ladder a screen holds nothing.
        climb(0, 0, () -> mc.player.setPos(0, 2, 0));
        mc.setScreen(new InventoryScreen(mc.player));
        assertFalse(mc.player.isShiftKeyDown() || sneaks());
    }
}
