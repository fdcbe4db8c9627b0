/*
 * Client-side renderer for the shulker preview tooltip. It sizes itself as a grid of 18-pixel
 * slots with a 2-pixel margin on each side, then draws a dark background framed in
 * data.borderColor. Slots are filled row by row from data.stacks, each showing the item icon and,
 * above 1, a shrunken stack count.
 */
package com.oblenex.quarks;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShulkerPreviewClientTooltipComponent implements ClientTooltipComponent {
	private final ShulkerPreviewTooltipComponent data;

	public ShulkerPreviewClientTooltipComponent(ShulkerPreviewTooltipComponent data) {
		this.data = data;
	}

	@Override
	public int getHeight()
	{
		int slotSize = 18;
		// Example: 3 rows give 3 × 18 + 4 = 58 pixels, and 9 columns in getWidth give 166.
		return data.rows * slotSize + 4;
	}

	@Override
	public int getWidth(Font font)
	{
		int slotSize = 18;
		return data.columns * slotSize + 4;
	}

	@Override
	public void renderImage(Font font, int x, int y, GuiGraphics graphics)
	{
		int slotSize = 18;
		int totalWidth = getWidth(font);
		int totalHeight = getHeight();

		// Outer frame.
		int left = x;
		int right = x + totalWidth - 1;
		int top = y;
		int bottom = y + totalHeight - 1;
		// Colours are ARGB, so the leading byte is alpha.
		int bgColor = 0xF0101010;
		int frameColor = data.borderColor;
		int gridColor = 0x40000000;

		// fill treats its end coordinates as exclusive, hence the +1, while hLine and vLine
		// include both ends.
		graphics.fill(left, top, right + 1, bottom + 1, bgColor);
		graphics.hLine(left, right, top, frameColor);
		graphics.hLine(left, right, bottom, frameColor);
		graphics.vLine(left, top, bottom, frameColor);
		graphics.vLine(right, top, bottom, frameColor);

		// Slots.
		int baseX = left + 2;
		int baseY = top + 2;

		int index = 0;
		for (int row = 0; row < data.rows; row++) {
			for (int col = 0; col < data.columns; col++) {
				int slotX = baseX + col * slotSize;
				int slotY = baseY + row * slotSize;

				// Slot background.
				graphics.fill(slotX, slotY, slotX + slotSize, slotY + slotSize, 0xFF202020);

				// Slot grid lines.
				graphics.hLine(slotX, slotX + slotSize - 1, slotY, gridColor);
				graphics.hLine(slotX, slotX + slotSize - 1, slotY + slotSize - 1, gridColor);
				graphics.vLine(slotX, slotY, slotY + slotSize - 1, gridColor);
				graphics.vLine(slotX + slotSize - 1, slotY, slotY + slotSize - 1, gridColor);

				// A stacks list shorter than rows × columns leaves the trailing slots blank, and
				// stacks beyond the grid are never drawn.
				if (index < data.stacks.size()) {
					ItemStack stack = data.stacks.get(index);
					if (!stack.isEmpty()) {
						// Center item inside slot.
						int itemX = slotX + 1;
						int itemY = slotY + 1;
						graphics.renderItem(stack, itemX, itemY);
						int count = stack.getCount();
						if (count > 1) {
							String text = String.valueOf(count);
							int digits = text.length();
							// Counts of four or more digits shrink to 0.6, all others to 0.75. The
							// position is computed in scaled space by dividing by scale, because
							// the pose is scaled before drawing. Example: count 64 with font width
							// 12 and itemX 10 gives (10 + 14 − 9) × 1.333 = 20, which lands at
							// screen x 15.
							float scale = digits >= 4 ? 0.6f : 0.75f;
							float invScale = 1.0f / scale;
							int textWidth = font.width(text);
							int drawX = (int)((itemX + 16 - 2 - textWidth * scale) * invScale);
							int drawY = (int)((itemY + 16 - 4) * invScale);
							graphics.pose().pushPose();
							// Lifting z by 400 draws the count above the item model rendered just
							// before.
							graphics.pose().translate(0.0f, 0.0f, 400.0f);
							graphics.pose().scale(scale, scale, 1.0f);
							graphics.drawString(font, text, drawX, drawY, 0xFFFFFF, true);
							graphics.pose().popPose();
						}
					}
				}
				index++;
			}
		}
	}
}
