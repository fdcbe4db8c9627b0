package com.oblenex.quarks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Reacharound: looking down past the edge of the block under the feet with a block in hand places
 * it one step out in the facing direction, where the crosshair finds no block to click.
 */
public class ReacharoundPlacingHandler {

    public static class Client {

        // Recomputed every client tick; null means there is no spot, and then no marker is drawn.
        private static BlockPos target = null;
        private static int cooldown = 0;

        // Ticks between placements while the use key stays down, the same delay as vanilla's
        // repeated right-click.
        private static final int PLACE_COOLDOWN_TICKS = 4;

        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            target = null;
            if (cooldown > 0) cooldown--;

            if (!Config.ENABLE_REACHAROUND.get() || player == null || mc.level == null) return;
            if (mc.screen != null || player.isSpectator()) return;

            // Main hand first, as vanilla tries it before the offhand.
            InteractionHand hand = InteractionHand.MAIN_HAND;
            if (!(player.getItemInHand(hand).getItem() instanceof BlockItem)) {
                hand = InteractionHand.OFF_HAND;
                if (!(player.getItemInHand(hand).getItem() instanceof BlockItem)) return;
            }

            // Pitch above 45 is looking down. Only a MISS qualifies, so a click on a block in
            // reach keeps its usual placement.
            if (player.getXRot() <= 45.0F) return;
            if (mc.hitResult == null || mc.hitResult.getType() != HitResult.Type.MISS) return;

            Direction facing = player.getDirection();
            BlockPos below = player.blockPosition().below();
            BlockPos pos = below.relative(facing);
            // Nothing to place against when standing over air.
            if (mc.level.getBlockState(below).isAir() || !mc.level.getBlockState(pos).canBeReplaced()) return;
            target = pos;

            // Releasing the key ends the wait, so the next press places at once.
            if (!mc.options.keyUse.isDown()) {
                cooldown = 0;
                return;
            }
            if (cooldown > 0) return;

            // A hit on the face of the block under the feet that looks at the target, so the item
            // places there as it would for a click on that face.
            BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(below).relative(facing, 0.5), facing, below, false);
            if (mc.gameMode.useItemOn(player, hand, hit).shouldSwing()) {
                player.swing(hand);
            }
            cooldown = PLACE_COOLDOWN_TICKS;
        }

        public static void onRenderGui(RenderGuiEvent.Post event) {
            if (target == null) return;

            Minecraft mc = Minecraft.getInstance();
            GuiGraphics gg = event.getGuiGraphics();
            int x = mc.getWindow().getGuiScaledWidth() / 2;
            int y = mc.getWindow().getGuiScaledHeight() / 2;

            // Two short bars just clear of the 15-pixel crosshair, which stays visible between them.
            gg.fill(x - 12, y - 4, x - 10, y + 5, 0xC0FFFFFF);
            gg.fill(x + 10, y - 4, x + 12, y + 5, 0xC0FFFFFF);
        }
    }
}
