// Stand-in for Minecraft's ComponentContents.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text this part shows, translated where it is a key. */
    String text();
}
