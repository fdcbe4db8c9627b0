// Stand-in for Mojang's Window.
package com.mojang.blaze3d.platform;

public final class Window {
    private static final int GUI_SCALE = 2;
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    // No GLFW window exists here; the handle only names it.
    public long getWindow() { return 1L; }
    public int getScreenWidth() { return guiScaledWidth * GUI_SCALE; }
    public int getScreenHeight() { return guiScaledHeight * GUI_SCALE; }
    public int getGuiScaledWidth() { return guiScaledWidth; }
    public int getGuiScaledHeight() { return guiScaledHeight; }
}
