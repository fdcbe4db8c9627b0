// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static class Opening extends ScreenEvent implements ICancellableEvent {
        /**
         * currentScreen is dropped and the new screen is fixed here; NeoForge's event keeps the
         * current screen and lets listeners replace the new one with setNewScreen.
         */
        public Opening(Screen currentScreen, Screen screen) { super(screen); }

        public Screen getNewScreen() { return getScreen(); }
    }

    public abstract static class Init extends ScreenEvent {
        private final Consumer<GuiEventListener> add;

        protected Init(Screen screen, Consumer<GuiEventListener> add) {
            super(screen);
            this.add = add;
        }

        public void addListener(GuiEventListener listener) { add.accept(listener); }

        public static class Pre extends Init implements ICancellableEvent {
            public Pre(Screen screen, Consumer<GuiEventListener> add) { super(screen, add); }
        }

        public static class Post extends Init {
            public Post(Screen screen, Consumer<GuiEventListener> add) { super(screen, add); }
        }
    }

    public abstract static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        protected Render(Screen screen, GuiGraphics guiGraphics) {
            super(screen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }

        public static class Post extends Render {
            /**
             * Mouse position and partialTick are dropped here; NeoForge's event keeps them for
             * listeners to read.
             */
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                super(screen, guiGraphics);
            }
        }
    }

    public abstract static class CharacterTyped extends ScreenEvent {
        private final char codePoint;
        private final int modifiers;

        protected CharacterTyped(Screen screen, char codePoint, int modifiers) {
            super(screen);
            this.codePoint = codePoint;
            this.modifiers = modifiers;
        }

        public char getCodePoint() { return codePoint; }
        public int getModifiers() { return modifiers; }

        public static class Pre extends CharacterTyped implements ICancellableEvent {
            public Pre(Screen screen, char codePoint, int modifiers) { super(screen, codePoint, modifiers); }
        }
    }

    public abstract static class KeyPressed extends ScreenEvent {
        private final int keyCode;
        private final int scanCode;
        private final int modifiers;

        protected KeyPressed(Screen screen, int keyCode, int scanCode, int modifiers) {
            super(screen);
            this.keyCode = keyCode;
            this.scanCode = scanCode;
            this.modifiers = modifiers;
        }

        public int getKeyCode() { return keyCode; }
        public int getScanCode() { return scanCode; }
        public int getModifiers() { return modifiers; }

        public static class Pre extends KeyPressed implements ICancellableEvent {
            public Pre(Screen screen, int keyCode, int scanCode, int modifiers) { super(screen, keyCode, scanCode, modifiers); }
        }
    }

    public abstract static class MouseButtonPressed extends ScreenEvent {
        private final double mouseX;
        private final double mouseY;
        private final int button;

        protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.button = button;
        }

        public double getMouseX() { return mouseX; }
        public double getMouseY() { return mouseY; }
        public int getButton() { return button; }

        public static class Pre extends MouseButtonPressed implements ICancellableEvent {
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY, button); }
        }
    }
}
