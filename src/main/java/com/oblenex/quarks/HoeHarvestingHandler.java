/*
 * Adds server-side farming shortcuts on right-click and block break. Right-clicking with a non-hoe
 * item harvests one ripe crop and replants it. Right-clicking with a hoe does the same over a
 * square of radius 1, or 2 for diamond and netherite hoes, and costs one durability per harvested
 * spot. Breaking a soft plant with a hoe in the main hand also breaks the soft plants around it on
 * the same layer and the layer above. The static isAoEBreaking flag stops those extra breaks from
 * starting another area break, and separate config flags turn each feature on or off.
 */
package com.oblenex.quarks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME)
public class HoeHarvestingHandler {

    // Guards against re-entering the area break while it destroys neighbouring plants.
    private static boolean isAoEBreaking = false;

    /**
     * Block tags looked up by name. If a tag has no entries, isSoftPlant matches nothing through
     * it.
     */
    private static final TagKey<Block> REPLACEABLE_PLANTS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:replaceable_plants"));
    private static final TagKey<Block> FLOWERS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:flowers"));
    private static final TagKey<Block> SMALL_FLOWERS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:small_flowers"));
    private static final TagKey<Block> TALL_FLOWERS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:tall_flowers"));

    private static final TagKey<Block> KELP = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:kelp"));
    private static final TagKey<Block> SEAGRASS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:seagrass"));

