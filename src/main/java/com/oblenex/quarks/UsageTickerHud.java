/*
 * Draws two HUD tickers after the game GUI renders: an icon left of the hotbar showing how many of
 * the held item the player carries in total, and icons right of the hotbar for damaged armor
 * pieces. Each ticker slides up from below the screen, holds, then slides back down. Static fields
 * remember what was last shown and when, and these timers drive the animation. Time is wall-clock
 * milliseconds since class load converted to ticks, so the animations run independently of game
 * ticks. Nothing is drawn while a screen is open or before a player and level exist.
 */
package com.oblenex.quarks;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class UsageTickerHud {

    private static Item lastItem = null;
    private static int lastTotal = 0;
    private static int lastHeldCount = 0;
    private static float lastUpdateTime = 0f;
    private static int lastSelectedSlot = -1;

    /**
     * Copies of the last seen damaged armor per slot; an empty entry means that slot had nothing
     * damaged.
     */
    private static final ItemStack[] lastArmorSnapshot = new ItemStack[4];
    /**
     * Negative while the armor ticker is hidden, and set when it first appears so the slide-in
     * plays only once per appearance.
     */
    private static float armorFirstShowTime = -1f;
    private static float lastArmorUpdateTime = 0f;

    private static final float USAGE_ANIM_TICKS = 6.0f;
    private static final float ARMOR_ANIM_TICKS = 6.0f;

    private static final long CLIENT_START_TIME = System.currentTimeMillis();

    public static void onRenderGui(RenderGuiEvent.Post event) {

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) {
            return;
        }

        if (mc.screen != null) {
            return;
        }

        // milliseconds converted to ticks (50 ms per tick)
        float timeNow = (System.currentTimeMillis() - CLIENT_START_TIME) / 50f;

        Window window = mc.getWindow();
        int screenWidth = window.getGuiScaledWidth();
        int screenHeight = window.getGuiScaledHeight();

        // The hotbar is centred and 182 pixels wide, so this is its left edge; the same width is
        // used again when placing the armor icons.
        int hotbarX = screenWidth / 2 - 91;
        int hotbarY = screenHeight - 22;

        GuiGraphics gg = event.getGuiGraphics();
        Font font = mc.font;

        handleUsageTicker(player, gg, font, hotbarX, hotbarY, screenHeight, timeNow);

        handleArmorTicker(player, gg, font, hotbarX, hotbarY, screenHeight, timeNow);
    }

    private static void handleUsageTicker(LocalPlayer player,
                                          GuiGraphics gg,
                                          Font font,
                                          int hotbarX,
                                          int hotbarY,
                                          int screenHeight,
                                          float timeNow) {

        if (!Config.ENABLE_USAGE_TICKER.get()) return;

        int visibleTicks = Config.USAGE_TICKER_DURATION_TICKS.get();
        if (visibleTicks <= 0) return;

        Inventory inv = player.getInventory();
        ItemStack held = player.getMainHandItem();
        int selectedSlot = inv.selected;

        // Computed before the state below is reset or updated, so it tells whether the previous
        // frame still had the overlay on screen.
        boolean hadOverlayBefore = lastItem != null && timeNow - lastUpdateTime <= visibleTicks + USAGE_ANIM_TICKS;

        // Clearing lastItem here means the next eligible item starts with a fresh slide-in.
        if (held.isEmpty()) {
            lastItem = null;
            lastTotal = 0;
            lastHeldCount = 0;
            lastSelectedSlot = selectedSlot;
            return;
        }

        Item item = held.getItem();

        if (!isAllowedUsageTickerItem(item)) {
            lastItem = null;
            lastTotal = 0;
            lastHeldCount = 0;
            lastSelectedSlot = selectedSlot;
            return;
        }

        int total = countItemInInventory(inv, item);
        int heldCount = held.getCount();

        // Only shown when more of the item exists beyond the held stack: 16 torches held with 48
        // elsewhere gives a total of 64.
        if (total <= heldCount) {
            lastItem = null;
            lastTotal = 0;
            lastHeldCount = 0;
            lastSelectedSlot = selectedSlot;
            return;
        }

        if (item != lastItem || total != lastTotal || heldCount != lastHeldCount || selectedSlot != lastSelectedSlot) {
            lastItem = item;
            lastTotal = total;
            lastHeldCount = heldCount;
            lastSelectedSlot = selectedSlot;

            // skip the slide-in when the overlay was already visible
            if (hadOverlayBefore) {
                // Backdating by the animation length puts age at the end of the slide-in, so a
                // changed count stays in place and its hold period restarts.
                lastUpdateTime = timeNow - USAGE_ANIM_TICKS;
            } else {
                lastUpdateTime = timeNow;
            }
        }

        if (lastItem == null) return;

        float age = timeNow - lastUpdateTime;
        if (age < 0f) age = 0f;

        float maxLifetime = visibleTicks + USAGE_ANIM_TICKS;
        // Once the lifetime has passed, nothing is drawn until one of the tracked values changes.
        if (age > maxLifetime) return;

        int offhandShift = 0;
        if (!player.getOffhandItem().isEmpty()) {
            offhandShift = -29;
        }

        int baseX = hotbarX - 24 + offhandShift;
        int baseY = hotbarY - 2;
        int startY = screenHeight + 16;

        int iconX = baseX;
        int iconY;

        // With visibleTicks 40, age 3 gives t 0.5 and eased 0.5, so the icon is halfway up. Ages 6
        // to 40 hold at baseY, and age 43 gives eased 0.875 on the way down. The hold phase counts
        // from the start of the slide-in.
        if (age < USAGE_ANIM_TICKS) {
            float t = age / USAGE_ANIM_TICKS;
            float eased = easeInLight(t);
            iconY = (int) (startY + (baseY - startY) * eased);
        } else if (age <= visibleTicks) {
            iconY = baseY;
        } else {
            float t = (age - visibleTicks) / USAGE_ANIM_TICKS;
            t = Mth.clamp(t, 0f, 1f);
            float eased = easeOutCurved(t);
            iconY = (int) (baseY + (startY - baseY) * eased);
        }

        ItemStack display = new ItemStack(lastItem);
        // A fresh stack of the bare item carries the total as its count, clamped to 1..9999, and
        // renderItemDecorations draws that count as the number.
        display.setCount(Mth.clamp(lastTotal, 1, 9999));

        gg.renderItem(display, iconX, iconY);
        gg.renderItemDecorations(font, display, iconX, iconY);
    }

    private static boolean isAllowedUsageTickerItem(Item item) {
        if (item == null) return false;

        if (item instanceof ArmorItem) return false;

        if (item instanceof TieredItem) return false;
        if (item instanceof SwordItem) return false;

        return true;
    }


    /**
     * Matches by item only, ignoring components, and sums the main inventory and the offhand but
     * not the armor slots.
     */
    private static int countItemInInventory(Inventory inv, Item item) {
        int sum = 0;

        for (ItemStack s : inv.items) {
            if (!s.isEmpty() && s.getItem() == item) sum += s.getCount();
        }

        for (ItemStack s : inv.offhand) {
            if (!s.isEmpty() && s.getItem() == item) sum += s.getCount();
        }

        return sum;
    }

    private static void handleArmorTicker(LocalPlayer player,
                                          GuiGraphics gg,
                                          Font font,
                                          int hotbarX,
                                          int hotbarY,
                                          int screenHeight,
                                          float timeNow) {

        if (!Config.ENABLE_ARMOR_TICKER.get()) return;

        int armorVisibleTicks = Config.ARMOR_TICKER_DURATION_TICKS.get();
        if (armorVisibleTicks <= 0) return;

        Inventory inv = player.getInventory();

        ItemStack[] current = new ItemStack[4];
        boolean anyDamaged = false;

        for (int i = 0; i < inv.armor.size(); i++) {
            ItemStack s = inv.armor.get(i);

            // Only pieces that can take damage and have taken some are recorded; other slots stay
            // null.
            if (!s.isEmpty() && s.isDamageableItem() && s.getDamageValue() > 0) {
                current[i] = s;
                anyDamaged = true;
            }

        }

        // With nothing damaged, the method returns before the timers are touched.
        if (!anyDamaged) return;

        if (armorSnapshotChanged(current)) {
            for (int i = 0; i < lastArmorSnapshot.length; i++) {
                if (current[i] != null && !current[i].isEmpty()) {
                    lastArmorSnapshot[i] = current[i].copy();
                } else {
                    lastArmorSnapshot[i] = ItemStack.EMPTY;
                }
            }


            // Later changes only move lastArmorUpdateTime, which extends the hold without
            // replaying the slide-in.
            if (armorFirstShowTime < 0f) {
                armorFirstShowTime = timeNow;
            }
            lastArmorUpdateTime = timeNow;
        }

        if (armorFirstShowTime < 0f) return;

        float ageSinceFirstShow = timeNow - armorFirstShowTime;
        if (ageSinceFirstShow < 0f) ageSinceFirstShow = 0f;

        float ageSinceLastUpdate = timeNow - lastArmorUpdateTime;
        if (ageSinceLastUpdate < 0f) ageSinceLastUpdate = 0f;

        float maxLifetime = armorVisibleTicks + ARMOR_ANIM_TICKS;
        // Expiry hides the ticker and resets the first-show time, so the next change slides in
        // again.
        if (ageSinceLastUpdate > maxLifetime) {
            armorFirstShowTime = -1f;
            return;
        }

        int baseY = hotbarY - 2;
        int startY = screenHeight + 16;
        int iconY;

        // The slide-in is timed from the first appearance, while the hold and slide-out are timed
        // from the latest change.
        if (ageSinceFirstShow < ARMOR_ANIM_TICKS) {
            float t = ageSinceFirstShow / ARMOR_ANIM_TICKS;
            float eased = easeInLight(t);
            iconY = (int) (startY + (baseY - startY) * eased);
        } else if (ageSinceLastUpdate <= armorVisibleTicks) {
            iconY = baseY;
        } else {
            float t = (ageSinceLastUpdate - armorVisibleTicks) / ARMOR_ANIM_TICKS;
            t = Mth.clamp(t, 0f, 1f);
            float eased = easeOutCurved(t);
            iconY = (int) (baseY + (startY - baseY) * eased);
        }

        int startX = hotbarX + 182 + 6;
        int drawn = 0;

        // Walks the slots from the last index to the first and skips undamaged ones, so damaged
        // pieces are packed left to right 20 pixels apart.
        for (int i = inv.armor.size() - 1; i >= 0; i--) {
            ItemStack s = current[i];
            if (s == null || s.isEmpty()) continue;

            if (drawn >= 4) break;


            int iconX = startX + drawn * 20;

            gg.renderItem(s, iconX, iconY);
            gg.renderItemDecorations(font, s, iconX, iconY);

            drawn++;
        }
    }

    private static boolean armorSnapshotChanged(ItemStack[] current) {
        for (int i = 0; i < lastArmorSnapshot.length; i++) {
            ItemStack prev = lastArmorSnapshot[i];
            ItemStack now = current[i];

            boolean prevEmpty = (prev == null || prev.isEmpty());
            boolean nowEmpty = (now == null || now.isEmpty());

            // A slot counts as changed when it gains or loses a damaged piece, holds a different
            // item, or its damage differs, for example 10 to 11.
            if (prevEmpty != nowEmpty) return true;
            if (prevEmpty) continue;

            if (!ItemStack.isSameItem(prev, now)) return true;
            if (prev.getDamageValue() != now.getDamageValue()) return true;
        }
        return false;
    }

    private static float easeInLight(float t) {
        t = Mth.clamp(t, 0f, 1f);
        float linear = t;
        // Blends 70% linear with 30% smoothstep; at t 0.25 this gives about 0.22.
        float smooth = t * t * (3f - 2f * t);
        return 0.7f * linear + 0.3f * smooth;
    }

    private static float easeOutCurved(float t) {
        t = Mth.clamp(t, 0f, 1f);

        float inv = 1.0f - t;

        // Cubic ease-out that moves fast at first and slows near the end; t 0.5 gives 0.875.
        return 1.0f - inv * inv * inv;
    }
}
