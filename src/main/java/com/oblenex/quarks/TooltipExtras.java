package com.oblenex.quarks;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

// Weapon, armour, food, map and durability additions to item tooltips; client only.
@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class TooltipExtras {

    private static final int GRAY = 0xAAAAAA; // ChatFormatting.GRAY
    private static final int ROW_HEIGHT = 10;
    private static final int ICON = 9;
    private static final int GAP = 6;
    private static final ResourceLocation FOOD_FULL = ResourceLocation.withDefaultNamespace("hud/food_full");
    private static final ResourceLocation FOOD_HALF = ResourceLocation.withDefaultNamespace("hud/food_half");
    // Amplifier 0 is level I, which vanilla leaves unnamed.
    private static final String[] LEVELS = {"", " II", " III", " IV", " V", " VI", " VII", " VIII", " IX", " X"};

    // LOWEST runs this after other listeners, so their durability line is there to replace.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherTooltip(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty() || !Config.ENABLE_ADVANCED_TOOLTIPS.get()) return;

        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        // A tooltip with no lines yet gets nothing, so no row appears on its own.
        if (elements.isEmpty()) return;

        ItemAttributeModifiers mods =
                stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        StatValue damage = stat(mods, Stat.DAMAGE, true);
        StatValue speed = stat(mods, Stat.SPEED, true);
        // Either main-hand stat makes a weapon; the other then shows the player's base value.
        if (damage != null || speed != null) {
            List<StatValue> stats = new ArrayList<>();
            if (Config.SHOW_DAMAGE_NUMBER.get()) stats.add(damage != null ? damage : new StatValue(Stat.DAMAGE, 1));
            if (Config.SHOW_ATTACK_SPEED.get()) stats.add(speed != null ? speed : new StatValue(Stat.SPEED, 4));
            if (!stats.isEmpty()) elements.add(Either.right(new WeaponStatsTooltip(stats)));
        }
        if (Config.SHOW_ARMOR_STATS.get()) {
            List<StatValue> stats = new ArrayList<>();
            for (Stat s : EnumSet.range(Stat.ARMOR, Stat.LUCK)) {
                StatValue v = stat(mods, s, false);
                if (v != null) stats.add(v);
            }
            if (!stats.isEmpty()) elements.add(Either.right(new AttributeStatsTooltip(stats)));
        }
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            if (Config.SHOW_FOOD_HUNGER_ICONS.get() && food.nutrition() > 0) {
                elements.add(Either.right(new FoodHungerTooltip(food.nutrition())));
            }
            if (Config.SHOW_FOOD_EFFECT_TOOLTIPS.get()) {
                for (FoodProperties.PossibleEffect e : food.effects()) elements.add(Either.left(effectLine(e)));
            }
        }
        if (Config.SHOW_MAP_PREVIEW.get() && stack.is(Items.FILLED_MAP)) {
            Level level = Minecraft.getInstance().level;
            // The client holds only the maps the server sent; a map without data shows nothing.
            MapItemSavedData map =
                    level == null ? null : MapItem.getSavedData(stack.get(DataComponents.MAP_ID), level);
            if (map != null) elements.add(Either.right(new MapPreviewTooltip(map)));
        }
        if (Config.ENABLE_DURABILITY_TOOLTIP.get() && stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            int left = max - stack.getDamageValue();
            MutableComponent line = Component.literal("Durability: " + left + " / " + max);
            // Rounded down, so a damaged item never shows 100%.
            if (Config.SHOW_DURABILITY_PERCENT.get()) line.append(" (" + left * 100 / max + "%)");
            Either<FormattedText, TooltipComponent> entry = Either.left(line.withStyle(ChatFormatting.GRAY));
            int at = vanillaDurabilityLine(elements);
            if (at >= 0) elements.set(at, entry);
            else elements.add(entry);
        }
    }

    // Vanilla's line, shown with advanced tooltips on, is translatable("item.durability", left, max).
    private static int vanillaDurabilityLine(List<Either<FormattedText, TooltipComponent>> elements) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).left().orElse(null) instanceof Component c
                    && c.getContents() instanceof TranslatableContents t
                    && t.getKey().equals("item.durability")) return i;
        }
        return -1;
    }

    // For example "Regeneration II (00:05)", or "Hunger (00:30) 80% chance" for a chance below 100%.
    private static Component effectLine(FoodProperties.PossibleEffect possible) {
        MobEffectInstance effect = possible.effect();
        int amp = effect.getAmplifier();
        // Vanilla's mm:ss at 20 ticks a second.
        int seconds = effect.getDuration() / 20;
        MutableComponent line = Component.empty().append(effect.getEffect().value().getDisplayName())
                .append((amp < LEVELS.length ? LEVELS[amp] : " " + (amp + 1))
                        + String.format(Locale.ROOT, " (%02d:%02d)", seconds / 60, seconds % 60));
        if (possible.probability() < 1f) line.append(" " + Math.round(possible.probability() * 100) + "% chance");
        return line.withStyle(ChatFormatting.GRAY);
    }

    // Combined in the game's order: additions, then multiples of that sum, then total multipliers.
    // Null when no modifier (in the main hand, for weapons) names the stat.
    private static StatValue stat(ItemAttributeModifiers mods, Stat stat, boolean mainHand) {
        double sum = stat.base;
        double base = 0;
        double total = 1;
        boolean found = false;
        for (ItemAttributeModifiers.Entry e : mods.modifiers()) {
            if (e.attribute().value() != stat.attribute.value()
                    || mainHand && !e.slot().test(EquipmentSlot.MAINHAND)) continue;
            found = true;
            AttributeModifier m = e.modifier();
            switch (m.operation()) {
                case ADD_VALUE -> sum += m.amount();
                case ADD_MULTIPLIED_BASE -> base += m.amount();
                case ADD_MULTIPLIED_TOTAL -> total *= 1 + m.amount();
            }
        }
        // Knockback resistance reads ten times larger, as in vanilla: netherite's 0.1 shows 1.
        double shown = (sum + sum * base) * total * (stat == Stat.KNOCKBACK ? 10 : 1);
        return found ? new StatValue(stat, shown) : null;
    }

    // Bases are the player's own values; the worn stats show only what the item adds.
    // Vanilla has no sprite for most stats, so each takes the nearest vanilla GUI sprite.
    enum Stat {
        DAMAGE(Attributes.ATTACK_DAMAGE, 1, "hud/crosshair_attack_indicator_full"),
        SPEED(Attributes.ATTACK_SPEED, 4, "hud/hotbar_attack_indicator_progress"),
        ARMOR(Attributes.ARMOR, 0, "hud/armor_full"),
        TOUGHNESS(Attributes.ARMOR_TOUGHNESS, 0, "hud/heart/absorbing_full"),
        KNOCKBACK(Attributes.KNOCKBACK_RESISTANCE, 0, "hud/heart/frozen_full"),
        REACH(Attributes.BLOCK_INTERACTION_RANGE, 0, "hud/crosshair"),
        LUCK(Attributes.LUCK, 0, "statistics/item_picked_up");

        final Holder<Attribute> attribute;
        final double base;
        final ResourceLocation icon;

        Stat(Holder<Attribute> attribute, double base, String icon) {
            this.attribute = attribute;
            this.base = base;
            this.icon = ResourceLocation.withDefaultNamespace(icon);
        }
    }

    // Formatted as vanilla does, so 7.0 reads "7" and 1.6 reads "1.6".
    record StatValue(Stat stat, double value) {
        String text() {
            return ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(value);
        }
    }

    public record WeaponStatsTooltip(List<StatValue> stats) implements TooltipComponent {
        public WeaponStatsTooltip {
            stats = List.copyOf(stats);
        }
    }

    public record AttributeStatsTooltip(List<StatValue> stats) implements TooltipComponent {
        public AttributeStatsTooltip {
            stats = List.copyOf(stats);
        }
    }

    public record FoodHungerTooltip(int nutrition) implements TooltipComponent {}

    // Kept, not copied: the client updates this data as the map is explored.
    public record MapPreviewTooltip(MapItemSavedData map) implements TooltipComponent {}

    // The weapon and worn-stats rows draw alike; only their data classes differ.
    @OnlyIn(Dist.CLIENT)
    abstract static class StatRowClient implements ClientTooltipComponent {
        private final List<StatValue> stats;

        StatRowClient(List<StatValue> stats) {
            this.stats = stats;
        }

        @Override
        public int getHeight() {
            return ROW_HEIGHT;
        }

        // Each stat is an icon, 2 pixels, its number, then 6 pixels before the next.
        @Override
        public int getWidth(Font font) {
            int width = 0;
            for (StatValue s : stats) width += ICON + 2 + font.width(s.text()) + GAP;
            return stats.isEmpty() ? 0 : width - GAP;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics g) {
            for (StatValue s : stats) {
                g.blitSprite(s.stat().icon, x, y, ICON, ICON);
                String text = s.text();
                g.drawString(font, text, x + ICON + 2, y + 1, GRAY, true);
                x += ICON + 2 + font.width(text) + GAP;
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class WeaponStatsClientComponent extends StatRowClient {
        public WeaponStatsClientComponent(WeaponStatsTooltip data) {
            super(data.stats());
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class AttributeStatsClientComponent extends StatRowClient {
        public AttributeStatsClientComponent(AttributeStatsTooltip data) {
            super(data.stats());
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class FoodHungerClientComponent implements ClientTooltipComponent {
        private final FoodHungerTooltip data;

        public FoodHungerClientComponent(FoodHungerTooltip data) {
            this.data = data;
        }

        // One per 2 points, a half one for an odd point: 8 gives 4 icons, 5 gives 3.
        private int icons() {
            return (data.nutrition() + 1) / 2;
        }

        @Override
        public int getHeight() {
            return ROW_HEIGHT;
        }

        @Override
        public int getWidth(Font font) {
            // 8 pixels apart like the hunger bar, so neighbours share an edge pixel.
            return icons() == 0 ? 0 : icons() * 8 + 1;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics g) {
            int full = data.nutrition() / 2;
            for (int i = 0; i < icons(); i++) {
                g.blitSprite(i < full ? FOOD_FULL : FOOD_HALF, x + i * 8, y, ICON, ICON);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class MapPreviewClientTooltipComponent implements ClientTooltipComponent {
        // Half of the map's 128 pixels a side; every second pixel each way is shown.
        private static final int SIZE = 64;
        private final MapPreviewTooltip data;

        public MapPreviewClientTooltipComponent(MapPreviewTooltip data) {
            this.data = data;
        }

        // 2 pixels below keep the next line off the map.
        @Override
        public int getHeight() {
            return SIZE + 2;
        }

        @Override
        public int getWidth(Font font) {
            return SIZE;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics g) {
            byte[] colors = data.map().colors;
            for (int py = 0; py < SIZE; py++) {
                for (int px = 0; px < SIZE; px++) {
                    int abgr = MapColor.getColorFromPackedId(colors[px * 2 + py * 2 * 128] & 0xFF);
                    // 0 is unexplored, left clear. Map colours are ABGR; fill takes ARGB.
                    if (abgr == 0) continue;
                    int argb = (abgr & 0xFF00FF00) | (abgr & 0xFF) << 16 | (abgr >> 16 & 0xFF);
                    g.fill(x + px, y + py, x + px + 1, y + py + 1, argb);
                }
            }
        }
    }
}
