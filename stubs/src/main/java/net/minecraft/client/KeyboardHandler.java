// Stand-in for Minecraft's KeyboardHandler.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

// Keys reach the open screen after NeoForge's event, which may cancel them.
public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void keyPress(long windowPointer, int key, int scanCode, int action, int modifiers) {
        Screen screen = minecraft.screen;
        // Releases and keys pressed with no screen are dropped here, unlike Minecraft, which sends
        // releases to keyReleased and handles game keys.
        if (screen == null || action == GLFW.GLFW_RELEASE) return;
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, key, scanCode, modifiers)).isCanceled()) {
            screen.keyPressed(key, scanCode, modifiers);
        }
    }

    public void charTyped(long windowPointer, int codePoint, int modifiers) {
        Screen screen = minecraft.screen;
        if (screen == null || Character.charCount(codePoint) != 1) return;
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.CharacterTyped.Pre(screen, (char) codePoint, modifiers)).isCanceled()) {
            screen.charTyped((char) codePoint, modifiers);
        }
    }
}
