// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

// The cursor always stays at the end of the text.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean isEditable = true;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String getValue() { return value; }

    public void setMaxLength(int length) {
        maxLength = length;
        if (value.length() > length) value = value.substring(0, length);
    }

    public void setVisible(boolean visible) { this.visible = visible; }
    public void setEditable(boolean enabled) { isEditable = enabled; }
    public void setBordered(boolean bordered) { this.bordered = bordered; }
    public void setTextColor(int color) { textColor = color; }

    /** Stand-in: the colour the text is drawn in. */
    public int getTextColor() { return textColor; }

    private boolean canConsumeInput() { return visible && isFocused() && isEditable; }

    // Section signs and control characters are not typed.
    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!canConsumeInput() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') return false;
        if (value.length() < maxLength) value += codePoint;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only backspace does anything here; Minecraft's box also moves the cursor, selects,
        // copies and pastes.
        if (!canConsumeInput() || keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // No border, background or cursor is drawn here, and a box that is not editable keeps
        // textColor, unlike Minecraft, which switches to its uneditable colour.
        int x = bordered ? getX() + 4 : getX();
        int y = bordered ? getY() + (height - 8) / 2 : getY();
        guiGraphics.drawString(font, value, x, y, textColor, true);
    }
}
