// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic) {
    public static final Style EMPTY = new Style(null, false, false);

    public TextColor getColor() { return color; }
    public Style withColor(int rgb) { return new Style(TextColor.fromRgb(rgb), bold, italic); }

    public Style applyFormat(ChatFormatting f) {
        if (f.isColor()) return withColor(f.getColor());
        if (f == ChatFormatting.BOLD) return new Style(color, true, italic);
        if (f == ChatFormatting.ITALIC) return new Style(color, bold, true);
        return f == ChatFormatting.RESET ? EMPTY : this;
    }
}
