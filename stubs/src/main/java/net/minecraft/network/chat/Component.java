// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Has only a few of the methods of Minecraft's Component.
 */
public interface Component extends FormattedText {
    ComponentContents getContents();
    Style getStyle();
    List<Component> getSiblings();

    @Override default String getString() {
        StringBuilder sb = new StringBuilder(getContents().text());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    default MutableComponent copy() {
        MutableComponent m = new MutableComponent(getContents()).setStyle(getStyle());
        getSiblings().forEach(m::append);
        return m;
    }

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents.LiteralContents(text)); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
}
