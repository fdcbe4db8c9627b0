// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Draws nothing: each call is kept as one line of text, with positions where they land on screen.
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> lines = new ArrayList<>();

    public PoseStack pose() { return pose; }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Corners are logged as given, whereas Minecraft's fill swaps them into order before
        // drawing.
        add("fill", x(minX), y(minY), x(maxX), y(maxY), hex(color));
    }

    public void hLine(int minX, int maxX, int y, int color) { add("hline", x(minX), x(maxX), y(y), hex(color)); }
    public void vLine(int x, int minY, int maxY, int color) { add("vline", x(x), y(minY), y(maxY), hex(color)); }

    public void blit(ResourceLocation atlas, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        add("blit", atlas, x(x), y(y), (int) uOffset, (int) vOffset, width, height);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        add("sprite", sprite, x(x), y(y), width, height);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) add("item", id(stack), x(x), y(y));
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        add("decorations", id(stack), x(x), y(y), stack.getCount() + (stack.isBarVisible() ? " bar " + stack.getBarWidth() : ""));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        add("string", text, x(x), y(y), hex(color));
        return x + font.width(text);
    }

    /** Stand-in: what was drawn, one call a line, e.g. "fill 10 20 26 36 a0000000". */
    public List<String> lines() { return lines; }

    private int x(int x) { return pose.screenX(x); }
    private int y(int y) { return pose.screenY(y); }
    private static String hex(int color) { return Integer.toHexString(color); }
    private static ResourceLocation id(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()); }

    private void add(String what, Object... parts) {
        StringBuilder line = new StringBuilder(what);
        for (Object part : parts) line.append(' ').append(part);
        lines.add(line.toString());
    }
}
