// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public abstract class Screen implements Renderable {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    // Widgets are rebuilt on every init, as after a resize.
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        focused = null;
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Pre(this, this::addEventWidget)).isCanceled()) init();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, this::addEventWidget));
    }

    protected void init() {}

    private void addEventWidget(GuiEventListener widget) {
        if (widget instanceof Renderable r) renderables.add(r);
        children.add(widget);
    }

    public List<? extends GuiEventListener> children() { return children; }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the widgets are drawn here; Minecraft's screen draws its background before them.
        for (Renderable r : renderables) r.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft first checks shouldCloseOnEsc and also moves focus
        // on Tab and the arrow keys.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return focused != null && focused.charTyped(codePoint, modifiers);
    }

    // The first widget that takes the click gets the focus.
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (!child.mouseClicked(mouseX, mouseY, button)) continue;
            if (focused != child) {
                if (focused != null) focused.setFocused(false);
                child.setFocused(true);
                focused = child;
            }
            return true;
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {}

    public static boolean hasShiftDown() { return isDown(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT); }
    public static boolean hasAltDown() { return isDown(GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_ALT); }

    private static boolean isDown(int left, int right) {
        long window = Minecraft.getInstance().getWindow().getWindow();
        return InputConstants.isKeyDown(window, left) || InputConstants.isKeyDown(window, right);
    }
}
