// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;

public record TranslatableContents(String key, Object[] args) implements ComponentContents {
    public String getKey() { return key; }

    @Override public String text() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof FormattedText t ? t.getString() : args[i];
        }
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            // Java's String.format runs here, so any conversion works, while Minecraft accepts
            // only %s, %n$s and %%.
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
}