    private static final TagKey<Block> CORALS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:corals"));
    private static final TagKey<Block> CORAL_BLOCKS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:coral_blocks"));
    private static final TagKey<Block> CORAL_PLANTS = TagKey.create(Registries.BLOCK, ResourceLocation.parse("minecraft:coral_plants"));

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.isClientSide()) {
            return;
        }

        Player player = event.getEntity();
        InteractionHand hand = event.getHand();

        ItemStack stack = event.getItemStack();
        Item item = stack.getItem();

        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        // Players who may not change the world here, such as in adventure mode or under spawn
        // protection, harvest nothing.
        if (!player.mayBuild() || !level.mayInteract(player, pos)) {
            return;
        }

        // Let players stack cactus and sugar cane by placing on top instead of harvesting.
        if (event.getFace() == Direction.UP) {
            if ((item == Items.CACTUS && block instanceof CactusBlock) ||
                    (item == Items.SUGAR_CANE && block instanceof SugarCaneBlock)) {
                return;
            }
        }

        // Only a HoeItem takes the area path. Any other item, even an empty hand, can harvest the
        // one clicked block without losing durability.
        boolean isHoe = item instanceof HoeItem;

        if (!isHoe) {
            if (!Config.ENABLE_CROP_RIGHT_CLICK.get()) {
                return;
            }

            if (harvestSingleCrop(level, pos, player, stack)) {
                event.setCanceled(true);
                // Cancelling stops the normal use of the block and item, and the result reports
                // the click as handled. This happens only when something was actually harvested.
                event.setCancellationResult(InteractionResult.SUCCESS);
            }

            return;
        }

        if (!Config.ENABLE_HOE_HARVEST.get()) {
            return;
        }

        // A radius of 1 covers 3 by 3 spots and a radius of 2 covers 5 by 5 spots, so a diamond
        // hoe can harvest up to 25 spots and lose up to 25 durability in one click.
        int radius = (item == Items.DIAMOND_HOE || item == Items.NETHERITE_HOE) ? 2 : 1;
        boolean harvestedAny = false;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos p = pos.offset(dx, 0, dz);
                // Each harvested spot costs one durability, so a full 3 by 3 field costs up to 9. A
                // hoe that breaks harvests no further, and protected spots are skipped.
                if (!stack.isEmpty() && level.mayInteract(player, p) && harvestCropAt(level, p, player, stack, hand)) {
                    harvestedAny = true;
                }
            }
        }

        if (harvestedAny) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!Config.ENABLE_HOE_PLANT_AOE.get()) {
            return;
        }

        // While the loop below is breaking neighbours, a break event for one of them returns here
        // and does not spread further.
        if (isAoEBreaking) {
            return;
        }

        // The event's level is cast to Level so the client-side check and destroyBlock can be
        // used.
        Level level = (Level) event.getLevel();

        if (level.isClientSide()) {
            return;
        }

        Player player = event.getPlayer();
        if (player == null) {
            return;
        }

        // The main hand is checked whatever hand broke the block, so a hoe held only in the off
        // hand does not trigger the area break.
        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof HoeItem)) {
            return;
        }

        BlockPos origin = event.getPos();
        BlockState brokenState = event.getState();

        if (!isSoftPlant(brokenState)) {
            return;
        }

        Item item = held.getItem();
        // The radius is the same as for right-click harvesting, but it covers two layers. A
        // diamond hoe checks 5 * 5 * 2 - 1 = 49 spots.
        int radius = (item == Items.DIAMOND_HOE || item == Items.NETHERITE_HOE) ? 2 : 1;

        // The finally block clears the flag even if destroying a block throws, so later breaks are
        // not blocked for good.
        isAoEBreaking = true;
        try {
            // Covers the broken block's layer and the one above it.
            for (int dy = 0; dy <= 1; dy++) {
                int y = origin.getY() + dy;

                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockPos pos = new BlockPos(origin.getX() + dx, y, origin.getZ() + dz);

                        // Only the origin itself is skipped. The spot directly above it is on the
                        // second layer and is still checked.
                        if (pos.equals(origin)) {
                            continue;
                        }

                        BlockState state = level.getBlockState(pos);
                        if (isSoftPlant(state) && level.mayInteract(player, pos)) {
                            // Neighbours drop items as if broken by the player, but cost no hoe
                            // durability. Protected ones are left.
                            level.destroyBlock(pos, true, player);
                        }
                    }
                }
            }
        } finally {
            isAoEBreaking = false;
        }
    }

    /**
     * Harvests one clicked plant without touching the tool's durability. Ripe crops, nether wart
     * and cocoa drop their loot and go back to age 0. Sugar cane and cactus lose every block above
     * their lowest one. The result is true only if something was harvested, and it is always false
     * outside a ServerLevel.
     */
    private static boolean harvestSingleCrop(Level level, BlockPos pos, Player player, ItemStack held) {
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        if (block instanceof CropBlock crop) {
            if (!crop.isMaxAge(state)) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                // Drops are rolled with the held stack as the tool, so its enchantments can affect
                // the loot. The block entity argument is null.
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, held);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                // Dropping the items and setting age 0, instead of breaking the block, replants
                // the crop where it stands.
                BlockState newState = crop.getStateForAge(0);
                // UPDATE_ALL notifies neighbours and sends the change to clients.
                level.setBlock(pos, newState, Block.UPDATE_ALL);
                return true;
            }

            return false;
        }

        if (block instanceof NetherWartBlock) {
            IntegerProperty ageProp = NetherWartBlock.AGE;
            int age = state.getValue(ageProp);
            if (age < NetherWartBlock.MAX_AGE) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, held);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                BlockState newState = state.setValue(ageProp, 0);
                level.setBlock(pos, newState, Block.UPDATE_ALL);
                return true;
            }

            return false;
        }

        if (block instanceof CocoaBlock) {
            int age = state.getValue(CocoaBlock.AGE);
            if (age < CocoaBlock.MAX_AGE) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, held);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                BlockState newState = state.setValue(CocoaBlock.AGE, 0);
                level.setBlock(pos, newState, Block.UPDATE_ALL);
                return true;
            }

            return false;
        }

        if (block instanceof SugarCaneBlock) {
            if (level instanceof ServerLevel serverLevel) {
                // Sugar cane and cactus are harvested whatever their age, as long as the column is
                // more than one block tall.
                return harvestColumnLeaveBottom(serverLevel, player, pos, block);
            }

            return false;
        }

        if (block instanceof CactusBlock) {
            if (level instanceof ServerLevel serverLevel) {
                return harvestColumnLeaveBottom(serverLevel, player, pos, block);
            }

            return false;
        }

        return false;
    }

    /**
     * Does the same per-block work as harvestSingleCrop, but each successful harvest also deals
     * one damage to the hoe in the hand that clicked. A failed or unripe spot costs nothing.
     */
    private static boolean harvestCropAt(Level level, BlockPos pos, Player player, ItemStack hoe, InteractionHand hand) {
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        if (block instanceof CropBlock crop) {
            if (!crop.isMaxAge(state)) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, hoe);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                BlockState newState = crop.getStateForAge(0);
                level.setBlock(pos, newState, Block.UPDATE_ALL);

                // hurtAndBreak needs the equipment slot of the hand holding the hoe, so a breaking
                // hoe is removed from the right hand.
                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                hoe.hurtAndBreak(1, player, slot);
                return true;
            }

            return false;
        }

        if (block instanceof NetherWartBlock) {
            IntegerProperty ageProp = NetherWartBlock.AGE;
            int age = state.getValue(ageProp);
            if (age < NetherWartBlock.MAX_AGE) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, hoe);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                BlockState newState = state.setValue(ageProp, 0);
                level.setBlock(pos, newState, Block.UPDATE_ALL);

                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                hoe.hurtAndBreak(1, player, slot);
                return true;
            }

            return false;
        }

        if (block instanceof CocoaBlock) {
            int age = state.getValue(CocoaBlock.AGE);
            if (age < CocoaBlock.MAX_AGE) {
                return false;
            }

            if (level instanceof ServerLevel serverLevel) {
                List<ItemStack> drops = Block.getDrops(state, serverLevel, pos, null, player, hoe);
                for (ItemStack drop : drops) {
                    if (!drop.isEmpty()) {
                        Block.popResource(level, pos, drop);
                    }
                }

                BlockState newState = state.setValue(CocoaBlock.AGE, 0);
                level.setBlock(pos, newState, Block.UPDATE_ALL);

                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                hoe.hurtAndBreak(1, player, slot);
                return true;
            }

            return false;
        }

        if (block instanceof SugarCaneBlock) {
            if (level instanceof ServerLevel serverLevel) {
                // Durability is charged only when the column actually lost a block, so a one-block
                // cane or cactus costs nothing.
                boolean did = harvestColumnLeaveBottom(serverLevel, player, pos, block);
                if (!did) {
                    return false;
                }

                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                hoe.hurtAndBreak(1, player, slot);
                return true;
            }

            return false;
        }

        if (block instanceof CactusBlock) {
            if (level instanceof ServerLevel serverLevel) {
                boolean did = harvestColumnLeaveBottom(serverLevel, player, pos, block);
                if (!did) {
                    return false;
                }

                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                hoe.hurtAndBreak(1, player, slot);
                return true;
            }

            return false;
        }

        return false;
    }

    // Breaks every block of the column above its lowest block, so the plant can regrow.
    private static boolean harvestColumnLeaveBottom(ServerLevel level, Player player, BlockPos clickedPos, Block targetBlock) {
        BlockPos bottom = clickedPos;

        // The walk down and the walk up below both follow only blocks of the same type, so the
        // column ends at the first different block.
        while (level.getBlockState(bottom.below()).is(targetBlock)) {
            bottom = bottom.below();
        }

        BlockPos top = clickedPos;

        while (level.getBlockState(top.above()).is(targetBlock)) {
            top = top.above();
        }

        // A column of one block has nothing above its lowest block, so nothing is broken and false
        // is returned.
        if (top.getY() == bottom.getY()) {
            return false;
        }

        boolean harvestedAny = false;

        // Breaking runs from the top down and stops before the bottom. Clicking the middle of a
        // cane at y = 64 to 66 breaks 66 and then 65.
        for (BlockPos p = top; p.getY() > bottom.getY(); p = p.below()) {
            BlockState st = level.getBlockState(p);
            if (st.is(targetBlock)) {
                // Each block is destroyed with drops and credited to the player. A block already
                // gone by the time the loop reaches it is skipped by the check above.
                boolean did = level.destroyBlock(p, true, player);
                harvestedAny = harvestedAny || did;
            }
        }

        return harvestedAny;
    }

    /**
     * Matches any BushBlock subclass or any state in one of the listed plant, kelp, seagrass or
     * coral tags. Air never matches.
     */
    private static boolean isSoftPlant(BlockState state) {
        if (state.isAir()) {
            return false;
        }

        Block block = state.getBlock();

        if (block instanceof BushBlock) {
            return true;
        }

        if (state.is(FLOWERS)) {
            return true;
        }

        if (state.is(SMALL_FLOWERS)) {
            return true;
        }

        if (state.is(TALL_FLOWERS)) {
            return true;
        }

        if (state.is(REPLACEABLE_PLANTS)) {
            return true;
        }

        if (state.is(KELP)) {
            return true;
        }

        if (state.is(SEAGRASS)) {
            return true;
        }

        if (state.is(CORALS)) {
            return true;
        }

        if (state.is(CORAL_BLOCKS)) {
            return true;
        }

        if (state.is(CORAL_PLANTS)) {
            return true;
        }

        return false;
    }
}
