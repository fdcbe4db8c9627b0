/*
 * Declares the mod's blocks, pairs each with a block item, lists them in a custom creative tab and
 * the vanilla Building Blocks tab, and adds two right-click behaviours. Each static field hands a
 * construction supplier to a deferred register through registerBlockWithItem; nothing is built
 * until the constructor attaches those registers to the mod event bus and the registry event runs
 * the suppliers, after which the DeferredBlock handles resolve with get(). Static initializers run
 * top to bottom, so the registers must exist before the first block field, and any stairs that
 * read a parent block's default state must be declared after that parent. The constructor also
 * subscribes this instance to the game event bus. There, one handler opens a menu for a held
 * shulker box when the common config flag allows it, and another replaces a sheared vine with the
 * mod's cut vine while keeping the sides it was attached to.
 */
package com.oblenex.quarks;

import com.oblenex.quarks.block.CalciteBlocks;
import com.oblenex.quarks.block.CobbleBlocks;
import com.oblenex.quarks.block.CutVineBlock;
import com.oblenex.quarks.block.DioriteBlocks;
import com.oblenex.quarks.block.DripstoneBlocks;
import com.oblenex.quarks.block.GraniteBlocks;
import com.oblenex.quarks.block.HedgeBlock;
import com.oblenex.quarks.block.IronLadderBlock;
import com.oblenex.quarks.block.MudBlocks;
import com.oblenex.quarks.block.ThatchBlocks;
import com.oblenex.quarks.block.VariantBookshelfBlock;
import com.oblenex.quarks.block.VariantLadderBlock;
import com.mojang.logging.LogUtils;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * Loaded by the mod loader through this annotation, whose value is MODID; the loader builds one
 * instance and passes the mod event bus and container to the constructor. All block handles are
 * static, so they exist once per game however often they are read.
 */
@Mod(MazonsQuarks.MODID)
public class MazonsQuarks {
    /**
     * Namespace for every registry name below, so "framed_glass" becomes
     * mazonsquarks:framed_glass; the tab title key further down repeats this value by hand.
     */
    public static final String MODID = "mazonsquarks";

