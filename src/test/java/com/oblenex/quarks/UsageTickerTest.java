/*
 * Checks the HUD tickers drawn on RenderGuiEvent.Post. The usage ticker shows the held item beside
 * the hotbar with that item's total count across the inventory; it slides up from below the
 * screen, rests at y 216, and slides out after its duration. The armour ticker shows damaged
 * armour pieces with their bars. frame renders one HUD pass and returns the draw lines, and y
 * reads the y of the first line. Timing checks use Thread.sleep, so these tests depend on real
 * elapsed time.
 */
package com.oblenex.quarks;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// In the 427x240 window the hotbar spans x 122-304; icons rest at y 216.
class UsageTickerTest {
    Minecraft mc = Minecraft.getInstance();
    Inventory inv;

    @BeforeEach
    void setUp() {
        Runs.start();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        mc.screen = null;
        inv = mc.player.getInventory();
        frame(); // an empty hand resets the usage ticker
    }

    List<String> frame() {
        GuiGraphics gg = new GuiGraphics();
        EVENT_BUS.post(new RenderGuiEvent.Post(gg));
        return gg.lines();
    }

    // The y of the usage ticker's item, or -1 when it is not drawn.
    int y() {
        // In a line like "item minecraft:torch 98 216" the fourth field is y; when nothing is
        // drawn, the result is -1.
        return frame().stream().mapToInt(l -> Integer.parseInt(l.split(" ")[3])).findFirst().orElse(-1);
    }

    /**
     * Slot 0 is the hotbar slot in hand, and slot 20 lies in the main inventory, so the total
     * counts both.
     */
    void hold(Item item, int held, int more) {
        inv.items.set(0, new ItemStack(item, held));
        inv.items.set(20, new ItemStack(item, more));
    }

    @Test
    void usageTickerSlidesInWithTheTotal() throws Exception {
        hold(Items.TORCH, 16, 40);
        // While sliding in, the torch sits in the 250s, and its decoration shows 56: the 16 held
        // plus 40 elsewhere.
        assertTrue(frame().get(1).matches("decorations minecraft:torch 98 25\\d 56"));
        Thread.sleep(320);
        assertEquals(List.of("item minecraft:torch 98 216", "decorations minecraft:torch 98 216 56"), frame());
        inv.offhand.set(0, new ItemStack(Items.APPLE));
        // An off-hand item moves the ticker left, from x 98 to 69.
        assertEquals("item minecraft:torch 69 216", frame().get(0));
    }

    @Test
    void usageTickerRules() throws Exception {
        // A pickaxe, a sword, a helmet, an empty hand, a stack with none elsewhere, an open screen
        // and the disabled switch must each hide the ticker.
        List<Runnable> hidden = List.of(
                () -> hold(Items.DIAMOND_PICKAXE, 1, 1),
                () -> hold(Items.DIAMOND_SWORD, 1, 1),
                () -> hold(Items.DIAMOND_HELMET, 1, 1),
                () -> hold(Items.AIR, 0, 0),
                () -> hold(Items.TORCH, 16, 0),
                () -> mc.screen = new InventoryScreen(mc.player),
                () -> Config.ENABLE_USAGE_TICKER.set(false));
        for (Runnable r : hidden) {
            r.run();
            assertEquals(List.of(), frame());
            // Restores the screen and the switch before a torch is shown again.
            mc.screen = null;
            Config.ENABLE_USAGE_TICKER.set(true);
            // The next item slides in afresh from below the screen.
            hold(Items.TORCH, 16, 40);
            // Above 240 means below the bottom edge of the window.
            assertTrue(y() > 240);
        }

        // A change while shown skips the slide-in; past the duration it slides out, then hides.
        Config.USAGE_TICKER_DURATION_TICKS.set(6);
        // The total changes while the ticker is shown, so it is drawn at rest at once.
        inv.items.get(20).grow(1);
        assertEquals(216, y());
        Thread.sleep(100);
        assertTrue(y() > 216);
        Thread.sleep(300);
        assertEquals(-1, y());
        hold(Items.APPLE, 1, 3);
        assertTrue(y() > 240);
    }

    @Test
    void armourTickerShowsDamagedPieces() {
        // Armour indices run from feet (0) to head (3).
        inv.armor.set(3, new ItemStack(Items.DIAMOND_HELMET));
        inv.armor.set(2, new ItemStack(Items.DIAMOND_CHESTPLATE));
        inv.armor.set(0, new ItemStack(Items.DIAMOND_BOOTS));
        inv.armor.get(3).setDamageValue(100);
        // The helmet's bar follows round(13 - 13 * 100 / 363) = 9 and the boots' round(13 - 13 *
        // 215 / 429) = 6; the undamaged chestplate is left out, and the pieces are drawn 20 pixels
        // apart from x 310.
        inv.armor.get(0).setDamageValue(215);
        // y is left out: it depends on the slide.
        assertEquals(List.of("item minecraft:diamond_helmet 310", "decorations minecraft:diamond_helmet 310 1 bar 9",
                "item minecraft:diamond_boots 330", "decorations minecraft:diamond_boots 330 1 bar 6"),
                frame().stream().map(l -> l.replaceFirst(" 2\\d\\d", "")).toList());
    }

    @Test
    void armourTickerRules() throws Exception {
        inv.armor.set(3, new ItemStack(Items.DIAMOND_HELMET));
        // An undamaged helmet is not shown.
        assertEquals(List.of(), frame());
        inv.armor.get(3).setDamageValue(1);
        Config.ENABLE_ARMOR_TICKER.set(false);
        // With the switch off, a damaged helmet is not shown either.
        assertEquals(List.of(), frame());
        Config.ENABLE_ARMOR_TICKER.set(true);
        Config.ARMOR_TICKER_DURATION_TICKS.set(2);
        // Starts the ticker so that the sleep below counts from its first showing.
        frame();
        // Seven ticks on it would be sliding out; new damage brings it to rest without a slide-in.
        Thread.sleep(350);
        inv.armor.get(3).setDamageValue(2);
        assertEquals("item minecraft:diamond_helmet 310 216", frame().get(0));
    }
}
