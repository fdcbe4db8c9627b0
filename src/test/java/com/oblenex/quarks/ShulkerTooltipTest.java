/*
 * Checks what the tooltip handler adds for shulker boxes. gather holds the given keys, posts
 * GatherComponents for a name line and a lore line, and then prints text entries as they are and
 * preview components as columns x rows, border colour and non-empty stacks. With Shift, the lore
 * gives way to a count line, a compact preview and an Alt+Shift hint; with Alt+Shift the full
 * 27-slot grid is shown.
 */
package com.oblenex.quarks;

import static com.oblenex.quarks.PortableShulkerTest.box;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Either;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

class ShulkerTooltipTest {
    static final int SHIFT = GLFW_KEY_LEFT_SHIFT, ALT = GLFW_KEY_LEFT_ALT;
    final ItemStack plain = box(Items.SHULKER_BOX, new ItemStack(Items.STONE));

    @BeforeEach
    void start() { Runs.start(); }

    static List<String> gather(ItemStack stack, int... keys) {
        InputConstants.setKeysDown(keys);
        List<Either<FormattedText, TooltipComponent>> lines = new ArrayList<>(List.of(Either.left(Component.literal("Box")), Either.left(Component.literal("lore"))));
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, 400, 300, lines, -1));
        // Releases the keys so that the next gather starts with none held.
        InputConstants.setKeysDown();
        // The cast holds as long as each component the handler adds is a
        // ShulkerPreviewTooltipComponent.
        return lines.stream().map(e -> e.map(FormattedText::getString, c -> preview((ShulkerPreviewTooltipComponent) c))).toList();
    }

    static String preview(ShulkerPreviewTooltipComponent p) {
        return p.columns + "x" + p.rows + " " + Integer.toHexString(p.borderColor) + " " + p.stacks.stream().filter(s -> !s.isEmpty()).toList();
    }

    @Test
    void tooltipCountsStacksAndPreviewsTheBox() {
        var red = box(Items.RED_SHULKER_BOX, new ItemStack(Items.DIRT, 5), ItemStack.EMPTY, new ItemStack(Items.STONE, 2), new ItemStack(Items.DIRT, 3));
        // Three filled slots give the count line; the 5 and 3 dirt merge into 8, leaving two
        // kinds, hence 2x1.
        assertEquals(List.of("Box", "Contains 3 stack(s)", "2x1 ff6b1b19 [8 minecraft:dirt, 2 minecraft:stone]", "Alt+Shift: full preview"), gather(red, SHIFT));
        var font = Minecraft.getInstance().font;
        InputConstants.setKeysDown(SHIFT, ALT);
        var grid = ClientHooks.gatherTooltipComponents(red, List.of(Component.literal("Box")), 0, 400, 300, font).get(2);
        InputConstants.setKeysDown();
        assertEquals(List.of(166, 58), List.of(grid.getWidth(font), grid.getHeight()));
        var g = new GuiGraphics();
        grid.renderImage(font, 10, 20, g);
        // One cell is drawn per slot, 27 for the 9x3 grid.
        assertEquals(27, g.lines().stream().filter(l -> l.endsWith(" ff202020")).count());
        // Slots are 18 pixels apart, so dirt in slot 0 sits at x 13, empty slot 1 would be at 31,
        // stone is at 49 and dirt at 67; the counts stay per slot.
        assertEquals(List.of("item minecraft:dirt 13 23", "string 5 23 35 ffffff", "item minecraft:stone 49 23", "string 2 59 35 ffffff",
                "item minecraft:dirt 67 23", "string 3 77 35 ffffff"), g.lines().stream().filter(l -> l.matches("(item|string) .*")).toList());
    }

    @Test
    void emptyUndyedOtherItemsAndSwitches() {
        // An empty box shows no preview, even with both keys held.
        assertEquals(List.of("Box", "Contains no items", "Alt+Shift: full preview"), gather(new ItemStack(Items.SHULKER_BOX), SHIFT, ALT));
        assertEquals("1x1 ff3a0658 [1 minecraft:stone]", gather(plain, SHIFT).get(2));
        assertEquals(List.of("Box", "lore"), gather(new ItemStack(Items.DIRT), SHIFT));
        Config.ENABLE_SHULKER_SHIFT_PREVIEW.set(false);
        assertEquals(3, gather(plain, SHIFT).size());
        assertTrue(gather(plain, SHIFT, ALT).get(2).startsWith("9x3 "));
        Config.ENABLE_SHULKER_ALTSHIFT_PREVIEW.set(false);
        assertEquals(List.of("Box", "Contains 1 stack(s)"), gather(plain, SHIFT, ALT));
        Config.ENABLE_SHULKER_SHIFT_PREVIEW.set(true);
        // With the full grid switched off, Alt+Shift falls back to the compact preview.
        assertTrue(gather(plain, SHIFT, ALT).get(2).startsWith("1x1 "));
        Config.ENABLE_ADVANCED_TOOLTIPS.set(false);
        assertEquals(List.of("Box", "Contains 1 stack(s)"), gather(plain));
    }
}
