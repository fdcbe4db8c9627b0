// Stand-in for Minecraft's PlainTextContents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public interface PlainTextContents extends ComponentContents {
    record LiteralContents(String text) implements PlainTextContents {}
}
