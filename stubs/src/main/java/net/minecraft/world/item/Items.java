// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod and its runs name, with their vanilla values. */
public final class Items {
    /**
     * Registers the listed vanilla items in static field order and puts each into only the tags
     * passed to register, whereas Minecraft fills item tags from data packs.
     */
    public static final Item AIR = airItem();
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item LADDER = block(Blocks.LADDER);
    public static final Item VINE = block(Blocks.VINE);
    public static final Item OAK_DOOR = block(Blocks.OAK_DOOR);
    public static final Item IRON_DOOR = block(Blocks.IRON_DOOR);
    public static final Item CACTUS = block(Blocks.CACTUS);
    public static final Item SUGAR_CANE = block(Blocks.SUGAR_CANE);
    public static final Item SHORT_GRASS = block(Blocks.SHORT_GRASS);
    public static final Item FERN = block(Blocks.FERN);
    public static final Item DANDELION = block(Blocks.DANDELION);
    public static final Item POPPY = block(Blocks.POPPY);
    public static final Item SHULKER_BOX = shulkerBox(Blocks.SHULKER_BOX);
    public static final Item RED_SHULKER_BOX = shulkerBox(Blocks.RED_SHULKER_BOX);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.WHEAT, new Item.Properties()));
    public static final Item NETHER_WART = register("nether_wart", new ItemNameBlockItem(Blocks.NETHER_WART, new Item.Properties()));
    public static final Item COCOA_BEANS = register("cocoa_beans", new ItemNameBlockItem(Blocks.COCOA, new Item.Properties()));
    public static final Item WHEAT = plain("wheat");
    public static final Item APPLE = plain("apple");
    public static final Item TORCH = plain("torch");
    public static final Item IRON_INGOT = plain("iron_ingot");
    public static final Item COOKED_BEEF = register("cooked_beef", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.8f).build())));
    /**
     * No rarity is set here, unlike Minecraft's golden apple, which is rare.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2f).alwaysEdible()
                    .effect(() -> new MobEffectInstance(MobEffects.REGENERATION, 100, 1), 1f)
                    .effect(() -> new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0), 1f).build())));
    /**
     * Only the stack size is set here; Minecraft also gives the book empty stored enchantments, a
     * glint override and uncommon rarity.
     */
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1)));
    public static final Item FILLED_MAP = register("filled_map", new MapItem(new Item.Properties()));
    /**
     * Shears, bow, crossbow, trident, shield, elytra, fishing rod and mace are plain Items here,
     * without the behaviour or extra components of Minecraft's own classes for them.
     */
    public static final Item SHEARS = durable("shears", 238, ItemTags.MINING_ENCHANTABLE);
    public static final Item BOW = durable("bow", 384);
    public static final Item CROSSBOW = durable("crossbow", 465);
    public static final Item TRIDENT = durable("trident", 250);
    public static final Item SHIELD = durable("shield", 336);
    public static final Item ELYTRA = durable("elytra", 432);
    public static final Item FISHING_ROD = durable("fishing_rod", 64);
    public static final Item MACE = durable("mace", 500);
    /**
     * These hoes, the axe, the pickaxe and the shovel carry no attribute modifiers, whereas
     * Minecraft gives each of them attack damage and attack speed.
     */
    public static final Item WOODEN_HOE = register("wooden_hoe", new HoeItem(Tiers.WOOD, new Item.Properties()), ItemTags.HOES, ItemTags.MINING_ENCHANTABLE);
    public static final Item IRON_HOE = register("iron_hoe", new HoeItem(Tiers.IRON, new Item.Properties()), ItemTags.HOES, ItemTags.MINING_ENCHANTABLE);
    public static final Item DIAMOND_HOE = register("diamond_hoe", new HoeItem(Tiers.DIAMOND, new Item.Properties()), ItemTags.HOES, ItemTags.MINING_ENCHANTABLE);
    public static final Item NETHERITE_HOE = register("netherite_hoe", new HoeItem(Tiers.NETHERITE, new Item.Properties()), ItemTags.HOES, ItemTags.MINING_ENCHANTABLE);
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(Tiers.DIAMOND,
            new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 3, -2.4f))), ItemTags.SWORDS,
            ItemTags.SWORD_ENCHANTABLE, ItemTags.SHARP_WEAPON_ENCHANTABLE);
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(Tiers.DIAMOND, new Item.Properties()), ItemTags.AXES,
            ItemTags.SHARP_WEAPON_ENCHANTABLE, ItemTags.MINING_ENCHANTABLE);
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, new Item.Properties()), ItemTags.PICKAXES, ItemTags.MINING_ENCHANTABLE);
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new ShovelItem(Tiers.DIAMOND, new Item.Properties()), ItemTags.SHOVELS, ItemTags.MINING_ENCHANTABLE);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", ArmorItem.Type.HELMET, 33, 3, 2);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", ArmorItem.Type.CHESTPLATE, 33, 8, 2);
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", ArmorItem.Type.LEGGINGS, 33, 6, 2);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", ArmorItem.Type.BOOTS, 33, 3, 2);

    private Items() {}

    private static Item airItem() {
        Item air = register("air", new Item(new Item.Properties()));
        Item.BY_BLOCK.put(Blocks.AIR, air);
        return air;
    }

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item shulkerBox(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties().stacksTo(1)));
    }

    private static Item plain(String id) { return register(id, new Item(new Item.Properties())); }
    @SafeVarargs
    private static Item durable(String id, int uses, TagKey<Item>... tags) { return register(id, new Item(new Item.Properties().durability(uses)), tags); }

    /** Armour points and toughness for the piece's slot; durability is the type's base times the material's multiplier. */
    private static Item armor(String id, ArmorItem.Type type, int multiplier, int defense, float toughness) {
        EquipmentSlotGroup group = switch (type) {
            case HELMET -> EquipmentSlotGroup.HEAD; case CHESTPLATE -> EquipmentSlotGroup.CHEST;
            case LEGGINGS -> EquipmentSlotGroup.LEGS; case BOOTS -> EquipmentSlotGroup.FEET;
        };
        ResourceLocation mid = ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase(java.util.Locale.ROOT));
        ItemAttributeModifiers.Builder mods = ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(mid, defense, AttributeModifier.Operation.ADD_VALUE), group);
        if (toughness > 0) mods.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(mid, toughness, AttributeModifier.Operation.ADD_VALUE), group);
        return register(id, new ArmorItem(type, new Item.Properties().durability(type.getDurability(multiplier)).attributes(mods.build())), ItemTags.ARMOR_ENCHANTABLE);
    }

    @SafeVarargs
    private static Item register(String id, Item item, TagKey<Item>... tags) {
        Registry.register(BuiltInRegistries.ITEM, id, item);
        for (TagKey<Item> t : tags) t.addBuiltIn(ResourceLocation.withDefaultNamespace(id));
        return item;
    }
}
