// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

// No glyphs here: every character is 6 pixels wide.
public class Font {
    public int width(String text) { return text.length() * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
}
