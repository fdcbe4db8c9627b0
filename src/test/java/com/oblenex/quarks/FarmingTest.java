/*
 * Checks farming tweaks driven by right-click and break events on a server level. Right-clicking a
 * ripe crop harvests it and replants it at age 0, and column plants are cut above their base. A
 * hoe harvests a square of ripe crops whose size depends on its tier, taking one point of damage
 * per crop. Breaking a plant with a hoe takes the plants around it. The helpers place blocks at
 * the origin, post events and read the dropped items back. Build rights, spawn protection, the
 * client side and the config switches must each leave blocks alone.
 */
package com.oblenex.quarks;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FarmingTest {
    static final BlockPos P = BlockPos.ZERO;
    /**
     * Wheat at its top age, 7.
     */
    static final BlockState RIPE = ((CropBlock) WHEAT).getStateForAge(7);
    Player player;
    Level level;

    @BeforeEach
    void setUp() {
        Runs.start();
        player = Runs.serverPlayer();
        level = player.level();
    }

    static boolean click(Player p, InteractionHand hand, BlockPos pos, Direction face) {
        var e = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false)));
        // Every click must report SUCCESS exactly when it is cancelled.
        assertEquals(e.isCanceled(), e.getCancellationResult() == InteractionResult.SUCCESS);
        return e.isCanceled();
    }

    boolean clickOn(BlockState state) {
        level.setBlock(P, state, 3);
        return click(player, MAIN_HAND, P, UP);
    }

    // Posted before the block goes, as the game does.
    void breakAt(Player p, Block b) {
        set(P, b);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, P, b.defaultBlockState(), p));
    }

    void set(BlockPos pos, Block b) {
        level.setBlock(pos, b.defaultBlockState(), 3);
    }

    boolean is(BlockPos pos, Block b) {
        return level.getBlockState(pos).is(b);
    }

    List<Item> drops() {
        // Every entity in the level is assumed to be a dropped item, so any other entity fails the
        // cast.
        return level.entities().stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void rightClickHarvestsRipeWheat() {
        assertTrue(clickOn(RIPE));
        // The crop stays in place at age 0, and the single drop holds seeds.
        assertEquals(0, level.getBlockState(P).getValue(CropBlock.AGE));
        assertEquals(List.of(Items.WHEAT_SEEDS), drops());
    }

    @Test
    void hoeBreakTakesPlantsAround() {
        var hoe = new ItemStack(Items.IRON_HOE);
        player.setItemInHand(MAIN_HAND, hoe);
        set(P.east(), FERN);
        set(P.offset(-1, 1, 1), POPPY);
        set(P.offset(2, 0, 0), FERN);
        set(P.above(2), FERN);
        // The iron hoe takes the fern beside the grass and the poppy one step away diagonally, but
        // not the ferns two blocks east or two above, so its reach is one block each way. The
        // grass itself stays, since the event comes before the break, and the hoe takes no damage.
        breakAt(player, SHORT_GRASS);
        assertTrue(is(P, SHORT_GRASS) && is(P.offset(2, 0, 0), FERN) && is(P.above(2), FERN));
        assertEquals(List.of(Items.FERN, Items.POPPY), drops());
        assertEquals(0, hoe.getDamageValue());
    }

    @Test
    void onlyRipePlantsAreHarvested() {
        Block[] blocks = {WHEAT, NETHER_WART, COCOA};
        IntegerProperty[] ages = {CropBlock.AGE, NetherWartBlock.AGE, CocoaBlock.AGE};
        int[] max = {7, 3, 2};
        for (int i = 0; i < 3; i++) {
            // One below the top age: 6 for wheat, 2 for nether wart, 1 for cocoa. None of these is
            // harvested.
            var unripe = blocks[i].defaultBlockState().setValue(ages[i], max[i] - 1);
            assertFalse(clickOn(unripe));
            assertTrue(clickOn(unripe.setValue(ages[i], max[i])));
            // Each harvest resets only the age to 0 and keeps the other state values, such as
            // cocoa's facing.
            assertEquals(unripe.setValue(ages[i], 0), level.getBlockState(P));
        }
        // One drop per harvest, in loop order: seeds, wart and cocoa beans.
        assertEquals(List.of(Items.WHEAT_SEEDS, Items.NETHER_WART, Items.COCOA_BEANS), drops());
    }

    void column(Block b) {
        for (int i = 0; i < 3; i++) set(P.above(i), b);
    }

    int height(Block b) {
        int n = 0;
        while (is(P.above(n), b)) n++;
        return n;
    }

    @Test
    void columnsAreCutAboveTheirBase() {
        column(SUGAR_CANE);
        // A side click on the middle cane cuts it and the one above, leaving only the base.
        assertTrue(click(player, MAIN_HAND, P.above(), NORTH));
        assertEquals(1, height(SUGAR_CANE));
        // A lone cactus has nothing above its base, so the click is not taken.
        assertFalse(clickOn(CACTUS.defaultBlockState()));
        // Holding the same plant on its top face is left to placement.
        column(CACTUS);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.CACTUS));
        assertFalse(click(player, MAIN_HAND, P.above(2), UP));
        assertEquals(3, height(CACTUS));
    }

    void field() {
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++) level.setBlock(P.offset(x, 0, z), RIPE, 3);
    }

    @Test
    void hoesHarvestByTier() {
        var main = new ItemStack(Items.WOODEN_HOE);
        player.setItemInHand(MAIN_HAND, main);
        for (Item hoe : List.of(Items.IRON_HOE, Items.DIAMOND_HOE, Items.NETHERITE_HOE)) {
            // Each round replants the full 5 by 5 of ripe wheat over the previous round's
            // replanted crops.
            field();
            var stack = new ItemStack(hoe);
            player.setItemInHand(OFF_HAND, stack);
            assertTrue(click(player, OFF_HAND, P, UP));
            // An iron hoe reaps the 3 by 3 around the click, 9 crops for 9 damage. Diamond and
            // netherite reap the whole 5 by 5, 25 each.
            assertEquals(hoe == Items.IRON_HOE ? 9 : 25, stack.getDamageValue());
        }
        // All replanted now.
        assertFalse(click(player, MAIN_HAND, P, UP));
        // The wooden hoe in the main hand took no damage, since the last click found nothing ripe.
        assertEquals(0, main.getDamageValue());
    }

    @Test
    void noHarvestWithoutBuildRights() {
        // Adventure mode has no build rights, so even a ripe crop is left.
        player.setGameMode(GameType.ADVENTURE);
        assertFalse(clickOn(RIPE));
        player.setGameMode(GameType.SURVIVAL);
        // Spawn protection covers x -1 to 1, so of the 3 by 3 around x 2 only the x 2 row is cut.
        field();
        ((ServerLevel) level).spawnProtection = 1;
        var hoe = new ItemStack(Items.IRON_HOE);
        player.setItemInHand(MAIN_HAND, hoe);
        // The field stops at x 2, so x 3 holds no crops and x 1 is protected. That leaves three
        // crops, for 3 damage.
        assertTrue(click(player, MAIN_HAND, P.offset(2, 0, 0), UP));
        assertEquals(3, hoe.getDamageValue());
        // Nor does a hoe's area break reach into it.
        set(P.east(), FERN);
        set(P.offset(3, 0, 0), FERN);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, P.offset(2, 0, 0), FERN.defaultBlockState(), player));
        assertTrue(is(P.east(), FERN) && !is(P.offset(3, 0, 0), FERN));
    }

    @Test
    void clientAndOffSwitchesLeaveCrops() {
        var client = new ClientLevel();
        client.setBlock(P, RIPE, 3);
        // A client-side player's click is not handled, and the crop stays ripe.
        assertFalse(click(new LocalPlayer(client), MAIN_HAND, P, UP));
        assertEquals(RIPE, client.getBlockState(P));
        // With crop right-click off, a bare hand does nothing; with hoe harvest also off, a hoe
        // does nothing either.
        Config.ENABLE_CROP_RIGHT_CLICK.set(false);
        assertFalse(clickOn(RIPE));
        Config.ENABLE_HOE_HARVEST.set(false);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.IRON_HOE));
        assertFalse(clickOn(RIPE));
        assertTrue(drops().isEmpty());
    }

    @Test
    void diamondReachAndPlantTags() {
        // A diamond hoe's break reaches two blocks each way, as the dandelion at 2,1,-2 shows, but
        // not the fern three blocks west. Sugar cane beside the break stays.
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.DIAMOND_HOE));
        set(P.offset(2, 1, -2), DANDELION);
        set(P.east(), SUGAR_CANE);
        set(P.offset(-3, 0, 0), FERN);
        // Vine is no bush, and the game has no minecraft:replaceable_plants tag, so it stands.
        set(P.offset(2, 0, 2), VINE);
        breakAt(player, POPPY);
        assertEquals(List.of(Items.DANDELION), drops());
        assertTrue(is(P.east(), SUGAR_CANE) && is(P.offset(-3, 0, 0), FERN) && is(P.offset(2, 0, 2), VINE));
    }

    @Test
    void otherBreaksTakeOneBlock() {
        // Each break below is one the hoe area must skip: stone, no player, a hoe held only in the
        // off hand, and the switch turned off.
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.IRON_HOE));
        set(P.east(), FERN);
        breakAt(player, STONE);
        breakAt(null, SHORT_GRASS);
        player.setItemInHand(OFF_HAND, player.getMainHandItem());
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        breakAt(player, SHORT_GRASS);
        player.setItemInHand(MAIN_HAND, player.getOffhandItem());
        Config.ENABLE_HOE_PLANT_AOE.set(false);
        breakAt(player, SHORT_GRASS);
        assertTrue(is(P.east(), FERN) && drops().isEmpty());
    }
}
