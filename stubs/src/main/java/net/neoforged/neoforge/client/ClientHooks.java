// Stand-in for NeoForge's ClientHooks.
package net.neoforged.neoforge.client;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientHooks {
    public static void drawScreen(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        screen.render(guiGraphics, mouseX, mouseY, partialTick);
        // NeoForge posts ScreenEvent.Render.Pre before drawing and skips screen.render when that
        // event is cancelled; this stub posts only this Post event.
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, guiGraphics, mouseX, mouseY, partialTick));
    }

    // Listeners may change the elements; a cancelled event shows no tooltip. Lines are not wrapped here.
    public static List<ClientTooltipComponent> gatherTooltipComponents(ItemStack stack, List<? extends FormattedText> textElements,
            int mouseX, int screenWidth, int screenHeight, Font fallbackFont) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        for (FormattedText text : textElements) elements.add(Either.left(text));
        var event = NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, screenWidth, screenHeight, elements, -1));
        List<ClientTooltipComponent> components = new ArrayList<>();
        if (event.isCanceled()) return components;
        for (var element : event.getTooltipElements()) {
            components.add(element.<ClientTooltipComponent>map(TextLine::new, ClientTooltipComponent::create));
        }
        return components;
    }

    // A text line 10 pixels high, as the game's text tooltip.
    private record TextLine(FormattedText text) implements ClientTooltipComponent {
        @Override public int getHeight() { return 10; }
        @Override public int getWidth(Font font) { return font.width(text); }
    }
}
