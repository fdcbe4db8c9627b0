/*
 * Speeds up ladder and other climbable movement for the player this client controls, and keeps
 * them from sliding down while a screen is open. On each player tick before movement, the handler
 * adds a vertical move scaled by how steeply the player looks and by a configured modifier. When a
 * screen opens, it zeroes vertical velocity and marks sneaking. During movement input updates with
 * a screen still open, it keeps the sneak input set. All three handlers do nothing unless the
 * fast-ladder config flag is on.
 */
package com.oblenex.quarks;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class FastLadderClimbingHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();

        if (!player.level().isClientSide()) {
            return;
        }

        // Only the player this client controls is moved; other players follow the server.
        if (player != Minecraft.getInstance().player) {
            return;
        }

        if (!Config.ENABLE_FAST_LADDERS.get()) {
            return;
        }

        if (!player.onClimbable()) {
            return;
        }

        if (player.isCrouching() || player.isFallFlying() || player.isPassenger()) {
            return;
        }

        float pitch = player.getXRot();
        float absPitch = Math.abs(pitch);

        // Pitch within one degree of level is treated as looking straight ahead, which adds no
        // climb speed.
        if (absPitch < 1.0F) {
            return;
        }

        int speedMod = Config.LADDER_SPEED_MODIFIER.get();
        if (speedMod <= 0) {
            return;
        }

        float base = 0.08F;

        // The modifier is tenths added to 0.4, so a modifier of 6 gives a scale of 1.0 and a
        // modifier of 10 gives 1.4.
        float speedScale = (speedMod / 10.0f) + 0.4f;

        // Extra climb speed grows with how steeply the player looks up or down.
        float climbSpeed = base * (absPitch / 90.0F) * speedScale;
        // For example, pitch -45 with a modifier of 6 gives 0.08 * 0.5 * 1.0 = 0.04 blocks per
        // tick on top of normal climbing.
        if (climbSpeed <= 0.0F) {
            return;
        }

        double y = 0;

        // Looking up while walking forward climbs; looking down without forward input descends.
        if (Config.LADDERS_ALLOW_ASCENT.get() && pitch < 0F && player.zza > 0) {
            y = climbSpeed;
        }

        // Only one direction can apply, because ascent needs a negative pitch and descent a
        // positive one.
        if (Config.LADDERS_ALLOW_DESCENT.get() && pitch > 0F && player.zza == 0) {
            y = -climbSpeed;
        }

        if (y != 0) {
            Vec3 vel = new Vec3(0, y, 0);
            // A SELF move is collision-checked and is added to the tick's normal motion, not in
            // place of it.
            player.move(MoverType.SELF, vel);
        }
    }

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (!Config.ENABLE_FAST_LADDERS.get()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        if (player == null) {
            return;
        }

        if (!player.onClimbable()) {
            return;
        }

        // Hold the player in place on the ladder while a screen is open.
        player.setShiftKeyDown(true);

        Vec3 vel = player.getDeltaMovement();
        // Horizontal velocity is kept and only the vertical part is cleared, so the player does
        // not keep sliding after the screen opens.
        player.setDeltaMovement(vel.x, 0, vel.z);
    }

    @SubscribeEvent
    public static void onMovementInputUpdate(MovementInputUpdateEvent event) {
        if (!Config.ENABLE_FAST_LADDERS.get()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        if (player == null) {
            return;
        }

        if (event.getEntity() != player) {
            return;
        }

        if (!player.onClimbable()) {
            return;
        }

        if (mc.screen == null) {
            return;
        }

        // Input is rebuilt every tick, so the sneak flag must be set again on each update for as
        // long as the screen stays open.
        event.getInput().shiftKeyDown = true;
    }
}
