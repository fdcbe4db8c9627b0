// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public interface ClientTooltipComponent {
    static ClientTooltipComponent create(TooltipComponent visualTooltipComponent) {
        return RegisterClientTooltipComponentFactoriesEvent.createClientTooltipComponent(visualTooltipComponent);
    }

    int getHeight();

    int getWidth(Font font);

    default void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {}
}
