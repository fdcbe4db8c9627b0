/*
 * Builds the data for a shulker box preview grid in one of two layouts. The compact layout merges
 * identical items and places up to nine per row, while the full layout copies every container slot
 * into a nine-by-three grid. Both factories return null for absent contents, and the component
 * only carries the stacks, the grid size and the border colour for a renderer.
 */
package com.oblenex.quarks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;

public class ShulkerPreviewTooltipComponent implements TooltipComponent {

    // either all 27 slots or the aggregated list
    final List<ItemStack> stacks;
    final int columns;
    final int rows;
    final int borderColor;

    public ShulkerPreviewTooltipComponent(List<ItemStack> stacks, int columns, int rows, int borderColor) {
        // The unmodifiable view stops callers from adding or removing entries through this field;
        // the stacks themselves are not copied.
        this.stacks = Collections.unmodifiableList(stacks);
        this.columns = columns;
        this.rows = rows;
        this.borderColor = borderColor;
    }

    public static ShulkerPreviewTooltipComponent compact(ItemContainerContents contents, int borderColor) {
        if (contents == null || contents == ItemContainerContents.EMPTY) return null;

        int size = contents.getSlots();
        if (size <= 0) return null;

        // aggregate items, keep stack sizes > 64 if needed
        Map<Integer, ItemStack> agg = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            ItemStack s = contents.getStackInSlot(i);
            if (s == null || s.isEmpty()) continue;


            boolean merged = false;
            for (ItemStack existing : agg.values()) {
                // Items merge only when both the item and its components match, and counts may
                // exceed the normal stack limit: 64 and 32 stone become one stack of 96.
                if (ItemStack.isSameItemSameComponents(existing, s)) {
                    existing.grow(s.getCount());
                    merged = true;
                    break;
                }
            }
            if (!merged) {
                // Storing a copy means grow() above never changes the container's own stacks, and
                // the insertion-index keys keep first-seen order.
                agg.put(agg.size(), s.copy());
            }
        }

        if (agg.isEmpty()) return null;

        List<ItemStack> compact = new ArrayList<>(agg.values());
        int cols = Math.min(9, compact.size());
        if (cols <= 0) return null;
        // Twelve distinct items give cols 9 and rows 2, and five give cols 5 and rows 1.
        int rows = (int) Math.ceil(compact.size() / (double) cols);
        return new ShulkerPreviewTooltipComponent(compact, cols, rows, borderColor);
    }

    public static ShulkerPreviewTooltipComponent full(ItemContainerContents contents, int borderColor) {
        if (contents == null || contents == ItemContainerContents.EMPTY) return null;

        int maxSlots = ShulkerBoxBlockEntity.CONTAINER_SIZE;
        List<ItemStack> slots27 = new ArrayList<>(maxSlots);

        int actual = contents.getSlots();
        // Reads up to CONTAINER_SIZE slots, pads missing ones with EMPTY and ignores any beyond
        // that, so the grid always has a fixed cell count.
        for (int i = 0; i < maxSlots; i++) {
            ItemStack s = ItemStack.EMPTY;
            if (i < actual) {
                s = contents.getStackInSlot(i);
                if (s == null) s = ItemStack.EMPTY;
            }
            slots27.add(s);
        }

        int cols = 9;
        int rows = 3;
        return new ShulkerPreviewTooltipComponent(slots27, cols, rows, borderColor);
    }
}
