/*
 * Drives a chest screen with simulated mouse, keyboard and frame draws to check the search box and
 * buttons added to it. Typing a query darkens non-matching slots. Buttons sort, move all stacks
 * either way, or with shift or the lock move only items the other side already holds. Each test
 * builds a fresh client level and player, fills slots through open, and clicks at GUI coordinates.
 * It then reads slots, widget positions and tooltips, or the lines a frame draw records. Held keys
 * are released after every test so they cannot leak into the next.
 */
package com.oblenex.quarks;

import static java.util.stream.Collectors.joining;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.platform.InputConstants;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.client.ClientHooks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The chest sits at 125,36 of the 427x240 GUI; slots 0-26 chest, 27-53 main, 54-62 hotbar.
class ChestSearchTest {
    final Minecraft mc = Minecraft.getInstance();
    Inventory inv;

    @BeforeEach
    void start() {
        Runs.start();
        // The new client level and player are assigned to the client before the inventory is
        // taken, so later screens belong to this player.
        inv = (mc.player = new LocalPlayer(mc.level = new ClientLevel())).getInventory();
    }

    @AfterEach
    void letGo() {
        // Called with no keys, this releases any a test held down, such as shift.
        InputConstants.setKeysDown();
    }

    ContainerScreen screen(Inventory inv) {
        return new ContainerScreen(ChestMenu.threeRows(1, inv), inv, Component.empty());
    }

    void open(ContainerScreen screen, ItemStack... chest) {
        // Only the first chest.length slots are set, so a call with no stacks leaves the chest as
        // it is.
        for (int i = 0; i < chest.length; i++) screen.getMenu().getSlot(i).set(chest[i]);
        // slots reads through containerMenu, so it must be the open screen's menu.
        mc.player.containerMenu = screen.getMenu();
        mc.setScreen(screen);
    }

    void click(int x, int y, int button) {
        // The window is twice the GUI scale, so GUI point x,y becomes 2x+1, 2y+1, inside that GUI
        // pixel.
        mc.mouseHandler.setPos(2 * x + 1, 2 * y + 1);
        mc.mouseHandler.onPress(1L, button, GLFW_PRESS, 0);
    }

    void key(int key) {
        mc.keyboardHandler.keyPress(1L, key, 0, GLFW_PRESS, 0);
    }

    List<String> frame() {
        GuiGraphics g = new GuiGraphics();
        // Draws the current screen with the mouse at 0,0 and partial tick 0; the recorded draw
        // calls come back as text lines.
        ClientHooks.drawScreen(mc.screen, g, 0, 0, 0);
        return g.lines();
    }

    String slots(int from, int to) {
        // substring(10) drops the "minecraft:" prefix, so a stack of 10 minecraft:stone reads "10
        // stone".
        return IntStream.range(from, to).mapToObj(i -> mc.player.containerMenu.getSlot(i).getItem())
                .map(s -> s.isEmpty() ? "-" : s.getCount() + " " + s.getItem().toString().substring(10)).collect(joining(", "));
    }

    String widgets() {
        // Every child is cast to AbstractWidget, so any other kind of child fails here.
        return mc.screen.children().stream().map(w -> (AbstractWidget) w).map(w -> w.getX() + "," + w.getY()
                + (w.getTooltip() == null ? "" : " " + w.getTooltip().message().getString())).collect(joining("; "));
    }

