// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;

/** The vanilla blocks the mod and its runs name, with their tags. */
public final class Blocks {
    public static final Block AIR = register("air", new AirBlock(Properties.of().replaceable().noCollission()));
    /**
     * A plain Block in this stub, whereas Minecraft registers water as a LiquidBlock.
     */
    public static final Block WATER = register("water", new Block(Properties.of().replaceable().noCollission()));
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops()));
    /**
     * Uses the grass sound here, unlike Minecraft's dirt, which uses the gravel sound.
     */
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5f).sound(SoundType.GRASS)));
    /**
     * A plain Block in this stub, whereas Minecraft's sand is a falling block with the sand sound.
     */
    public static final Block SAND = register("sand", new Block(Properties.of().mapColor(MapColor.SAND).strength(0.5f)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().mapColor(MapColor.STONE).strength(2f, 6f).requiresCorrectToolForDrops()));
    public static final Block GRANITE = register("granite", new Block(Properties.of().mapColor(MapColor.DIRT).strength(1.5f, 6f).requiresCorrectToolForDrops()));
    public static final Block DIORITE = register("diorite", new Block(Properties.of().mapColor(MapColor.WOOL).strength(1.5f, 6f).requiresCorrectToolForDrops()));
    public static final Block CALCITE = register("calcite", new Block(Properties.of().mapColor(MapColor.WOOL).strength(0.75f).requiresCorrectToolForDrops()));
    public static final Block DRIPSTONE_BLOCK = register("dripstone_block", new Block(Properties.of().mapColor(MapColor.DIRT).strength(1.5f, 1f).requiresCorrectToolForDrops()));
    public static final Block MUD_BRICKS = register("mud_bricks", new Block(Properties.of().mapColor(MapColor.DIRT).strength(1.5f, 3f).sound(SoundType.MUD_BRICKS).requiresCorrectToolForDrops()));
    public static final Block BOOKSHELF = register("bookshelf", new Block(Properties.of().mapColor(MapColor.WOOD).strength(1.5f).sound(SoundType.WOOD)));
    public static final Block LADDER = register("ladder", new LadderBlock(Properties.of().strength(0.4f).sound(SoundType.LADDER).noOcclusion()), BlockTags.CLIMBABLE);
    public static final Block IRON_BARS = register("iron_bars", new IronBarsBlock(Properties.of().strength(5f, 6f).sound(SoundType.METAL).noOcclusion().requiresCorrectToolForDrops()));
    public static final Block VINE = register("vine", new VineBlock(Properties.of().mapColor(MapColor.PLANT).replaceable().noCollission().randomTicks().strength(0.2f).sound(SoundType.GRASS)), BlockTags.CLIMBABLE);
    public static final Block OAK_LEAVES = leaves("oak_leaves");
    public static final Block SPRUCE_LEAVES = leaves("spruce_leaves");
    public static final Block BIRCH_LEAVES = leaves("birch_leaves");
    public static final Block JUNGLE_LEAVES = leaves("jungle_leaves");
    public static final Block ACACIA_LEAVES = leaves("acacia_leaves");
    public static final Block DARK_OAK_LEAVES = leaves("dark_oak_leaves");
    public static final Block CHERRY_LEAVES = leaves("cherry_leaves");
    public static final Block MANGROVE_LEAVES = leaves("mangrove_leaves");
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().mapColor(MapColor.WOOD).strength(3f).noOcclusion()));
    public static final Block IRON_DOOR = register("iron_door", new DoorBlock(Properties.of().strength(5f).noOcclusion().requiresCorrectToolForDrops()));
    public static final Block WHEAT = register("wheat", new CropBlock(plant()), BlockTags.CROPS);
    public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock(plant()));
    public static final Block COCOA = register("cocoa", new CocoaBlock(Properties.of().strength(0.2f, 3f).noOcclusion()));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(plant()));
    /**
     * No random ticks and no wool sound here, unlike Minecraft's cactus.
     */
    public static final Block CACTUS = register("cactus", new CactusBlock(Properties.of().mapColor(MapColor.PLANT).strength(0.4f)));
    public static final Block SHORT_GRASS = register("short_grass", new TallGrassBlock(plant().replaceable()));
    public static final Block FERN = register("fern", new TallGrassBlock(plant().replaceable()));
    public static final Block DANDELION = register("dandelion", new FlowerBlock(plant()), tag("small_flowers"), tag("flowers"));
    public static final Block POPPY = register("poppy", new FlowerBlock(plant()), tag("small_flowers"), tag("flowers"));
    public static final Block SHULKER_BOX = shulkerBox("shulker_box", null);
    public static final Block RED_SHULKER_BOX = shulkerBox("red_shulker_box", DyeColor.RED);

    private Blocks() {}

    private static Properties plant() {
        return Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS);
    }

    private static Block leaves(String id) {
        return register(id, new LeavesBlock(Properties.of().mapColor(MapColor.PLANT).strength(0.2f).sound(SoundType.GRASS).noOcclusion()), BlockTags.LEAVES);
    }

    private static Block shulkerBox(String id, DyeColor color) {
        return register(id, new ShulkerBoxBlock(color, Properties.of().strength(2f).noOcclusion()), BlockTags.SHULKER_BOXES);
    }

    private static TagKey<Block> tag(String name) {
        return TagKey.create(net.minecraft.core.registries.Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
    }

    @SafeVarargs
    private static Block register(String id, Block block, TagKey<Block>... tags) {
        Registry.register(BuiltInRegistries.BLOCK, id, block);
        // Tags are filled in code at registration in this stub; Minecraft loads block tags from
        // data packs.
        for (TagKey<Block> t : tags) t.addBuiltIn(ResourceLocation.withDefaultNamespace(id));
        return block;
    }
}
