/*
 * Checks the extra lines added to enchanted book tooltips. After the GatherComponents event, a
 * book with stored enchantments gains a gray "Applies to:" line and a row of item icons: one per
 * category its enchantments fit, with no repeats. The tip helper builds the book, posts the event
 * with a given number of text lines and flattens the result. Text stays as components, and icon
 * rows become the string of their item paths. Rendering of the row is checked separately, against
 * the draw calls a GuiGraphics records.
 */
package com.oblenex.quarks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BookTooltipTest {
    @BeforeEach
    void start() { Runs.start(); }

    // The tooltip of a book with lines of text, after GatherComponents; icon rows as item paths.
    @SafeVarargs
    private static List<Object> tip(int lines, ResourceKey<Enchantment>... keys) {
        // Each key is set at level 1 on a mutable copy of the empty set, then stored as the book's
        // stored enchantments rather than applied ones.
        var e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (var k : keys) e.set(BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(k), 1);
        var book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, e.toImmutable());
        // The event gets a 400 by 300 screen, a max width of -1, and the requested number of
        // literal Book lines.
        var event = new RenderTooltipEvent.GatherComponents(book, 400, 300, new ArrayList<>(Collections.nCopies(lines, Either.left(Component.literal("Book")))), -1);
        // Left entries stay as components, and right entries are cast to the book's row component.
        // Any other right entry would throw here.
        return NeoForge.EVENT_BUS.post(event).getTooltipElements().stream().map(t -> t.<Object>map(l -> l,
                r -> ((EnchantedBookTargetsTooltip.BookTargetsComponent) r).icons.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList().toString())).toList();
    }

    @Test
    void sharpnessBookAppliesToSwordAndAxe() {
        var tip = tip(1, Enchantments.SHARPNESS);
        assertEquals("[Book, Applies to:, [diamond_sword, diamond_axe]]", tip.toString());
        assertEquals(Component.empty().withStyle(ChatFormatting.GRAY).getStyle(), ((Component) tip.get(1)).getStyle());
    }

    @Test
    void eachCategoryOnceInTheCodesOrder() {
        assertEquals("[diamond_axe, diamond_pickaxe, diamond_shovel, diamond_hoe, shears]", tip(1, Enchantments.EFFICIENCY).get(2));
        assertEquals("[diamond_helmet, diamond_chestplate, diamond_leggings, diamond_boots]", tip(1, Enchantments.PROTECTION).get(2));
        // Looting and sharpness together still list sword and axe once each.
        assertEquals("[diamond_sword, diamond_axe]", tip(1, Enchantments.LOOTING, Enchantments.SHARPNESS).get(2));
    }

    @Test
    void nothingForEmptyBooksBareTooltipsOrSwitchOff() {
        assertEquals(1, tip(1).size());
        // With no text lines at all, nothing is added, even for an enchanted book.
        assertTrue(tip(0, Enchantments.SHARPNESS).isEmpty());
        Config.ENABLE_ADVANCED_TOOLTIPS.set(false);
        // With the switch off, only the book's own line remains.
        assertEquals(1, tip(1, Enchantments.SHARPNESS).size());
    }

    @Test
    void halfScaleIconsTenARow() {
        var row = ClientTooltipComponent.create(new EnchantedBookTargetsTooltip.BookTargetsComponent(Collections.nCopies(12, new ItemStack(Items.BOW))));
        var g = new GuiGraphics();
        // Twelve bow icons drawn at 10,20; ten fit a row, so the last two wrap.
        row.renderImage(Minecraft.getInstance().font, 10, 20, g);
        // 9 pixels a column after a 3-pixel offset, 10 a row.
        assertEquals("item minecraft:bow 22 20", g.lines().get(1));
        // Index 10 is the eleventh icon, the first of the second row, back at x 13 and 10 pixels
        // lower.
        assertEquals("item minecraft:bow 13 30", g.lines().get(10));
        // Width 93 is the 3-pixel offset plus ten 9-pixel columns; height 20 is two 10-pixel rows.
        assertEquals("93x20", row.getWidth(Minecraft.getInstance().font) + "x" + row.getHeight());
    }
}