    @Test
    void searchDarkensNonMatches() {
        ItemStack ingot = new ItemStack(IRON_INGOT), stone = new ItemStack(STONE);
        // The empty custom name leaves the ingot to match only by id, while the stone can match
        // only through its name.
        ingot.set(DataComponents.CUSTOM_NAME, Component.empty());
        stone.set(DataComponents.CUSTOM_NAME, Component.literal("Ingot"));
        open(screen(inv), ingot, stone);
        // The first widget, at 143,42 with no tooltip, is the search box. The others are the
        // chest's Search and Sort buttons and the four beside the player inventory.
        assertEquals("143,42; 275,42 Search; 287,42 Sort; 249,109 Lock filtered transfer; 261,109 Move all to inventory; "
                + "273,109 Move all to container; 285,109 Sort", widgets());
        EditBox box = (EditBox) mc.screen.children().get(0);
        // Clicking Search shows the box and gives it focus.
        click(275, 42, 0);
        assertTrue(box.visible && box.isFocused());
        // The box is now also the screen's focus: an uncancelled character would land twice.
        click(150, 44, 0);
        "ingotx".chars().forEach(c -> mc.keyboardHandler.charTyped(1L, c, 0));
        // The colour is read after a draw; 0xFF5555 marks a query that matches nothing.
        frame();
        assertEquals(0xFF5555, box.getTextColor());
        key(GLFW_KEY_BACKSPACE);
        assertEquals("ingot", box.getValue());
        List<String> lines = frame();
        // With a live query, the frame draws the box background from icons.png.
        assertTrue(lines.toString().contains("icons.png 132 39 0 0 126 13"));
        // The ingot matches by id, the stone by name: all 63 slots but those two.
        assertEquals(61, lines.stream().filter(l -> l.matches("fill .* a0000000")).count());
        // A right click on the box clears the query, and the next frame restores white text.
        click(150, 44, 1);
        frame();
        assertEquals("", box.getValue());
        assertEquals(0xFFFFFF, box.getTextColor());
        key(GLFW_KEY_ESCAPE);
        assertNull(mc.screen);
    }

