/*
 * Client-only setup that wires the mod's rendering and UI pieces into the game. The constructor
 * registers a config screen factory. The three mod-bus handlers below then do the rest: client
 * setup adds game-bus listeners for the HUD, reacharound and chest search, and queues render-layer
 * and tint registrations. Tooltip registration pairs each tooltip data class with its client
 * renderer, and renderer registration swaps vanilla entity renderers for subclasses that choose
 * variant textures. No state is kept; every method only registers things.
 */
package com.oblenex.quarks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * With dist set to CLIENT, this entry point is only constructed on a physical client, so the
 * client classes it references are never loaded on a dedicated server.
 */
@Mod(value = "mazonsquarks", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MazonsQuarksClient {

	public MazonsQuarksClient(ModContainer container) {
		// Lets the mods list open NeoForge's generated configuration screen for this mod's
		// registered configs.
		container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
	}

	/**
	 * This class is subscribed to the mod bus, so game-bus events such as GUI rendering, ticks and
	 * screen input would never reach it; those handlers are attached to NeoForge.EVENT_BUS here
	 * instead.
	 */
	@SubscribeEvent
	static void onClientSetup(FMLClientSetupEvent event) {
		NeoForge.EVENT_BUS.addListener(UsageTickerHud::onRenderGui);
		NeoForge.EVENT_BUS.addListener(ReacharoundPlacingHandler.Client::onClientTick);
		NeoForge.EVENT_BUS.addListener(ReacharoundPlacingHandler.Client::onRenderGui);
		NeoForge.EVENT_BUS.addListener(ChestSearchingHandler::onScreenInitPost);
		NeoForge.EVENT_BUS.addListener(ChestSearchingHandler::onRenderPost);
		NeoForge.EVENT_BUS.addListener(ChestSearchingHandler::onCharTyped);
		NeoForge.EVENT_BUS.addListener(ChestSearchingHandler::onKeyPressed);
		NeoForge.EVENT_BUS.addListener(ChestSearchingHandler::onMouseClicked);

		// Mod setup handlers can run in parallel, so the body is deferred to the main thread. That
		// keeps writes to the shared render-layer map and colour registries from racing with other
		// mods.
		event.enqueueWork(() -> {
			// Translucent layers blend partly transparent pixels, which glass textures need.
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.FRAMED_GLASS.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.FRAMED_GLASS_PANE.get(), RenderType.translucent());
			// Runs once per dye colour, so each of the 16 colours needs a block and a pane entry
			// in both maps.
			for (DyeColor color : DyeColor.values()) {
				ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.COLORED_FRAMED_GLASS.get(color).get(), RenderType.translucent());
				ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.COLORED_FRAMED_GLASS_PANES.get(color).get(), RenderType.translucent());
			}
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.MUD_BRICK_LATTICE.get(), RenderType.translucent());
			// Cutout drops fully transparent pixels without blending, which suits ladder and vine
			// textures with holes.
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.ACACIA_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.BAMBOO_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.BIRCH_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.CHERRY_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.CRIMSON_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.DARK_OAK_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.IRON_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.JUNGLE_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.MANGROVE_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.SPRUCE_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.WARPED_LADDER.get(), RenderType.cutout());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.CUT_VINE.get(), RenderType.cutout());
			// Hedges use the mipped cutout layer, as leaf-like textures do, so they still look
			// right at a distance.
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.OAK_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.SPRUCE_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.BIRCH_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.JUNGLE_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.ACACIA_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.DARK_OAK_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.CHERRY_HEDGE.get(), RenderType.cutoutMipped());
			ItemBlockRenderTypes.setRenderLayer(MazonsQuarks.MANGROVE_HEDGE.get(), RenderType.cutoutMipped());

			// Each hedge delegates to the vanilla colour provider of the matching leaf block at
			// the same level and position, so a hedge takes the same tint as that leaf type would
			// at that spot. The captured blockColors is the registry being written to, so the
			// lookup runs at render time against vanilla's own providers.
			BlockColors blockColors = Minecraft.getInstance().getBlockColors();
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.OAK_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.OAK_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.SPRUCE_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.SPRUCE_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.BIRCH_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.BIRCH_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.JUNGLE_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.JUNGLE_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.ACACIA_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.ACACIA_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.DARK_OAK_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.DARK_OAK_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.CHERRY_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.CHERRY_HEDGE.get()
			);
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.MANGROVE_LEAVES.defaultBlockState(), level, pos, tint),
				MazonsQuarks.MANGROVE_HEDGE.get()
			);
			// Cut vine is tinted the same way, from the vanilla vine's provider.
			blockColors.register(
				(state, level, pos, tint) -> blockColors.getColor(Blocks.VINE.defaultBlockState(), level, pos, tint),
				MazonsQuarks.CUT_VINE.get()
			);

			// An item has no world position, so null is passed for level and position. This only
			// works if the vanilla leaf and vine providers accept nulls and fall back to a colour
			// that needs no position.
			ItemColors itemColors = Minecraft.getInstance().getItemColors();
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.OAK_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.OAK_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.SPRUCE_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.SPRUCE_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.BIRCH_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.BIRCH_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.JUNGLE_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.JUNGLE_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.ACACIA_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.ACACIA_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.DARK_OAK_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.DARK_OAK_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.CHERRY_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.CHERRY_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.MANGROVE_LEAVES.defaultBlockState(), null, null, tint),
				MazonsQuarks.MANGROVE_HEDGE.get()
			);
			itemColors.register((stack, tint) -> blockColors.getColor(Blocks.VINE.defaultBlockState(), null, null, tint),
				MazonsQuarks.CUT_VINE.get()
			);

		});
	}

	/**
	 * Each call pairs a tooltip data class with the constructor of its client-side renderer. A
	 * data class with no pairing here can't be turned into something the client can draw.
	 */
	@SubscribeEvent
	static void onRegisterTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
		event.register(ShulkerPreviewTooltipComponent.class, ShulkerPreviewClientTooltipComponent::new);
		event.register(TooltipExtras.WeaponStatsTooltip.class, TooltipExtras.WeaponStatsClientComponent::new);
		event.register(TooltipExtras.AttributeStatsTooltip.class, TooltipExtras.AttributeStatsClientComponent::new);
		event.register(TooltipExtras.FoodHungerTooltip.class, TooltipExtras.FoodHungerClientComponent::new);
		event.register(TooltipExtras.MapPreviewTooltip.class, TooltipExtras.MapPreviewClientTooltipComponent::new);
		event.register(
			EnchantedBookTargetsTooltip.BookTargetsComponent.class,
			EnchantedBookTargetsTooltip.BookTargetsClientComponent::new
		);
	}

	@SubscribeEvent
	static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// If a mod with the id mixed_litter is loaded, no sheep renderer is registered here, so
		// sheep keep whichever renderer is registered elsewhere.
		if (!ModList.get().isLoaded("mixed_litter")) {
			event.registerEntityRenderer(EntityType.SHEEP, VariantSheepRenderer::new);
		}
		// Each anonymous subclass keeps the vanilla model and rendering and overrides only the
		// texture lookup. VariantAnimalTextures picks the texture per entity instance every time
		// it is drawn.
		event.registerEntityRenderer(EntityType.COW, ctx -> new CowRenderer(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Cow cow) {
				return VariantAnimalTextures.getCowTexture(cow);
			}
		});
		event.registerEntityRenderer(EntityType.PIG, ctx -> new PigRenderer(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Pig pig) {
				return VariantAnimalTextures.getPigTexture(pig);
			}
		});
		event.registerEntityRenderer(EntityType.CHICKEN, ctx -> new ChickenRenderer(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Chicken chicken) {
				return VariantAnimalTextures.getChickenTexture(chicken);
			}
		});
		event.registerEntityRenderer(EntityType.CAT, ctx -> new CatRenderer(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Cat cat) {
				return VariantAnimalTextures.getCatTexture(cat);
			}
		});
		event.registerEntityRenderer(EntityType.ZOMBIE, ctx -> new ZombieRenderer(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Zombie zombie) {
				return VariantAnimalTextures.getZombieTexture(zombie);
			}
		});
		// SkeletonRenderer is generic, so the entity type is given explicitly to match the
		// override's parameter.
		event.registerEntityRenderer(EntityType.SKELETON, ctx -> new SkeletonRenderer<Skeleton>(ctx) {
			@Override
			public ResourceLocation getTextureLocation(Skeleton skel) {
				return VariantAnimalTextures.getSkeletonTexture(skel);
			}
		});
		event.registerEntityRenderer(EntityType.SPIDER, ctx -> new SpiderRenderer(ctx) {
			public ResourceLocation getTextureLocation(Spider sp) {
				return VariantAnimalTextures.getSpiderTexture(sp);
			}
		});
	}
}
