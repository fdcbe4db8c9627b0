/*
 * Declares the mod's settings as a ModConfigSpec, built once in the static initializer, and keeps
 * each setting as a public static handle that other code reads with get(), as AutoRefillHandler
 * does with ENABLE_AUTO_REFILL. Settings are grouped into sections by push and pop, and each
 * section and value is first given a translation key. Every push is matched by a pop, and the food
 * section sits inside tooltips. Each value has a default and a comment written to the file, and
 * the numeric ones also have a range.
 */
package com.oblenex.quarks;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Assigned at the very end of the static block, after every define call and the last pop, so
     * it holds every entry declared in this class.
     */
    public static final ModConfigSpec SPEC;

    // === Ticker ===
    public static final ModConfigSpec.BooleanValue ENABLE_USAGE_TICKER;
    /**
     * Ranges from 1 to 2000 ticks with a default of 40; at 20 ticks per second that is 2 seconds
     * by default and at most 100 seconds.
     */
    public static final ModConfigSpec.IntValue USAGE_TICKER_DURATION_TICKS;
    public static final ModConfigSpec.BooleanValue ENABLE_ARMOR_TICKER;
    /**
     * Same range and default as the usage ticker duration, but stored under the armor_ticker
     * section, so the two are set independently.
     */
    public static final ModConfigSpec.IntValue ARMOR_TICKER_DURATION_TICKS;

    // === Auto Refill ===
    public static final ModConfigSpec.BooleanValue ENABLE_AUTO_REFILL;

    // === Portable Shulker Box ===
    public static final ModConfigSpec.BooleanValue ENABLE_PORTABLE_SHULKER;

    // === Tooltips ===
    public static final ModConfigSpec.BooleanValue ENABLE_ADVANCED_TOOLTIPS;
    /**
     * Stored under the file key enableShiftShulkerPreview rather than a name built from the field,
     * so the field can be renamed without changing the key in the file.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_SHULKER_SHIFT_PREVIEW;
    /**
     * Its file key is enableAltShiftShulkerPreview, and it is a separate boolean from the Shift
     * preview toggle.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_SHULKER_ALTSHIFT_PREVIEW;
    public static final ModConfigSpec.BooleanValue ENABLE_DURABILITY_TOOLTIP;
    public static final ModConfigSpec.BooleanValue SHOW_DURABILITY_PERCENT;
    public static final ModConfigSpec.BooleanValue SHOW_MAP_PREVIEW;
    /**
     * Fields are declared in a different order from the define calls below, where damage number
     * and attack speed come before armor stats; each handle is tied to its key, not to its
     * position here.
     */
    public static final ModConfigSpec.BooleanValue SHOW_ARMOR_STATS;
    public static final ModConfigSpec.BooleanValue SHOW_DAMAGE_NUMBER;
    public static final ModConfigSpec.BooleanValue SHOW_ATTACK_SPEED;
    /**
     * These two are defined inside the nested food section, so their full keys are
     * tooltips.food.showFoodEffectTooltips and tooltips.food.showFoodHungerIcons.
     */
    public static final ModConfigSpec.BooleanValue SHOW_FOOD_EFFECT_TOOLTIPS;
    public static final ModConfigSpec.BooleanValue SHOW_FOOD_HUNGER_ICONS;

    // === Reacharound ===
    public static final ModConfigSpec.BooleanValue ENABLE_REACHAROUND;

    // === Fast Ladders ===
    public static final ModConfigSpec.BooleanValue ENABLE_FAST_LADDERS;
    /**
     * A double between 1.0 and 10.0 with default 1.6; it is separate from the integer
     * LADDER_SPEED_MODIFIER, and both sit in the fast_ladders section.
     */
    public static final ModConfigSpec.DoubleValue FAST_LADDER_SPEED_MULT;
    /**
     * An integer between 0 and 10 with default 5, held under its own key independently of
     * FAST_LADDER_SPEED_MULT.
     */
    public static final ModConfigSpec.IntValue LADDER_SPEED_MODIFIER;

    // === Direction toggles ===
    public static final ModConfigSpec.BooleanValue LADDERS_ALLOW_ASCENT;
    /**
     * Both direction toggles are defined inside fast_ladders, with the file keys allowAscent and
     * allowDescent rather than names that match the fields.
     */
    public static final ModConfigSpec.BooleanValue LADDERS_ALLOW_DESCENT;

    // === Chest Search ===
    public static final ModConfigSpec.BooleanValue ENABLE_CHEST_SEARCH;
    /**
     * Stored under the key overlayAlpha in the range 0 to 255, where 0 is fully transparent and
     * 255 opaque; the default of 160 gives about 63% opacity (160 / 255 ≈ 0.63).
     */
    public static final ModConfigSpec.IntValue CHEST_SEARCH_OVERLAY_ALPHA;

    // === Farming ===
    public static final ModConfigSpec.BooleanValue ENABLE_CROP_RIGHT_CLICK;
    /**
     * Hoe harvesting and hoe area planting are separate booleans in the farming section, each with
     * its own key.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_HOE_HARVEST;
    public static final ModConfigSpec.BooleanValue ENABLE_HOE_PLANT_AOE;

    // === Mob Variants ===
    public static final ModConfigSpec.BooleanValue ENABLE_COW_VARIANTS;
    /**
     * Each mob type gets its own boolean under mob_variants, keyed as enable followed by the mob
     * name and Variants, so one type can be turned off on its own.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_PIG_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_CHICKEN_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_SHEEP_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_CAT_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_ZOMBIE_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_SKELETON_VARIANTS;
    public static final ModConfigSpec.BooleanValue ENABLE_SPIDER_VARIANTS;

    static {
        // A local builder that records sections and values in the order they are called; it is
        // used only inside this block and is turned into SPEC at the end.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens a section and takes the translation given just before it. Values defined
        // before the matching pop land under it, so the file key becomes
        // usage_ticker.enableUsageTicker.
        builder.translation("mazonsquarks.config.usage_ticker")
                .push("usage_ticker");

        // define returns the handle kept in the field, and the default true is what the setting
        // takes when the key is missing from the file.
        ENABLE_USAGE_TICKER = builder
                .translation("mazonsquarks.config.usage_ticker.enableUsageTicker")
                .comment("Enable the usage ticker HUD.")
                .define("enableUsageTicker", true);

        // defineInRange takes the key, then the default, then the minimum and maximum, so here 40
        // is the default within 1 to 2000.
        USAGE_TICKER_DURATION_TICKS = builder
                .translation("mazonsquarks.config.usage_ticker.usageTickerDurationTicks")
                .comment("How long the usage ticker stays visible (in ticks).")
                .defineInRange("usageTickerDurationTicks", 40, 1, 2000);

        // Closing usage_ticker before opening armor_ticker keeps the two as siblings; without this
        // pop the next section would nest as usage_ticker.armor_ticker.
        builder.pop();
        // The translation call before push names the section itself, the same pattern every
        // section below follows.
        builder.translation("mazonsquarks.config.armor_ticker")
                .push("armor_ticker");

        ENABLE_ARMOR_TICKER = builder
                .translation("mazonsquarks.config.armor_ticker.enableArmorTicker")
                .comment("Enable the armor ticker HUD.")
                .define("enableArmorTicker", true);

        ARMOR_TICKER_DURATION_TICKS = builder
                .translation("mazonsquarks.config.armor_ticker.armorTickerDurationTicks")
                .comment("How long the armor ticker stays visible (in ticks).")
                .defineInRange("armorTickerDurationTicks", 40, 1, 2000);

        builder.pop();

        // === Auto Refill ===
        builder.translation("mazonsquarks.config.auto_refill")
                .push("auto_refill");

        // AutoRefillHandler reads this through get() on each server player tick; when it is false,
        // that handler only updates its tracked slot and does no refill.
        ENABLE_AUTO_REFILL = builder
                .translation("mazonsquarks.config.auto_refill.enableAutoRefill")
                .comment("Enable auto-refill when an item stack runs out.")
                .define("enableAutoRefill", true);

        // As after every section, this pop returns to the root, so the next push starts a new
        // top-level section.
        builder.pop();

        // === Portable Shulker ===
        builder.translation("mazonsquarks.config.portable_shulker")
                .push("portable_shulker");

        ENABLE_PORTABLE_SHULKER = builder
                .translation("mazonsquarks.config.portable_shulker.enablePortableShulker")
                .comment("Enable portable shulker interaction.")
                .define("enablePortableShulker", true);

        builder.pop();

        // === Tooltips ===
        builder.translation("mazonsquarks.config.tooltips")
                .push("tooltips");

        ENABLE_ADVANCED_TOOLTIPS = builder
                .translation("mazonsquarks.config.tooltips.enableAdvancedTooltips")
                .comment("Enable tooltip enhancements.")
                .define("enableAdvancedTooltips", true);

        ENABLE_SHULKER_SHIFT_PREVIEW = builder
                .translation("mazonsquarks.config.tooltips.enableShiftShulkerPreview")
                .comment("Enable shulker preview when holding Shift.")
                .define("enableShiftShulkerPreview", true);

        ENABLE_SHULKER_ALTSHIFT_PREVIEW = builder
                .translation("mazonsquarks.config.tooltips.enableAltShiftShulkerPreview")
                .comment("Enable alternate shulker preview when holding Alt+Shift.")
                .define("enableAltShiftShulkerPreview", true);

        ENABLE_DURABILITY_TOOLTIP = builder
                .translation("mazonsquarks.config.tooltips.enableDurabilityTooltip")
                .comment("Replace the vanilla durability tooltip with a custom one.")
                .define("enableDurabilityTooltip", true);

        SHOW_DURABILITY_PERCENT = builder
                .translation("mazonsquarks.config.tooltips.showDurabilityPercent")
                .comment("Show durability percentage on items with durability.")
                .define("showDurabilityPercent", true);

        SHOW_MAP_PREVIEW = builder
                .translation("mazonsquarks.config.tooltips.showMapPreview")
                .comment("Show map preview tooltip.")
                .define("showMapPreview", true);

        // Here translation is chained on the same line as builder, which makes no difference to
        // the key it sets.
        SHOW_DAMAGE_NUMBER = builder.translation("mazonsquarks.config.tooltips.showDamageNumber")
                .comment("Show the numeric 'Damage' line for weapons/tools.")
                .define("showDamageNumber", true);

        SHOW_ATTACK_SPEED = builder.translation("mazonsquarks.config.tooltips.showAttackSpeed")
                .comment("Show the numeric 'Attack Speed' line for weapons/tools.")
                .define("showAttackSpeed", true);

        SHOW_ARMOR_STATS = builder
                .translation("mazonsquarks.config.tooltips.showArmorStats")
                .comment("Show the armor/toughness/knockback/reach/luck icon row in tooltips.")
                .define("showArmorStats", true);

        // Pushing without first popping tooltips makes food a subsection, so its values live under
        // tooltips.food.
        builder.translation("mazonsquarks.config.tooltips.food")
                .push("food");

        SHOW_FOOD_EFFECT_TOOLTIPS = builder
                .translation("mazonsquarks.config.tooltips.food.showFoodEffectTooltips")
                .comment("Show food effect tooltips.")
                .define("showFoodEffectTooltips", true);

        SHOW_FOOD_HUNGER_ICONS = builder
                .translation("mazonsquarks.config.tooltips.food.showFoodHungerIcons")
                .comment("Show hunger icons on food tooltips.")
                .define("showFoodHungerIcons", true);

        // The first pop closes food and the second closes tooltips; dropping either would put
        // reacharound and every later section inside tooltips.
        builder.pop();
        builder.pop();

        // === Reacharound ===
        builder.translation("mazonsquarks.config.reacharound")
                .push("reacharound");

        ENABLE_REACHAROUND = builder
                .translation("mazonsquarks.config.reacharound.enableReacharound")
                .comment("Enable reacharound block placement.")
                .define("enableReacharound", true);

        builder.pop();

        // === Fast Ladders ===
        builder.translation("mazonsquarks.config.fast_ladders")
                .push("fast_ladders");

        ENABLE_FAST_LADDERS = builder
                .translation("mazonsquarks.config.fast_ladders.enableFastLadders")
                .comment("Enable faster ladder climbing.")
                .define("enableFastLadders", true);

        FAST_LADDER_SPEED_MULT = builder
                .translation("mazonsquarks.config.fast_ladders.fastLadderSpeedMult")
                .comment("Multiplier for ladder climb speed.")
                .defineInRange("fastLadderSpeedMult", 1.6D, 1.0D, 10.0D);

        LADDER_SPEED_MODIFIER = builder
                .translation("mazonsquarks.config.fast_ladders.ladderSpeedModifier")
                .comment("Legacy/compat: integer ladder speed modifier used by some handlers (0-10).")
                .defineInRange("ladderSpeedModifier", 5, 0, 10);

        LADDERS_ALLOW_ASCENT = builder
                .translation("mazonsquarks.config.fast_ladders.allowAscent")
                .comment("Allow speeding up / assisting ladder ascent.")
                .define("allowAscent", true);

        LADDERS_ALLOW_DESCENT = builder
                .translation("mazonsquarks.config.fast_ladders.allowDescent")
                .comment("Allow speeding up / assisting ladder descent.")
                .define("allowDescent", true);

        builder.pop();

        // === Chest Search ===
        builder.translation("mazonsquarks.config.chest_search")
                .push("chest_search");

        // Switches the whole search feature on or off, while CHEST_SEARCH_OVERLAY_ALPHA only sets
        // how strongly non-matching slots are darkened.
        ENABLE_CHEST_SEARCH = builder
                .translation("mazonsquarks.config.chest_search.enableChestSearch")
                .comment("Enable the chest/barrel search UI (filter box + buttons).")
                .define("enableChestSearch", true);

        CHEST_SEARCH_OVERLAY_ALPHA = builder
                .translation("mazonsquarks.config.chest_search.overlayAlpha")
                .comment("Alpha (0-255) of the dark overlay on non-matching slots while searching.")
                .defineInRange("overlayAlpha", 160, 0, 255);

        builder.pop();

        // === Farming ===
        builder.translation("mazonsquarks.config.farming")
                .push("farming");
        // Right-click crop handling is a separate switch from the two hoe settings below it.
        ENABLE_CROP_RIGHT_CLICK = builder
                .translation("mazonsquarks.config.farming.enableCropRightClick")
                .comment("Enable right-click harvesting/replanting of crops.")
                .define("enableCropRightClick", true);

        ENABLE_HOE_HARVEST = builder
                .translation("mazonsquarks.config.farming.enableHoeHarvest")
                .comment("Enable hoe harvesting logic.")
                .define("enableHoeHarvest", true);

        ENABLE_HOE_PLANT_AOE = builder
                .translation("mazonsquarks.config.farming.enableHoePlantAoe")
                .comment("Enable AOE planting behavior for hoes.")
                .define("enableHoePlantAoe", true);

        builder.pop();

        // === Mob Variants ===
        builder.translation("mazonsquarks.config.mob_variants")
                .push("mob_variants");

        ENABLE_COW_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableCowVariants")
                .comment("Enable random texture variants for Cows.")
                .define("enableCowVariants", true);

        ENABLE_PIG_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enablePigVariants")
                .comment("Enable random texture variants for Pigs.")
                .define("enablePigVariants", true);

        ENABLE_CHICKEN_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableChickenVariants")
                .comment("Enable random texture variants for Chickens.")
                .define("enableChickenVariants", true);

        ENABLE_SHEEP_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableSheepVariants")
                .comment("Enable random texture variants for Sheep.")
                .define("enableSheepVariants", true);

        ENABLE_CAT_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableCatVariants")
                .comment("Enable additional random texture variants for Cats (on top of vanilla).")
                .define("enableCatVariants", true);

        ENABLE_ZOMBIE_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableZombieVariants")
                .comment("Enable random texture variants for Zombies.")
                .define("enableZombieVariants", true);

        ENABLE_SKELETON_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableSkeletonVariants")
                .comment("Enable random texture variants for Skeletons.")
                .define("enableSkeletonVariants", true);

        ENABLE_SPIDER_VARIANTS = builder
                .translation("mazonsquarks.config.mob_variants.enableSpiderVariants")
                .comment("Enable random texture variants for Spiders.")
                .define("enableSpiderVariants", true);

        builder.pop();

        // Built only after the last pop, so every push above has been closed when the spec is
        // created.
        SPEC = builder.build();
    }
}
