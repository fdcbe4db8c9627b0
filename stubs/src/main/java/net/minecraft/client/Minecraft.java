// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

// The client: player, level and screen stay null until a run sets them.
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public HitResult hitResult;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Font font = new Font();
    public final Options options = new Options();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    private final Window window = new Window();
    private final BlockColors blockColors = BlockColors.createDefault();
    private final ItemColors itemColors = new ItemColors();

    private Minecraft() {}

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window getWindow() { return window; }
    public BlockColors getBlockColors() { return blockColors; }
    public ItemColors getItemColors() { return itemColors; }

    /**
     * A null screen stays null here, unlike Minecraft, which opens the title screen when no level
     * is loaded and the death screen for a dead player.
     */
    public void setScreen(Screen guiScreen) {
        Screen old = screen;
        if (guiScreen != null) {
            ScreenEvent.Opening event = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(old, guiScreen));
            if (event.isCanceled()) return;
            guiScreen = event.getNewScreen();
        }
        if (old != null && guiScreen != old) old.removed();
        screen = guiScreen;
        if (guiScreen != null) guiScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