    @Test
    void closedScreensAreLetGo() throws InterruptedException {
        // Only a weak reference is kept, so the screen can be collected once nothing in the client
        // holds it after closing.
        var screen = new WeakReference<>(screen(inv));
        open(screen.get());
        key(GLFW_KEY_ESCAPE);
        // Up to 50 rounds of gc with a 10 ms wait, stopping as soon as the reference clears.
        for (int i = 0; i < 50 && screen.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(screen.get());
    }

    @Test
    void onlyFullChestScreensGetTheSearch() {
        // Same chest menu, but a subclass, so the screen's class alone must keep the widgets away.
        class BackpackScreen extends ContainerScreen {
            BackpackScreen() { super(ChestMenu.threeRows(1, inv), inv, Component.empty()); }
        }
        open(new BackpackScreen());
        assertEquals("", widgets());
        // A chest screen over another player's inventory gets nothing either.
        open(screen(new LocalPlayer(mc.level).getInventory()));
        assertEquals("", widgets());
        mc.setScreen(new InventoryScreen(mc.player));
        // The player's own inventory screen gets only a Sort button.
        assertEquals("285,108 Sort", widgets());
        // With the switch off, neither the inventory screen nor a chest screen gets widgets.
        Config.ENABLE_CHEST_SEARCH.set(false);
        mc.setScreen(new InventoryScreen(mc.player));
        assertEquals("", widgets());
        open(screen(inv));
        assertEquals("", widgets());
    }

    void mix() {
        // The chest gets these five stacks and main slots 9 to 13 get copies, so the two sides
        // never share a stack. The hotbar holds 3 stone in slot 0.
        ItemStack[] mix = {new ItemStack(STONE, 10), new ItemStack(DIRT, 5), new ItemStack(STONE, 20), ItemStack.EMPTY, new ItemStack(APPLE)};
        for (int i = 0; i < 5; i++) inv.setItem(9 + i, mix[i].copy());
        inv.setItem(0, new ItemStack(STONE, 3));
        open(screen(inv), mix);
    }

    @Test
    void sortButtonsMergeAndOrderById() {
        mix();
        // Chest Sort merges 10 and 20 stone into 30 and orders by id, leaving two blank slots at
        // the end.
        click(287, 42, 0);
        assertEquals("1 apple, 5 dirt, 30 stone, -, -", slots(0, 5));
        // The inventory Sort beside the chest orders main slots 27 onward the same way, but leaves
        // the hotbar's 3 stone in slot 54.
        click(285, 109, 0);
        assertEquals(slots(0, 5), slots(27, 32));
        assertEquals("3 stone", slots(54, 55));
        key(GLFW_KEY_ESCAPE);
        // A named stack does not merge; larger stacks lead.
        inv.setItem(9, new ItemStack(STONE, 5));
        inv.getItem(9).set(DataComponents.CUSTOM_NAME, Component.empty());
        // The apple in slot 9 becomes a named 5 stone, and 50 stone joins the sorted 30. The 80
        // plain stone split into 64 and 16 after dirt, and the named 5 come last.
        inv.setItem(12, new ItemStack(STONE, 50));
        mc.setScreen(new InventoryScreen(mc.player));
        // On the inventory screen, Sort sits at 285,108, one pixel above the chest screen's.
        click(285, 108, 0);
        assertEquals("5 dirt, 64 stone, 16 stone, 5 stone", slots(9, 13));
    }

    @Test
    void nothingSortsWhileCarryingOrForASpectator() {
        mix();
        // Carrying a stack blocks both Sort buttons; once the stack is dropped, spectator mode
        // blocks them too.
        mc.player.containerMenu.setCarried(new ItemStack(APPLE));
        click(287, 42, 0);
        click(285, 109, 0);
        mc.player.containerMenu.setCarried(ItemStack.EMPTY);
        mc.player.setGameMode(GameType.SPECTATOR);
        click(287, 42, 0);
        click(285, 109, 0);
        // Both sides keep the order mix gave them.
        assertEquals("10 stone, 5 dirt, 20 stone, -, 1 apple", slots(0, 5));
        assertEquals(slots(0, 5), slots(27, 32));
    }

    void transfer() {
        inv.setItem(0, new ItemStack(STONE));
        inv.setItem(9, new ItemStack(APPLE));
        inv.setItem(10, new ItemStack(DIRT, 2));
        open(screen(inv), new ItemStack(STONE, 10), new ItemStack(DIRT, 5));
    }

    @Test
    void extractAllInsertAllButHotbar() {
        transfer();
        // The chest's 10 stone merge into the hotbar's 1 and its 5 dirt into the 2 in main slot
        // 10, emptying the chest.
        click(261, 109, 0);
        assertEquals("-, -", slots(0, 2));
        assertEquals("1 apple, 7 dirt", slots(27, 29));
        // Move all to container takes the apple and dirt from the main inventory but leaves the
        // hotbar's 11 stone.
        click(273, 109, 0);
        assertEquals("1 apple, 7 dirt, -", slots(0, 3));
        assertEquals("11 stone", slots(54, 55));
    }

    @Test
    void shiftOrLockMovesOnlyKnownItems() {
        transfer();
        // Holding left shift turns both move buttons into their matching variants, visible in the
        // drawn cells and tooltips.
        InputConstants.setKeysDown(GLFW_KEY_LEFT_SHIFT);
        String drawn = frame().toString();
        // v 45 is the active cell, v 25 the normal one.
        assertTrue(drawn.contains("png 261 109 20 45") && drawn.contains("png 249 109 40 25"));
        assertTrue(widgets().contains("matching to inventory; 273,109 Move matching"));
        InputConstants.setKeysDown();
        // Once clicked, the lock stays on after shift is released.
        click(249, 109, 0);
        assertTrue(frame().toString().contains("png 249 109 40 45"));
        // Only dirt moves in: the apple has no match in the chest, and the matching stone sits on
        // the hotbar, which is left out.
        click(273, 109, 0);
        assertEquals("10 stone, 7 dirt, -", slots(0, 3));
        // Stone leaves for the hotbar stack that matches it; dirt, now absent from the inventory,
        // stays.
        click(261, 109, 0);
        assertEquals("-, 7 dirt", slots(0, 2));
    }
}
