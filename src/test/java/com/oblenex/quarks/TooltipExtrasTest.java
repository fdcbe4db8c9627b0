/*
 * Checks the extra tooltip rows: attack damage and speed, armour and toughness, food icons, food
 * effect lines, a map preview and a durability line. tip posts GatherComponents with the given
 * lines and prints each added component by rendering it at (1, 2) with a fresh Font and
 * GuiGraphics. The setup puts map id 3 into a new client level and builds six stacks: a sword, a
 * chestplate, cooked beef, a golden apple, that map and a worn pickaxe. Each switch test derives
 * its expected lists from the current output, so the full expectation is written only once.
 */
package com.oblenex.quarks;

import static net.minecraft.world.entity.EquipmentSlotGroup.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TooltipExtrasTest {
    static final Component NAME = Component.literal("Name");
    /**
     * The sword row has the damage icon at x 1 with 7 at x 12, then the speed icon at x 24 with
     * 1.6 at x 35.
     */
    static final String SWORD = "52x10 sprite crosshair_attack_indicator_full 1 2 9 9; string 7 12 3 aaaaaa; "
            + "sprite hotbar_attack_indicator_progress 24 2 9 9; string 1.6 35 3 aaaaaa";
    /**
     * Two full food icons 8 pixels apart, starting at x 1.
     */
    static final String FOOD = "sprite food_full 1 2 9 9; sprite food_full 9 2 9 9";
    List<ItemStack> stacks;

    @BeforeEach
    void start() {
        Runs.start();
        ClientLevel level = Minecraft.getInstance().level = new ClientLevel();
        // Scale 0, so the preview halves the 128-pixel map to 64 wide.
        MapItemSavedData data = MapItemSavedData.createForClient((byte) 0, false, null);
        data.colors[0] = 6; // grass, shade 2
        data.colors[1] = 6; // odd column: left out at half scale
        data.colors[2 + 2 * 128] = 49; // water, shade 1
        level.setMapData(new MapId(3), data);
        ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.set(DataComponents.MAP_ID, new MapId(3));
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        // 1561 - 561 leaves 1000, and 1000 / 1561 is about 64.06, shown as 64%.
        pick.setDamageValue(561);
        stacks = List.of(new ItemStack(Items.DIAMOND_SWORD), new ItemStack(Items.DIAMOND_CHESTPLATE),
                new ItemStack(Items.COOKED_BEEF), new ItemStack(Items.GOLDEN_APPLE), map, pick);
    }

    // Gathered as the game does; components read "width x height" and what they drew at (1, 2).
    static List<String> tip(ItemStack stack, Component... lines) {
        List<Either<FormattedText, TooltipComponent>> els = new ArrayList<>();
        for (Component c : lines) els.add(Either.left(c));
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, 320, 240, els, -1));
        return els.stream().map(e -> e.map(FormattedText::getString, d -> {
            ClientTooltipComponent c = ClientTooltipComponent.create(d);
            GuiGraphics g = new GuiGraphics();
            c.renderImage(new Font(), 1, 2, g);
            return c.getWidth(new Font()) + "x" + c.getHeight() + " " + String.join("; ", g.lines()).replace("minecraft:hud/", "");
        })).toList();
    }

    List<List<String>> all() {
        return stacks.stream().map(s -> tip(s, NAME)).toList();
    }

    @Test
    void tooltipsGetTheirExtras() {
        // Halving puts map pixel (0, 0) at (1, 2) and map pixel (2, 2) at (1 + 1, 2 + 1) = (2, 3);
        // the beef shows four full icons and the golden apple two.
        assertEquals(List.of(List.of("Name", SWORD, "Durability: 1561 / 1561 (100%)"),
                List.of("Name", "40x10 sprite armor_full 1 2 9 9; string 8 12 3 aaaaaa; "
                        + "sprite heart/absorbing_full 24 2 9 9; string 2 35 3 aaaaaa", "Durability: 528 / 528 (100%)"),
                List.of("Name", "33x10 " + FOOD + "; sprite food_full 17 2 9 9; sprite food_full 25 2 9 9"),
                List.of("Name", "17x10 " + FOOD, "Regeneration II (00:05)", "Absorption (02:00)"),
                List.of("Name", "64x66 fill 1 2 2 3 ff7fb238; fill 2 3 3 4 ff3737dc"),
                List.of("Name", "Durability: 1000 / 1561 (64%)")), all());
        // Vanilla's line is replaced in place.
        assertEquals(List.of("Name", "Durability: 1000 / 1561 (64%)", "End"),
                tip(stacks.get(5), NAME, Component.translatable("item.durability", 1000, 1561), Component.literal("End")));
    }

    @Test
    void switchesAndEmptyTooltips() {
        // With no lines at all, nothing is added for any stack.
        for (ItemStack s : stacks) assertEquals(List.of(), tip(s));
        // With advanced tooltips off, only the name line is kept.
        off(Config.ENABLE_ADVANCED_TOOLTIPS, s -> s.equals("Name") ? s : null);
        // Without the damage icon, the speed icon moves to x 1 and its text to x 12.
        off(Config.SHOW_DAMAGE_NUMBER, s -> s.equals(SWORD)
                ? "29x10 sprite hotbar_attack_indicator_progress 1 2 9 9; string 1.6 12 3 aaaaaa" : s);
        off(Config.SHOW_ATTACK_SPEED, s -> s.equals(SWORD) ? SWORD.replace("52x", "17x").split("; sprite hotbar")[0] : s);
        off(Config.SHOW_ARMOR_STATS, s -> s.contains("armor_full") ? null : s);
        off(Config.SHOW_FOOD_HUNGER_ICONS, s -> s.contains("food_full") ? null : s);
        off(Config.SHOW_FOOD_EFFECT_TOOLTIPS, s -> s.matches(".+\\(\\d\\d:\\d\\d\\)") ? null : s);
        off(Config.SHOW_MAP_PREVIEW, s -> s.startsWith("64x66") ? null : s);
        off(Config.ENABLE_DURABILITY_TOOLTIP, s -> s.startsWith("Durability") ? null : s);
        off(Config.SHOW_DURABILITY_PERCENT, s -> s.replaceAll(" \\(\\d+%\\)", ""));
    }

    // Switched off, each line of the tooltips changes as given (null drops it).
    void off(ModConfigSpec.BooleanValue sw, UnaryOperator<String> change) {
        // The expectation is taken before the switch flips, so it is the current output with
        // change applied; the switch is turned back on so that the next call starts with every row
        // shown.
        var want = all().stream().map(t -> t.stream().map(change).filter(s -> s != null).toList()).toList();
        sw.set(false);
        assertEquals(want, all());
        sw.set(true);
    }

    @Test
    void rowsFollowTheirData() {
        ItemStack s = new ItemStack(Items.APPLE);
        // Nutrition 5 is two full icons and one half, so the food row is FOOD plus a half icon at
        // x 17.
        s.set(DataComponents.FOOD, new FoodProperties.Builder().nutrition(5).build());
        // Off-hand damage is not counted, so the base 1 shows; knockback resistance shows x10.
        s.set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder().add(Attributes.ATTACK_SPEED, mod(-1), MAINHAND)
                .add(Attributes.ATTACK_DAMAGE, mod(5), OFFHAND).add(Attributes.KNOCKBACK_RESISTANCE, mod(0.1), ANY).build());
        // The attack speed base of 4 less 1 gives 3, which replaces 1.6 in the sword row.
        assertEquals(List.of("Name", SWORD.replace("52x", "40x").replace("string 7", "string 1").replace("1.6", "3"),
                "17x10 sprite heart/frozen_full 1 2 9 9; string 1 12 3 aaaaaa", "25x10 " + FOOD + "; sprite food_half 17 2 9 9"),
                tip(s, NAME));
    }

    static AttributeModifier mod(double amount) {
        // The id resolves to minecraft:t; ADD_VALUE adds the amount to the attribute's base value.
        return new AttributeModifier(ResourceLocation.withDefaultNamespace("t"), amount, AttributeModifier.Operation.ADD_VALUE);
    }
}
