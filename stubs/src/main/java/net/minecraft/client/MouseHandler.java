// Stand-in for Minecraft's MouseHandler.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

// The cursor is in window pixels, as GLFW reports it; screens get GUI pixels.
public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void onPress(long windowPointer, int button, int action, int modifiers) {
        Screen screen = minecraft.screen;
        if (screen == null || action != GLFW.GLFW_PRESS) return;
        Window window = minecraft.getWindow();
        double x = xpos * window.getGuiScaledWidth() / window.getScreenWidth();
        double y = ypos * window.getGuiScaledHeight() / window.getScreenHeight();
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button)).isCanceled()) {
            screen.mouseClicked(x, y, button);
        }
    }

    /** Stand-in: moves the cursor to this point in window pixels (GUI pixels times 2). */
    public void setPos(double x, double y) {
        xpos = x;
        ypos = y;
    }
}
