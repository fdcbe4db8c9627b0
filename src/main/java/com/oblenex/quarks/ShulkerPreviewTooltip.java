/*
 * Rewrites the tooltip of any shulker box item on the client. It keeps only the name line and adds
 * a gray line saying how many slots hold items. When Shift, or Alt+Shift, is held and the config
 * allows it, it also appends a grid preview tinted by the box's dye colour, and a gold key hint
 * can follow. The count and the preview both read the same CONTAINER component of the stack.
 */
package com.oblenex.quarks;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "mazonsquarks", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ShulkerPreviewTooltip {

    /**
     * Lowest priority makes this run after other subscribers, so the clear below also discards any
     * lines they added.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherTooltipComponents(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty())
            return;

        if (!(stack.getItem() instanceof BlockItem blockItem))
            return;
        if (!(blockItem.getBlock() instanceof ShulkerBoxBlock shulkerBlock))
            return;

        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        // Counts occupied slots, not distinct items: three slots of cobblestone give 3.
        int nonEmptyStacks = countNonEmptyStacks(contents);

        List<Either<FormattedText, TooltipComponent>> lines = event.getTooltipElements();
        // With no lines there is no name line to keep, so the tooltip is left untouched.
        if (lines.isEmpty())
            return;

        // Keep only the name line and replace the rest
        Either<FormattedText, TooltipComponent> nameLine = lines.get(0);
        lines.clear();
        lines.add(nameLine);

        Component infoText;
        if (nonEmptyStacks == 0) {
            infoText = Component.literal("Contains no items")
                    .withStyle(net.minecraft.ChatFormatting.GRAY);
        } else {
            infoText = Component.literal("Contains " + nonEmptyStacks + " stack(s)")
                    .withStyle(net.minecraft.ChatFormatting.GRAY);
        }
        // Added right after the name so it sits above any preview or hint.
        lines.add(Either.left(infoText));

        boolean shiftDown = Screen.hasShiftDown();
        boolean altDown = Screen.hasAltDown();

        boolean allowShift = Config.ENABLE_SHULKER_SHIFT_PREVIEW.get();
        boolean allowAltShift = Config.ENABLE_SHULKER_ALTSHIFT_PREVIEW.get();

        boolean doCompactPreview = shiftDown && allowShift;
        // Alt+Shift needs only its own option, and when both flags are true the full view wins
        // over the compact one in the choice below.
        boolean doFullPreview = shiftDown && altDown && allowAltShift;

        if (doCompactPreview || doFullPreview) {
            int borderColor = getBorderColorForShulker(shulkerBlock);

            ShulkerPreviewTooltipComponent previewComponent = doFullPreview
                    ? ShulkerPreviewTooltipComponent.full(contents, borderColor)
                    : ShulkerPreviewTooltipComponent.compact(contents, borderColor);

            // The factories return null for missing or empty contents, and then only the text
            // lines remain.
            if (previewComponent != null) {
                lines.add(Either.right(previewComponent));
            }
        }

        // The hint is added whether or not any key is held, as long as either preview option is
        // enabled.
        if ((allowShift || allowAltShift) && Config.ENABLE_ADVANCED_TOOLTIPS.get()) {
            Component hint = Component.literal("Alt+Shift:").withStyle(net.minecraft.ChatFormatting.GOLD)
                    .append(Component.literal(" full preview").withStyle(
                            net.minecraft.ChatFormatting.GRAY));
            lines.add(Either.left(hint));
        }

    }

    private static int countNonEmptyStacks(ItemContainerContents contents) {
        // Null and the shared EMPTY instance both mean an empty box.
        if (contents == null || contents == ItemContainerContents.EMPTY)
            return 0;
        int count = 0;
        int size = contents.getSlots();
        for (int i = 0; i < size; i++) {
            ItemStack s = contents.getStackInSlot(i);
            if (s != null && !s.isEmpty())
                count++;
        }
        return count;
    }

    private static int getBorderColorForShulker(ShulkerBoxBlock shulkerBlock) {
        DyeColor dyeColor = shulkerBlock.getColor(); // null => undyed shulker box
        // Undyed boxes get their own border colour, and each dyed colour maps to a fixed value
        // below.
        if (dyeColor == null) {
            return 0xFF3A0658;
        }

        // The switch expression lists every DyeColor constant, so it compiles without a default
        // branch.
        return switch (dyeColor) {
            case WHITE -> 0xFFC6C6C6;
            case ORANGE -> 0xFF9A5B12;
            case MAGENTA -> 0xFF7E2C87;
            case LIGHT_BLUE -> 0xFF3C4A97;
            case YELLOW -> 0xFF927D14;
            case LIME -> 0xFF4B8B15;
            case PINK -> 0xFFA83D6F;
            case GRAY -> 0xFF3A3A3A;
            case LIGHT_GRAY -> 0xFF7F7F7F;
            case CYAN -> 0xFF0C4E64;
            case PURPLE -> 0xFF3A0658;
            case BLUE -> 0xFF213986;
            case BROWN -> 0xFF4E2C19;
            case GREEN -> 0xFF234F1F;
            case RED -> 0xFF6B1B19;
            case BLACK -> 0xFF0A0A0A;
        };
    }

}