    /**
     * Shared logger, used here only by the setup and server-start handlers.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds block suppliers until the registry event. It must be initialized before the first
     * registerBlockWithItem call below, because static fields are initialized in textual order and
     * an earlier call would find this field still null.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    /**
     * Receives one BlockItem per block from registerBlockWithItem, under the same name as the
     * block.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * Register for the mod's single creative tab, MAZONS_TAB.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Shared by the plain framed glass and every dyed variant, and a new Properties is built on
     * each call. strength with one argument uses 0.8 for both break time and explosion resistance.
     * noOcclusion lets faces behind the glass render, and the two false predicates keep entities
     * inside it from suffocating and stop it from blocking view.
     */
    private static BlockBehaviour.Properties glassProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.NONE)
                .strength(0.8f)
                .sound(SoundType.GLASS)
                .noOcclusion()
                .isSuffocating((state, level, pos) -> false)
                .isViewBlocking((state, level, pos) -> false);
    }

    /**
     * Same as glassProps except that break time and resistance are 0.6. It is used for the
     * IronBarsBlock panes, which take the thin, connecting shape of vanilla panes.
     */
    private static BlockBehaviour.Properties glassPaneProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.NONE)
                .strength(0.6f)
                .sound(SoundType.GLASS)
                .noOcclusion()
                .isSuffocating((state, level, pos) -> false)
                .isViewBlocking((state, level, pos) -> false);
    }

    /**
     * Undyed glass; its item is also the icon of MAZONS_TAB.
     */
    public static final DeferredBlock<Block> FRAMED_GLASS = registerBlockWithItem(
            "framed_glass", () -> new Block(glassProps())
    );
    /**
     * One framed-glass block per dye colour, keyed by DyeColor. Both creative-tab builders look up
     * every colour here, and that works because the static block below fills one entry for each
     * enum constant.
     */
    public static final Map<DyeColor, DeferredBlock<Block>> COLORED_FRAMED_GLASS = new EnumMap<>(DyeColor.class);
    static {
        // Registry names come from the colour's lowercase name, so DyeColor.RED yields
        // "red_framed_glass". This block runs in line with the surrounding field initializers, so
        // these registrations sit between FRAMED_GLASS and FRAMED_GLASS_PANE in the register.
        for (DyeColor color : DyeColor.values()) {
            COLORED_FRAMED_GLASS.put(
                    color,
                    registerBlockWithItem(
                            color.getName() + "_framed_glass",
                            () -> new Block(glassProps())
                    )
            );
        }
    }

    /**
     * Declared as DeferredBlock<Block>, so get() exposes only the Block type even though the
     * supplier builds an IronBarsBlock.
     */
    public static final DeferredBlock<Block> FRAMED_GLASS_PANE = registerBlockWithItem(
            "framed_glass_pane", () -> new net.minecraft.world.level.block.IronBarsBlock(glassPaneProps())
    );
    /**
     * Pane counterpart of COLORED_FRAMED_GLASS, filled the same way, with names such as
     * "red_framed_glass_pane".
     */
    public static final Map<DyeColor, DeferredBlock<Block>> COLORED_FRAMED_GLASS_PANES = new EnumMap<>(DyeColor.class);
    static {
        for (DyeColor color : DyeColor.values()) {
            COLORED_FRAMED_GLASS_PANES.put(
                    color,
                    registerBlockWithItem(
                            color.getName() + "_framed_glass_pane",
                            () -> new net.minecraft.world.level.block.IronBarsBlock(glassPaneProps())
                    )
            );
        }
    }

    /**
     * Hardness 0.5, blast resistance 0.6 and grass sounds; shared by the thatch block, slab and
     * stairs.
     */
    private static BlockBehaviour.Properties thatchProps() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_YELLOW).strength(0.5f, 0.6f).sound(SoundType.GRASS);
    }
    /**
     * Hardness 2.0 and resistance 6.0. requiresCorrectToolForDrops means the block drops nothing
     * unless it is mined with a suitable tool, which block tags decide.
     */
    private static BlockBehaviour.Properties andesiteProps() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(2.0f, 6.0f).requiresCorrectToolForDrops();
    }

    /**
     * Base thatch block; THATCH_STAIRS reads its default state, so it has to stay declared above
     * them.
     */
    public static final DeferredBlock<ThatchBlocks.ThatchBlock> THATCH =
            registerBlockWithItem("thatch", () -> new ThatchBlocks.ThatchBlock(thatchProps()));

    public static final DeferredBlock<ThatchBlocks.ThatchSlabBlock> THATCH_SLAB =
            registerBlockWithItem("thatch_slab", () -> new ThatchBlocks.ThatchSlabBlock(thatchProps()));

    /**
     * The supplier calls THATCH.get() when the block registry runs it. That works because THATCH
     * was added to the register earlier and entries are created in the order they were added;
     * moving these stairs above THATCH would make get() run on a holder that is not yet bound.
     */
    public static final DeferredBlock<ThatchBlocks.ThatchStairsBlock> THATCH_STAIRS =
            registerBlockWithItem("thatch_stairs", () ->
                    new ThatchBlocks.ThatchStairsBlock(MazonsQuarks.THATCH.get().defaultBlockState(), thatchProps()));

    /**
     * All wooden ladders share VariantLadderBlock and woodLadderProps and differ only in registry
     * name.
     */
    public static final DeferredBlock<VariantLadderBlock> ACACIA_LADDER =
            registerBlockWithItem("acacia_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> BAMBOO_LADDER =
            registerBlockWithItem("bamboo_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> BIRCH_LADDER =
            registerBlockWithItem("birch_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> CHERRY_LADDER =
            registerBlockWithItem("cherry_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> CRIMSON_LADDER =
            registerBlockWithItem("crimson_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> DARK_OAK_LADDER =
            registerBlockWithItem("dark_oak_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    /**
     * The one ladder with its own class and property set, IronLadderBlock with ironProps, though
     * it sits alphabetically among the wooden ones.
     */
    public static final DeferredBlock<IronLadderBlock> IRON_LADDER =
            registerBlockWithItem("iron_ladder", () -> new IronLadderBlock(IronLadderBlock.ironProps()));
    public static final DeferredBlock<VariantLadderBlock> JUNGLE_LADDER =
            registerBlockWithItem("jungle_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> MANGROVE_LADDER =
            registerBlockWithItem("mangrove_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> SPRUCE_LADDER =
            registerBlockWithItem("spruce_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));
    public static final DeferredBlock<VariantLadderBlock> WARPED_LADDER =
            registerBlockWithItem("warped_ladder", () -> new VariantLadderBlock(VariantLadderBlock.woodLadderProps()));

    /**
     * Every bookshelf variant is a VariantBookshelfBlock with the same bookshelfProps; only the
     * registry name changes.
     */
    public static final DeferredBlock<VariantBookshelfBlock> ACACIA_BOOKSHELF =
            registerBlockWithItem("acacia_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> BAMBOO_BOOKSHELF =
            registerBlockWithItem("bamboo_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> BIRCH_BOOKSHELF =
            registerBlockWithItem("birch_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    /**
     * Registered between birch and cherry, but listed last in both creative tabs, because tab
     * order comes only from the accept calls.
     */
    public static final DeferredBlock<VariantBookshelfBlock> DARK_OAK_BOOKSHELF =
            registerBlockWithItem("dark_oak_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> CHERRY_BOOKSHELF =
            registerBlockWithItem("cherry_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> CRIMSON_BOOKSHELF =
            registerBlockWithItem("crimson_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> JUNGLE_BOOKSHELF =
            registerBlockWithItem("jungle_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> MANGROVE_BOOKSHELF =
            registerBlockWithItem("mangrove_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> SPRUCE_BOOKSHELF =
            registerBlockWithItem("spruce_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    public static final DeferredBlock<VariantBookshelfBlock> WARPED_BOOKSHELF =
            registerBlockWithItem("warped_bookshelf",
                    () -> new VariantBookshelfBlock(VariantBookshelfBlock.bookshelfProps()));

    /**
     * Plain Block with the shared andesite properties; it is also the parent state for
     * ANDESITE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> ANDESITE_BRICKS =
            registerBlockWithItem("andesite_bricks",
                    () -> new net.minecraft.world.level.block.Block(andesiteProps()));

    public static final DeferredBlock<Block> CHISELED_ANDESITE_BRICKS =
            registerBlockWithItem("chiseled_andesite_bricks",
                    () -> new net.minecraft.world.level.block.Block(andesiteProps()));

    /**
     * RotatedPillarBlock carries an axis property, so the pillar lines up with the face it is
     * placed against.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.RotatedPillarBlock> ANDESITE_PILLAR =
            registerBlockWithItem("andesite_pillar",
                    () -> new net.minecraft.world.level.block.RotatedPillarBlock(andesiteProps()));

    /**
     * SlabBlock covers bottom, top and double slabs in a single block.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.SlabBlock> ANDESITE_BRICK_SLAB =
            registerBlockWithItem("andesite_brick_slab",
                    () -> new net.minecraft.world.level.block.SlabBlock(andesiteProps()));

    /**
     * Stairs take their behaviour from the parent state given here, which must already be
     * registered when this supplier runs; ANDESITE_BRICKS, declared above, meets that.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.StairBlock> ANDESITE_BRICK_STAIRS =
            registerBlockWithItem("andesite_brick_stairs",
                    () -> new net.minecraft.world.level.block.StairBlock(
                            ANDESITE_BRICKS.get().defaultBlockState(), andesiteProps()));

    /**
     * Unlike the other andesite pieces, the wall builds its own properties: hardness 1.5 instead
     * of 2.0 and no map colour, while keeping resistance 6.0 and the tool requirement.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.WallBlock> ANDESITE_BRICK_WALL =
            registerBlockWithItem("andesite_brick_wall",
                    () -> new net.minecraft.world.level.block.WallBlock(
                            BlockBehaviour.Properties.of().strength(1.5f, 6.0f).requiresCorrectToolForDrops()
                    ));

    // CALCITE / BRICKS
    public static final DeferredBlock<Block> CALCITE_BRICKS =
            registerBlockWithItem("calcite_bricks",
                    () -> new CalciteBlocks.Bricks(CalciteBlocks.props()));

    /**
     * Calcite pieces are nested CalciteBlocks classes, each given a fresh CalciteBlocks.props()
     * result.
     */
    public static final DeferredBlock<Block> CHISELED_CALCITE_BRICKS =
            registerBlockWithItem("chiseled_calcite_bricks",
                    () -> new CalciteBlocks.ChiseledBricks(CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Pillar> CALCITE_PILLAR =
            registerBlockWithItem("calcite_pillar",
                    () -> new CalciteBlocks.Pillar(CalciteBlocks.props()));

    /**
     * CALCITE_SLAB, CALCITE_STAIRS and CALCITE_WALL form a plain set beside the brick set below,
     * and both stairs use CALCITE_BRICKS as their parent state.
     */
    public static final DeferredBlock<CalciteBlocks.Slab> CALCITE_SLAB =
            registerBlockWithItem("calcite_slab",
                    () -> new CalciteBlocks.Slab(CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Stairs> CALCITE_STAIRS =
            registerBlockWithItem("calcite_stairs",
                    () -> new CalciteBlocks.Stairs(CALCITE_BRICKS.get().defaultBlockState(), CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Wall> CALCITE_WALL =
            registerBlockWithItem("calcite_wall",
                    () -> new CalciteBlocks.Wall(CalciteBlocks.props()));

    /**
     * Declared as DeferredBlock<Block> although it builds a CalciteBlocks.Slab, so get() returns
     * only the Block type.
     */
    public static final DeferredBlock<Block> CALCITE_BRICK_SLAB =
            registerBlockWithItem("calcite_brick_slab",
                    () -> new CalciteBlocks.Slab(CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Stairs> CALCITE_BRICK_STAIRS =
            registerBlockWithItem("calcite_brick_stairs",
                    () -> new CalciteBlocks.Stairs(CALCITE_BRICKS.get().defaultBlockState(), CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Wall> CALCITE_BRICK_WALL =
            registerBlockWithItem("calcite_brick_wall",
                    () -> new CalciteBlocks.Wall(CalciteBlocks.props()));

    // Polished set shares props
    public static final DeferredBlock<Block> POLISHED_CALCITE =
            registerBlockWithItem("polished_calcite",
                    () -> new CalciteBlocks.Polished(CalciteBlocks.props()));

    /**
     * Polished slab and stairs; the stairs take POLISHED_CALCITE, declared just above, as their
     * parent.
     */
    public static final DeferredBlock<CalciteBlocks.Slab> POLISHED_CALCITE_SLAB =
            registerBlockWithItem("polished_calcite_slab",
                    () -> new CalciteBlocks.Slab(CalciteBlocks.props()));

    public static final DeferredBlock<CalciteBlocks.Stairs> POLISHED_CALCITE_STAIRS =
            registerBlockWithItem("polished_calcite_stairs",
                    () -> new CalciteBlocks.Stairs(POLISHED_CALCITE.get().defaultBlockState(), CalciteBlocks.props()));

    /**
     * Granite set from GraniteBlocks; GRANITE_BRICKS is the stairs' parent and must come before
     * GRANITE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> GRANITE_BRICKS =
            registerBlockWithItem("granite_bricks",
                    () -> new GraniteBlocks.Bricks(GraniteBlocks.props()));

    public static final DeferredBlock<Block> CHISELED_GRANITE_BRICKS =
            registerBlockWithItem("chiseled_granite_bricks",
                    () -> new GraniteBlocks.ChiseledBricks(GraniteBlocks.props()));

    public static final DeferredBlock<GraniteBlocks.Pillar> GRANITE_PILLAR =
            registerBlockWithItem("granite_pillar",
                    () -> new GraniteBlocks.Pillar(GraniteBlocks.props()));

    public static final DeferredBlock<GraniteBlocks.Slab> GRANITE_BRICK_SLAB =
            registerBlockWithItem("granite_brick_slab",
                    () -> new GraniteBlocks.Slab(GraniteBlocks.props()));

    public static final DeferredBlock<GraniteBlocks.Stairs> GRANITE_BRICK_STAIRS =
            registerBlockWithItem("granite_brick_stairs",
                    () -> new GraniteBlocks.Stairs(GRANITE_BRICKS.get().defaultBlockState(), GraniteBlocks.props()));

    public static final DeferredBlock<GraniteBlocks.Wall> GRANITE_BRICK_WALL =
            registerBlockWithItem("granite_brick_wall",
                    () -> new GraniteBlocks.Wall(GraniteBlocks.props()));

    // Cobblestone Bricks
    public static final DeferredBlock<Block> COBBLESTONE_BRICKS =
            registerBlockWithItem("cobblestone_bricks",
                    () -> new CobbleBlocks.Bricks(CobbleBlocks.props()));

    /**
     * The cobblestone brick slab, stairs and wall use CobbleBlocks classes. The mossy set below
     * reuses the same classes and props, so only the registry names tell the two sets apart.
     */
    public static final DeferredBlock<CobbleBlocks.Slab> COBBLESTONE_BRICK_SLAB =
            registerBlockWithItem("cobblestone_brick_slab",
                    () -> new CobbleBlocks.Slab(CobbleBlocks.props()));

    public static final DeferredBlock<CobbleBlocks.Stairs> COBBLESTONE_BRICK_STAIRS =
            registerBlockWithItem("cobblestone_brick_stairs",
                    () -> new CobbleBlocks.Stairs(
                            COBBLESTONE_BRICKS.get().defaultBlockState(), CobbleBlocks.props()));

    public static final DeferredBlock<CobbleBlocks.Wall> COBBLESTONE_BRICK_WALL =
            registerBlockWithItem("cobblestone_brick_wall",
                    () -> new CobbleBlocks.Wall(CobbleBlocks.props()));

    // Mossy Cobblestone Bricks
    public static final DeferredBlock<Block> MOSSY_COBBLESTONE_BRICKS =
            registerBlockWithItem("mossy_cobblestone_bricks",
                    () -> new CobbleBlocks.Bricks(CobbleBlocks.props()));

    public static final DeferredBlock<CobbleBlocks.Slab> MOSSY_COBBLESTONE_BRICK_SLAB =
            registerBlockWithItem("mossy_cobblestone_brick_slab",
                    () -> new CobbleBlocks.Slab(CobbleBlocks.props()));

    /**
     * Its parent state is the mossy bricks, not the plain cobblestone bricks.
     */
    public static final DeferredBlock<CobbleBlocks.Stairs> MOSSY_COBBLESTONE_BRICK_STAIRS =
            registerBlockWithItem("mossy_cobblestone_brick_stairs",
                    () -> new CobbleBlocks.Stairs(
                            MOSSY_COBBLESTONE_BRICKS.get().defaultBlockState(), CobbleBlocks.props()));

    public static final DeferredBlock<CobbleBlocks.Wall> MOSSY_COBBLESTONE_BRICK_WALL =
            registerBlockWithItem("mossy_cobblestone_brick_wall",
                    () -> new CobbleBlocks.Wall(CobbleBlocks.props()));

    /**
     * Diorite set. Among these, declaration order matters only for DIORITE_BRICKS, the one block
     * the stairs read while being built.
     */
    public static final DeferredBlock<Block> DIORITE_BRICKS =
            registerBlockWithItem("diorite_bricks",
                    () -> new DioriteBlocks.Bricks(DioriteBlocks.props()));

    public static final DeferredBlock<DioriteBlocks.Slab> DIORITE_BRICK_SLAB =
            registerBlockWithItem("diorite_brick_slab",
                    () -> new DioriteBlocks.Slab(DioriteBlocks.props()));

    public static final DeferredBlock<DioriteBlocks.Stairs> DIORITE_BRICK_STAIRS =
            registerBlockWithItem("diorite_brick_stairs",
                    () -> new DioriteBlocks.Stairs(DIORITE_BRICKS.get().defaultBlockState(), DioriteBlocks.props()));

    public static final DeferredBlock<DioriteBlocks.Wall> DIORITE_BRICK_WALL =
            registerBlockWithItem("diorite_brick_wall",
                    () -> new DioriteBlocks.Wall(DioriteBlocks.props()));

    public static final DeferredBlock<Block> CHISELED_DIORITE_BRICKS =
            registerBlockWithItem("chiseled_diorite_bricks",
                    () -> new DioriteBlocks.ChiseledBricks(DioriteBlocks.props()));

    /**
     * Held as DeferredBlock<Block>, unlike GRANITE_PILLAR, which keeps its concrete type.
     */
    public static final DeferredBlock<Block> DIORITE_PILLAR =
            registerBlockWithItem("diorite_pillar",
                    () -> new DioriteBlocks.Pillar(DioriteBlocks.props()));

    // Dripstone Blocks; the stairs use the vanilla dripstone block as parent state

    public static final DeferredBlock<Block> DRIPSTONE_BLOCK_SLAB =
            registerBlockWithItem("dripstone_block_slab",
                    () -> new DripstoneBlocks.Slab(DripstoneBlocks.props()));

    /**
     * Vanilla Blocks.DRIPSTONE_BLOCK is already available when this supplier runs, so no
     * declaration order applies to this parent.
     */
    public static final DeferredBlock<Block> DRIPSTONE_BLOCK_STAIRS =
            registerBlockWithItem("dripstone_block_stairs",
                    () -> new DripstoneBlocks.Stairs(Blocks.DRIPSTONE_BLOCK.defaultBlockState(), DripstoneBlocks.props()));

    public static final DeferredBlock<Block> DRIPSTONE_BLOCK_WALL =
            registerBlockWithItem("dripstone_block_wall",
                    () -> new DripstoneBlocks.Wall(DripstoneBlocks.props()));


    /**
     * Parent for DRIPSTONE_BRICK_STAIRS below.
     */
    public static final DeferredBlock<Block> DRIPSTONE_BRICKS =
            registerBlockWithItem("dripstone_bricks",
                    () -> new DripstoneBlocks.Bricks(DripstoneBlocks.props()));

    public static final DeferredBlock<Block> DRIPSTONE_BRICK_SLAB =
            registerBlockWithItem("dripstone_brick_slab",
                    () -> new DripstoneBlocks.Slab(DripstoneBlocks.props()));

    /**
     * Its parent is this set's own DRIPSTONE_BRICKS, declared just above.
     */
    public static final DeferredBlock<Block> DRIPSTONE_BRICK_STAIRS =
            registerBlockWithItem("dripstone_brick_stairs",
                    () -> new DripstoneBlocks.Stairs(DRIPSTONE_BRICKS.get().defaultBlockState(), DripstoneBlocks.props()));

    public static final DeferredBlock<Block> DRIPSTONE_BRICK_WALL =
            registerBlockWithItem("dripstone_brick_wall",
                    () -> new DripstoneBlocks.Wall(DripstoneBlocks.props()));

    public static final DeferredBlock<Block> CHISELED_DRIPSTONE_BRICKS =
            registerBlockWithItem("chiseled_dripstone_bricks",
                    () -> new DripstoneBlocks.ChiseledBricks(DripstoneBlocks.props()));

    public static final DeferredBlock<Block> DRIPSTONE_PILLAR =
            registerBlockWithItem("dripstone_pillar",
                    () -> new DripstoneBlocks.Pillar(DripstoneBlocks.props()));

    // Polished Dripstone set
    public static final DeferredBlock<Block> POLISHED_DRIPSTONE =
            registerBlockWithItem("polished_dripstone",
                    () -> new DripstoneBlocks.Polished(DripstoneBlocks.props()));

    public static final DeferredBlock<DripstoneBlocks.Slab> POLISHED_DRIPSTONE_SLAB =
            registerBlockWithItem("polished_dripstone_slab",
                    () -> new DripstoneBlocks.Slab(DripstoneBlocks.props()));

    /**
     * Takes the vanilla dripstone block as its parent state, the same as DRIPSTONE_BLOCK_STAIRS.
     */
    public static final DeferredBlock<DripstoneBlocks.Stairs> POLISHED_DRIPSTONE_STAIRS =
            registerBlockWithItem("polished_dripstone_stairs",
                    () -> new DripstoneBlocks.Stairs(Blocks.DRIPSTONE_BLOCK.defaultBlockState(), DripstoneBlocks.props()));

    /**
     * Mud pieces come from MudBlocks with shared props. None of them reads another block's state,
     * so their order here is free.
     */
    public static final DeferredBlock<MudBlocks.CarvedBricks> CARVED_MUD_BRICKS =
            registerBlockWithItem("carved_mud_bricks",
                    () -> new MudBlocks.CarvedBricks(MudBlocks.props()));

    public static final DeferredBlock<MudBlocks.Pillar> MUD_PILLAR =
            registerBlockWithItem("mud_pillar",
                    () -> new MudBlocks.Pillar(MudBlocks.props()));

    public static final DeferredBlock<MudBlocks.Lattice> MUD_BRICK_LATTICE =
            registerBlockWithItem("mud_brick_lattice",
                    () -> new MudBlocks.Lattice(MudBlocks.props()));

    /**
     * The cut vine has no collision, breaks at strength 0.2 and does not occlude. Its default
     * state is the starting point that onRightClickBlock fills with the sheared vine's sides.
     */
    public static final DeferredBlock<CutVineBlock> CUT_VINE =
            registerBlockWithItem("cut_vine", () -> new CutVineBlock(
                    BlockBehaviour.Properties.of()
                            .noCollission()
                            .strength(0.2f)
                            .noOcclusion()
                            .sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    /**
     * Each hedge gets an identical, separately built Properties object: strength 0.2, no occlusion
     * and grass sounds. Unlike the cut vine, hedges keep collision.
     */
    public static final DeferredBlock<HedgeBlock> OAK_HEDGE =
            registerBlockWithItem("oak_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> SPRUCE_HEDGE =
            registerBlockWithItem("spruce_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> BIRCH_HEDGE =
            registerBlockWithItem("birch_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> JUNGLE_HEDGE =
            registerBlockWithItem("jungle_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> ACACIA_HEDGE =
            registerBlockWithItem("acacia_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> DARK_OAK_HEDGE =
            registerBlockWithItem("dark_oak_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> CHERRY_HEDGE =
            registerBlockWithItem("cherry_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));

    public static final DeferredBlock<HedgeBlock> MANGROVE_HEDGE =
            registerBlockWithItem("mangrove_hedge", () -> new HedgeBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.of()
                            .strength(0.2f).noOcclusion().sound(net.minecraft.world.level.block.SoundType.GRASS)
            ));





    /**
     * Registers the block and a plain BlockItem under the same name and returns the block handle.
     * The item supplier calls toReturn.get(), and that works only because NeoForge runs block
     * registration before item registration; calling get() eagerly, outside the lambda, would fail
     * because the block does not exist yet. Default Item.Properties give a normal stack of 64.
     */
    private static <T extends Block> DeferredBlock<T> registerBlockWithItem(String name, Supplier<T> block) {
        // Names are not checked here; registering the same name twice makes the deferred register
        // reject the duplicate.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * The tab is built at registration. Its title comes from a translation key, and the icon
     * supplier resolves FRAMED_GLASS only when it is called later, after blocks and items exist.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAZONS_TAB =
            CREATIVE_MODE_TABS.register("mazons_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.mazonsquarks.main"))
                    .icon(() -> new ItemStack(FRAMED_GLASS.get()))
                    .displayItems((params, output) -> {
                        // Items appear in the exact order of these accept calls, so reordering
                        // lines reorders the tab. Passing a block works because accept takes an
                        // ItemLike and uses the block's item, which registerBlockWithItem created.
                        output.accept(FRAMED_GLASS.get());
                        // Walks DyeColor in enum order; get(color) always finds an entry, because
                        // the static block registered every colour.
                        for (DyeColor color : DyeColor.values()) {
                            output.accept(COLORED_FRAMED_GLASS.get(color).get());
                        }
                        output.accept(FRAMED_GLASS_PANE.get());
                        for (DyeColor color : DyeColor.values()) {
                            output.accept(COLORED_FRAMED_GLASS_PANES.get(color).get());
                        }
                        // Ladders go only into this tab; onBuildCreativeTabs does not add them to
                        // Building Blocks.
                        output.accept(ACACIA_LADDER.get());
                        output.accept(BAMBOO_LADDER.get());
                        output.accept(BIRCH_LADDER.get());
                        output.accept(CHERRY_LADDER.get());
                        output.accept(CRIMSON_LADDER.get());
                        output.accept(DARK_OAK_LADDER.get());
                        output.accept(IRON_LADDER.get());
                        output.accept(JUNGLE_LADDER.get());
                        output.accept(MANGROVE_LADDER.get());
                        output.accept(SPRUCE_LADDER.get());
                        output.accept(WARPED_LADDER.get());
                        // Two accepts per line here; order still runs left to right, with dark oak
                        // placed last after warped.
                        output.accept(ACACIA_BOOKSHELF.get()); output.accept(BAMBOO_BOOKSHELF.get());
                        output.accept(BIRCH_BOOKSHELF.get()); output.accept(CHERRY_BOOKSHELF.get());
                        output.accept(CRIMSON_BOOKSHELF.get()); output.accept(JUNGLE_BOOKSHELF.get());
                        output.accept(MANGROVE_BOOKSHELF.get()); output.accept(SPRUCE_BOOKSHELF.get());
                        output.accept(WARPED_BOOKSHELF.get());
                        output.accept(DARK_OAK_BOOKSHELF.get());
                        // Thatch, like the ladders, appears only in this tab.
                        output.accept(THATCH.get());
                        output.accept(THATCH_SLAB.get());
                        output.accept(THATCH_STAIRS.get());
                        output.accept(ANDESITE_BRICKS.get());
                        output.accept(CHISELED_ANDESITE_BRICKS.get());
                        output.accept(ANDESITE_PILLAR.get());
                        output.accept(ANDESITE_BRICK_SLAB.get());
                        output.accept(ANDESITE_BRICK_STAIRS.get());
                        output.accept(ANDESITE_BRICK_WALL.get());
                        // The calcite order here differs from the declaration order: the plain
                        // slab, stairs, wall and pillar come before CALCITE_BRICKS.
                        output.accept(CALCITE_SLAB.get());
                        output.accept(CALCITE_STAIRS.get());
                        output.accept(CALCITE_WALL.get());
                        output.accept(CALCITE_PILLAR.get());
                        output.accept(CALCITE_BRICKS.get());
                        output.accept(CALCITE_BRICK_SLAB.get());
                        output.accept(CALCITE_BRICK_STAIRS.get());
                        output.accept(CALCITE_BRICK_WALL.get());
                        // Chiseled before polished
                        output.accept(CHISELED_CALCITE_BRICKS.get());
                        output.accept(POLISHED_CALCITE.get());
                        output.accept(POLISHED_CALCITE_SLAB.get());
                        output.accept(POLISHED_CALCITE_STAIRS.get());
                        output.accept(GRANITE_BRICKS.get());
                        output.accept(GRANITE_BRICK_SLAB.get());
                        output.accept(GRANITE_BRICK_STAIRS.get());
                        output.accept(GRANITE_BRICK_WALL.get());
                        output.accept(CHISELED_GRANITE_BRICKS.get());
                        output.accept(GRANITE_PILLAR.get());
                        output.accept(COBBLESTONE_BRICKS.get());
                        output.accept(COBBLESTONE_BRICK_SLAB.get());
                        output.accept(COBBLESTONE_BRICK_STAIRS.get());
                        output.accept(COBBLESTONE_BRICK_WALL.get());
                        output.accept(MOSSY_COBBLESTONE_BRICKS.get());
                        output.accept(MOSSY_COBBLESTONE_BRICK_SLAB.get());
                        output.accept(MOSSY_COBBLESTONE_BRICK_STAIRS.get());
                        output.accept(MOSSY_COBBLESTONE_BRICK_WALL.get());
                        output.accept(DIORITE_BRICKS.get());
                        output.accept(DIORITE_BRICK_SLAB.get());
                        output.accept(DIORITE_BRICK_STAIRS.get());
                        output.accept(DIORITE_BRICK_WALL.get());
                        output.accept(CHISELED_DIORITE_BRICKS.get());
                        output.accept(DIORITE_PILLAR.get());
                        // Dripstone Blocks variants
                        output.accept(DRIPSTONE_BLOCK_SLAB.get());
                        output.accept(DRIPSTONE_BLOCK_STAIRS.get());
                        output.accept(DRIPSTONE_BLOCK_WALL.get());

                        // Dripstone Bricks set
                        output.accept(DRIPSTONE_BRICKS.get());
                        output.accept(DRIPSTONE_BRICK_SLAB.get());
                        output.accept(DRIPSTONE_BRICK_STAIRS.get());
                        output.accept(DRIPSTONE_BRICK_WALL.get());
                        output.accept(CHISELED_DRIPSTONE_BRICKS.get());

                        // Pillar
                        output.accept(DRIPSTONE_PILLAR.get());

                        // Polished set (after pillar)
                        output.accept(POLISHED_DRIPSTONE.get());
                        output.accept(POLISHED_DRIPSTONE_SLAB.get());
                        output.accept(POLISHED_DRIPSTONE_STAIRS.get());
                        output.accept(CARVED_MUD_BRICKS.get());
                        output.accept(MUD_BRICK_LATTICE.get());
                        output.accept(MUD_PILLAR.get());
                        // The cut vine item can be taken straight from this tab, besides being
                        // produced by shearing a vine in onRightClickBlock.
                        output.accept(CUT_VINE.get());
                        output.accept(OAK_HEDGE.get());
                        output.accept(SPRUCE_HEDGE.get());
                        output.accept(BIRCH_HEDGE.get());
                        output.accept(JUNGLE_HEDGE.get());
                        output.accept(ACACIA_HEDGE.get());
                        output.accept(DARK_OAK_HEDGE.get());
                        output.accept(CHERRY_HEDGE.get());
                        output.accept(MANGROVE_HEDGE.get());

                    })
                    .build()
            );


    /**
     * Runs once, when the loader creates the mod instance with its mod event bus and container.
     */
    public MazonsQuarks(IEventBus modEventBus, ModContainer modContainer) {
        // commonSetup and onBuildCreativeTabs carry no SubscribeEvent annotation, so they are
        // added by method reference on the mod bus, where their lifecycle and tab events are
        // posted.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onBuildCreativeTabs);              // vanilla lists
        // Attaching the three registers is what makes every static supplier run; without these
        // calls no DeferredBlock would be bound and each get() would fail.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);                        // mod tab
        // Registers this instance's SubscribeEvent methods, the server-start log and the two
        // right-click handlers, on the game bus.
        NeoForge.EVENT_BUS.register(this);
        // Registers Config.SPEC as the common config; onRightClickItem reads
        // Config.ENABLE_PORTABLE_SHULKER each time it runs.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Listener for the common setup event; it only logs.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Ellory’s Quarks: Common Setup Complete");
    }

    /**
     * Game-bus listener that only logs when a server begins starting.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Ellory’s Quarks: Server Starting");
    }

    /**
     * Opens PortableShulkerMenu for a shulker box held in the main hand when it is used.
     */
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Checked first, so with the feature disabled nothing else runs, on either side.
        if (!Config.ENABLE_PORTABLE_SHULKER.get()) return;
        // Server side only
        Level level = event.getLevel();
        var player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // The server opens the menu; client-side events return here without cancelling.
        if (level.isClientSide()) return;
        // RightClickItem fires separately for each hand, and only the main-hand event is handled,
        // so a shulker box in the off hand never opens the menu.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;   // ignore offhand
        if (stack.isEmpty()) return;

        // Check it's a BlockItem with a Block tagged as shulker box
        if (!(stack.getItem() instanceof net.minecraft.world.item.BlockItem blockItem)) return;
        // Tests the block against the shulker box tag through its built-in registry holder, so any
        // block in that tag counts, including the dyed boxes.
        if (!blockItem.getBlock().builtInRegistryHolder().is(BlockTags.SHULKER_BOXES)) return;

        // Open portable GUI
        if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
            // Cancelling with CONSUME ends the use here, so the item's normal use does not run
            // after the menu opens.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.CONSUME);
            // The provider receives the held stack itself, not a copy made here.
            sp.openMenu(new PortableShulkerMenu.Provider(stack));
        }
    }

    /**
     * Replaces a sheared vanilla vine in place with CUT_VINE, keeps every side it was attached to,
     * and costs the shears one durability point. Shears in either hand work, because the event
     * fires per hand and the slot charged matches the hand used.
     */
    @SubscribeEvent
    public void onRightClickBlock(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        // Server only; clients see the change through the block update that setBlock sends.
        if (level.isClientSide()) return;

        var player = event.getEntity();
        var held = event.getItemStack();
        // Matches the vanilla shears item exactly, so other shearing tools are not recognised.
        if (!held.is(Items.SHEARS)) return;

        var pos = event.getPos();
        var state = level.getBlockState(pos);
        // Only the vanilla vine block is converted; a cut vine is left to its normal handling.
        if (!state.is(Blocks.VINE)) return;

        // Build new cut-vine state carrying all active sides
        var newState = MazonsQuarks.CUT_VINE.get().defaultBlockState();
        // PROPERTY_BY_DIRECTION maps up and the four horizontal directions to boolean side
        // properties. Each one is copied only when both the vine and the cut vine have it, so a
        // side missing from either keeps the cut vine's default. Example: a vine attached north
        // and up gives a cut vine with north and up true and the other sides at their defaults.
        for (var entry : VineBlock.PROPERTY_BY_DIRECTION.entrySet()) {
            var prop = entry.getValue();
            if (state.hasProperty(prop) && newState.hasProperty(prop)) {
                // setValue returns a new immutable state, so the result is reassigned on each
                // pass.
                newState = newState.setValue(prop, state.getValue(prop));
            }
        }

        // If no sides are set, leave the vine as it is
        boolean anyFace = false;
        // Reads each side of the copied state. If every side is false, the method returns before
        // any change: the vine stays, the shears take no damage and the event is not cancelled.
        for (var prop : VineBlock.PROPERTY_BY_DIRECTION.values()) {
            if (newState.getValue(prop)) { anyFace = true; break; }
        }
        if (!anyFace) return;

        // UPDATE_ALL both notifies neighbours and sends the change to clients.
        level.setBlock(pos, newState, Block.UPDATE_ALL);
        // Takes one durability point from the stack in the hand that was used; hurtAndBreak also
        // breaks the shears when they run out.
        held.hurtAndBreak(1, player, event.getHand() == InteractionHand.MAIN_HAND
                ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);

        // Shear sound feedback
        level.playSound(null, pos, SoundEvents.SHEEP_SHEAR,
                net.minecraft.sounds.SoundSource.BLOCKS, 1f, 1f);

        // Cancelling stops the vine's own interaction and any further item use for this click;
        // sidedSuccess(false) gives CONSUME, the server-side success result.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(false));
    }




    // Also list the blocks in the vanilla Building Blocks tab
    private void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // This listener receives the event for every tab, but only Building Blocks gets entries.
        // They are the same blocks as MAZONS_TAB, in the same order, without the ladders and
        // thatch.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            // event.accept takes the block and adds its item, which relies on
            // registerBlockWithItem having paired each block with a BlockItem.
            event.accept(FRAMED_GLASS.get());
            // The same colour walk as in the mod tab; each colour key is present.
            for (DyeColor color : DyeColor.values()) {
                event.accept(COLORED_FRAMED_GLASS.get(color).get());
            }
            event.accept(FRAMED_GLASS_PANE.get());
            for (DyeColor color : DyeColor.values()) {
                event.accept(COLORED_FRAMED_GLASS_PANES.get(color).get());
            }
            event.accept(ACACIA_BOOKSHELF.get()); event.accept(BAMBOO_BOOKSHELF.get());
            event.accept(BIRCH_BOOKSHELF.get()); event.accept(CHERRY_BOOKSHELF.get());
            event.accept(CRIMSON_BOOKSHELF.get()); event.accept(JUNGLE_BOOKSHELF.get());
            event.accept(MANGROVE_BOOKSHELF.get()); event.accept(SPRUCE_BOOKSHELF.get());
            event.accept(WARPED_BOOKSHELF.get());
            event.accept(DARK_OAK_BOOKSHELF.get());
            event.accept(ANDESITE_BRICKS.get());
            event.accept(CHISELED_ANDESITE_BRICKS.get());
            event.accept(ANDESITE_PILLAR.get());
            event.accept(ANDESITE_BRICK_SLAB.get());
            event.accept(ANDESITE_BRICK_STAIRS.get());
            event.accept(ANDESITE_BRICK_WALL.get());
            event.accept(CALCITE_SLAB.get());
            event.accept(CALCITE_STAIRS.get());
            event.accept(CALCITE_WALL.get());
            event.accept(CALCITE_PILLAR.get());
            event.accept(CALCITE_BRICKS.get());
            event.accept(CALCITE_BRICK_SLAB.get());
            event.accept(CALCITE_BRICK_STAIRS.get());
            event.accept(CALCITE_BRICK_WALL.get());
            event.accept(CHISELED_CALCITE_BRICKS.get());
            event.accept(POLISHED_CALCITE.get());
            event.accept(POLISHED_CALCITE_SLAB.get());
            event.accept(POLISHED_CALCITE_STAIRS.get());
            event.accept(GRANITE_BRICKS.get());
            event.accept(GRANITE_BRICK_SLAB.get());
            event.accept(GRANITE_BRICK_STAIRS.get());
            event.accept(GRANITE_BRICK_WALL.get());
            event.accept(CHISELED_GRANITE_BRICKS.get());
            event.accept(GRANITE_PILLAR.get());
            event.accept(COBBLESTONE_BRICKS.get());
            event.accept(COBBLESTONE_BRICK_SLAB.get());
            event.accept(COBBLESTONE_BRICK_STAIRS.get());
            event.accept(COBBLESTONE_BRICK_WALL.get());
            event.accept(MOSSY_COBBLESTONE_BRICKS.get());
            event.accept(MOSSY_COBBLESTONE_BRICK_SLAB.get());
            event.accept(MOSSY_COBBLESTONE_BRICK_STAIRS.get());
            event.accept(MOSSY_COBBLESTONE_BRICK_WALL.get());
            event.accept(DIORITE_BRICKS.get());
            event.accept(DIORITE_BRICK_SLAB.get());
            event.accept(DIORITE_BRICK_STAIRS.get());
            event.accept(DIORITE_BRICK_WALL.get());
            event.accept(CHISELED_DIORITE_BRICKS.get());
            event.accept(DIORITE_PILLAR.get());
            // Dripstone Blocks variants
            event.accept(DRIPSTONE_BLOCK_SLAB.get());
            event.accept(DRIPSTONE_BLOCK_STAIRS.get());
            event.accept(DRIPSTONE_BLOCK_WALL.get());

            // Dripstone Bricks set
            event.accept(DRIPSTONE_BRICKS.get());
            event.accept(DRIPSTONE_BRICK_SLAB.get());
            event.accept(DRIPSTONE_BRICK_STAIRS.get());
            event.accept(DRIPSTONE_BRICK_WALL.get());
            event.accept(CHISELED_DRIPSTONE_BRICKS.get());

            // Pillar
            event.accept(DRIPSTONE_PILLAR.get());

            // Polished set (after pillar)
            event.accept(POLISHED_DRIPSTONE.get());
            event.accept(POLISHED_DRIPSTONE_SLAB.get());
            event.accept(POLISHED_DRIPSTONE_STAIRS.get());
            event.accept(CARVED_MUD_BRICKS.get());
            event.accept(MUD_BRICK_LATTICE.get());
            event.accept(MUD_PILLAR.get());
            // The cut vine and the eight hedges close the list, matching the end of MAZONS_TAB.
            event.accept(CUT_VINE.get());
            event.accept(OAK_HEDGE.get());
            event.accept(SPRUCE_HEDGE.get());
            event.accept(BIRCH_HEDGE.get());
            event.accept(JUNGLE_HEDGE.get());
            event.accept(ACACIA_HEDGE.get());
            event.accept(DARK_OAK_HEDGE.get());
            event.accept(CHERRY_HEDGE.get());
            event.accept(MANGROVE_HEDGE.get());


        }
    }
}
