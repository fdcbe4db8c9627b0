/*
 * Draws a clickable button entirely from a texture atlas, choosing one of four source positions
 * each frame from two flags: whether the pointer is over it and whether a supplied condition
 * holds. The constructor stores the atlas layout, wraps the press callback and sets a tooltip, and
 * renderWidget then picks the coordinates and blits the region.
 */
package com.oblenex.quarks;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AtlasButton extends Button {
    private final ResourceLocation atlas;
    private final int atlasW, atlasH;
    private final int srcW, srcH;
    private final int uNormal, vNormal;
    private final int uHover, vHover;
    private final int uActive, vActive;
    private final int uActiveHover, vActiveHover;
    private final BooleanSupplier active;
    public AtlasButton(int x, int y, int w, int h,
                       ResourceLocation atlas, int atlasW, int atlasH, int srcW, int srcH,
                       int uNormal, int vNormal, int uHover, int vHover, int uActive, int vActive, int uActiveHover, int vActiveHover,
                       BooleanSupplier active, OnPress onPress,
                       Component tooltip) {
        // The message is empty because the face comes only from the atlas, and the wrapper runs
        // the given callback and then clears focus after each press.
        super(x, y, w, h, Component.empty(), b -> {
            onPress.onPress(b);
            b.setFocused(false);
        }, DEFAULT_NARRATION);

        this.atlas = atlas;
        this.atlasW = atlasW;
        this.atlasH = atlasH;
        this.srcW = srcW;
        this.srcH = srcH;
        this.uNormal = uNormal;
        this.vNormal = vNormal;
        this.uHover = uHover;
        this.vHover = vHover;
        this.uActive = uActive;
        this.vActive = vActive;
        this.uActiveHover = uActiveHover;
        this.vActiveHover = vActiveHover;
        this.active = active;

        this.setTooltip(Tooltip.create(tooltip));
    }
    @Override
    public void renderWidget(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        boolean hov = this.isHovered();
        // A null supplier counts as inactive, so only the normal and hover images are used.
        boolean act = (active != null && active.getAsBoolean());
        int u, v;
        if (act) {
            u = hov ? uActiveHover : uActive;
            v = hov ? vActiveHover : vActive;
        } else {
            u = hov ? uHover : uNormal;
            v = hov ? vHover : vNormal;
        }
        // Draws srcW by srcH pixels starting at (u, v), with atlasW and atlasH as the full texture
        // size; the widget's own width and height do not change what is drawn.
        gg.blit(atlas, this.getX(), this.getY(), u, v, srcW, srcH, atlasW, atlasH);
    }
}
