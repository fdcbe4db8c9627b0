/*
 * Adds a search filter and sort, shift-lock, extract and insert buttons to chest-type container
 * screens, and a sort button to the player inventory screen. The public methods take NeoForge
 * screen events. onScreenInitPost builds the widgets and a per-screen State. The character, key
 * and mouse handlers send input to that screen's search box. onRenderPost refreshes live tooltips,
 * draws the search background and darkens slots that do not match. Every inventory change is made
 * by simulating slot clicks through the client game mode: PICKUP clicks for merging and sorting,
 * QUICK_MOVE clicks for transfers. Each action first requires that nothing is carried on the
 * cursor.
 */
package com.oblenex.quarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ScreenEvent;
import org.lwjgl.glfw.GLFW;

public final class ChestSearchingHandler {

    /**
     * One texture atlas holds the search background and every button icon. The U/V constants below
     * are pixel offsets into it, and ATLAS_W and ATLAS_H give its full size so blit can map those
     * offsets.
     */
    private static final ResourceLocation GENERAL_ICONS =
            ResourceLocation.fromNamespaceAndPath("mazonsquarks", "textures/gui/general_icons.png");

        private static final int ATLAS_W = 256;
    private static final int ATLAS_H = 256;

            /**
             * Search field background, 126 by 13 pixels at the atlas origin. onRenderPost draws it
             * 11 pixels left of and 3 pixels above the search box.
             */
            private static final int SEARCH_BG_U = 0;
        private static final int SEARCH_BG_V = 0;
    private static final int SEARCH_BG_W = 126;
    private static final int SEARCH_BG_H = 13;

        /**
         * BTN_SIZE is the on-screen button size and ICON_SRC the source region size. Both are 10,
         * so icons are drawn at 1:1 scale.
         */
        private static final int BTN_SIZE = 10;
    private static final int ICON_SRC = 10;

        /**
         * Each icon column has four rows: normal at V 25, hovered at 35, active at 45 and
         * active-hovered at 55. Sort is at U 0, insert at 10, extract at 20, filter at 30 and lock
         * at 40. The sort buttons pass their normal and hover coordinates again for the active
         * pair, because their active supplier always returns false.
         */
        private static final int SORT_U = 0;
        private static final int SORT_V = 25;
    private static final int SORT_H_U = 0;
    private static final int SORT_H_V = 35;

    private static final int FILTER_U = 30;
    private static final int FILTER_V = 25;
    private static final int FILTER_H_U = 30;
    private static final int FILTER_H_V = 35;
            private static final int FILTER_A_U = 30;
            private static final int FILTER_A_V = 45;
    private static final int FILTER_AH_U = 30;
    private static final int FILTER_AH_V = 55;

            private static final int INS_U = 10;
        private static final int INS_V = 25;
    private static final int INS_H_U = 10;
    private static final int INS_H_V = 35;
            private static final int INS_A_U = 10;
            private static final int INS_A_V = 45;
    private static final int INS_AH_U = 10;
    private static final int INS_AH_V = 55;

    private static final int EXT_U = 20;
    private static final int EXT_V = 25;
    private static final int EXT_H_U = 20;
    private static final int EXT_H_V = 35;
            private static final int EXT_A_U = 20;
            private static final int EXT_A_V = 45;
    private static final int EXT_AH_U = 20;
    private static final int EXT_AH_V = 55;
    
    private static final int LOCK_U = 40;
    private static final int LOCK_V = 25;
    private static final int LOCK_H_U = 40;
    private static final int LOCK_H_V = 35;
            private static final int LOCK_A_U = 40;
            private static final int LOCK_A_V = 45;
    private static final int LOCK_AH_U = 40;
    private static final int LOCK_AH_V = 55;

    /**
     * Weak keys let state vanish with its screen. When the same screen object is initialised
     * again, for example after a resize, the old State and its text are reused;
     * onScreenInitPost restores the text.
     */
    private static final WeakHashMap<AbstractContainerScreen<?>, State> STATES = new WeakHashMap<>();

    /**
     * Per-screen UI state. text mirrors the search box so it survives when the screen's widgets
     * are rebuilt. The buttons are held by the screen alone: their handlers reach the screen, so
     * keeping them here would keep this state's weak key alive.
     */
    private static class State {
        /**
         * searchEnabled is toggled by the filter button, and shiftLocked by the lock button.
         * matched is recounted on every frame while search is on. searchBox is replaced each time
         * the screen is initialised.
         */
        boolean searchEnabled = false;
        boolean shiftLocked = false;
        String text = "";
        int matched = 0;

        EditBox searchBox;
    }

        /**
         * A null player or a spectator counts as not playable. playableNow is checked in every
         * button handler and again inside each action method.
         */
        private static boolean isPlayable(Player p) {
        if (p == null) return false;
        return !p.isSpectator();
    }

    private static boolean playableNow() {
        return isPlayable(Minecraft.getInstance().player);
    }

    /**
     * Only ChestMenu instances (and subclasses) pass, so other container menus get no chest
     * buttons.
     */
    private static boolean isChestOrBarrelMenu(AbstractContainerMenu menu) {
        return menu instanceof ChestMenu;
    }

    /**
     * Counts the distinct container-slot numbers of the local player's Inventory that appear in
     * the menu. Duplicates and numbers outside 0 to INVENTORY_SIZE-1 are skipped. The result is
     * true only when every number is present, so a menu showing just part of the inventory fails.
     * Unlike getPlayerInvSlotIndices, this ignores whether slots are active.
     */
    private static boolean hasFullPlayerInventory(AbstractContainerMenu menu) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null) return false;

        Inventory inv = mc.player.getInventory();
        boolean[] seen = new boolean[Inventory.INVENTORY_SIZE];
        int count = 0;

        for (Slot s : menu.slots) {
            if (s.container != inv) continue;
            int cs = s.getContainerSlot();
            if (cs < 0 || cs >= Inventory.INVENTORY_SIZE) continue;
            if (!seen[cs]) {
                seen[cs] = true;
                count++;
            }
        }
        return count >= Inventory.INVENTORY_SIZE;
    }

    /**
     * Lower-cased substring match on the fully qualified class names of the screen and the menu. A
     * null screen or menu becomes an empty name, which never matches.
     */
    private static boolean isBlacklisted(Screen screen, AbstractContainerMenu menu) {
        String s = (screen != null ? screen.getClass().getName() : "").toLowerCase(Locale.ROOT);
        String m = (menu != null ? menu.getClass().getName() : "").toLowerCase(Locale.ROOT);

        if (s.contains("sophisticated") || m.contains("sophisticated")) return true;
        if (s.contains("backpack") || m.contains("backpack")) return true;

        return false;
    }

    /**
     * The config switch is checked first, so turning it off hides the feature even on screens
     * already open, because render and every action call this again. InventoryScreen is rejected
     * explicitly, and the cheaper type checks come before the slot scan.
     */
    private static boolean isAllowedChestScreen(Screen screen) {
        if (!Config.ENABLE_CHEST_SEARCH.get()) return false;
        if (!(screen instanceof AbstractContainerScreen<?> cs)) return false;
        if (screen instanceof InventoryScreen) return false;

        AbstractContainerMenu menu = cs.getMenu();
        if (!isChestOrBarrelMenu(menu)) return false;
        if (!hasFullPlayerInventory(menu)) return false;
        if (isBlacklisted(cs, menu)) return false;

        return true;
    }

    /**
     * Only the plain player inventory screen qualifies here, and only while chest search is
     * enabled in the config.
     */
    private static boolean isAllowedInventoryScreen(Screen screen) {
        if (!Config.ENABLE_CHEST_SEARCH.get()) return false;
        return screen instanceof InventoryScreen;
    }

    /**
     * Only onScreenInitPost creates state. The event handlers use STATES.get, so they do nothing
     * on screens that never got chest widgets.
     */
    private static State state(AbstractContainerScreen<?> screen) {
        return STATES.computeIfAbsent(screen, s -> new State());
    }

        /**
         * Returns menu slot indexes, not inventory slot numbers, for active slots backed by the
         * local player's Inventory. It returns an empty set when there is no player.
         */
        private static Set<Integer> getPlayerInvSlotIndices(AbstractContainerMenu menu) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null) return Set.of();

        Inventory inv = mc.player.getInventory();
        Set<Integer> out = new HashSet<>();

        for (int i = 0; i < menu.slots.size(); i++) {
            Slot s = menu.getSlot(i);
            if (!s.isActive()) continue;
            if (s.container != inv) continue;

            int cs = s.getContainerSlot();
            if (cs >= 0 && cs < Inventory.INVENTORY_SIZE) out.add(i);
        }
        return out;
    }

    /**
     * Returns every active menu slot that is not a player slot, in ascending index order. If no
     * player slots are found, it returns nothing rather than treating the whole menu as the
     * container.
     */
    private static List<Integer> getContainerSlotIndices(AbstractContainerMenu menu) {
        Set<Integer> player = getPlayerInvSlotIndices(menu);
        if (player.isEmpty()) return List.of();

        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot s = menu.getSlot(i);
            if (!s.isActive()) continue;
            if (!player.contains(i)) out.add(i);
        }
        return out;
    }

    /**
     * The inventory-screen branch adds a single sort button and returns. The chest branch adds the
     * search box and six buttons.
     */
    public static void onScreenInitPost(ScreenEvent.Init.Post event) {
        Minecraft mc = Minecraft.getInstance();

        if (isAllowedInventoryScreen(event.getScreen())) {
            InventoryScreen inv = (InventoryScreen) event.getScreen();

            int left = inv.getGuiLeft();
            int top  = inv.getGuiTop();

            // Places the button 95 pixels above the GUI bottom, with its right edge 6 pixels
            // inside the GUI's right edge. For example, top 40 with ySize 166 gives ySort 111.
            int ySort = (top + inv.getYSize()) - 95;
            int xSort = (left + inv.getXSize()) - BTN_SIZE - 6;

                        AtlasButton btnInvSort = atlasButton(
                    xSort, ySort,
                    SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                    () -> false,
                    b -> { if (playableNow()) doSortPlayerInventory(inv); },
                    Component.translatable("mazonsquarks.gui.button.sort")
            );
            event.addListener(btnInvSort);
            return;
        }

        if (!isAllowedChestScreen(event.getScreen())) return;

        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        // If the same screen object is initialised again, it gets the same State, so
        // searchEnabled, shiftLocked and text carry over.
        State st = state(screen);

        int left = screen.getGuiLeft();
        int top  = screen.getGuiTop();

                // The box is unbordered because the atlas background is drawn behind it in
                // onRenderPost. It is BTN_SIZE high, to line up with the top buttons.
                st.searchBox = new EditBox(
                mc.font,
                left + 18,
                top + 6,
                117,
                BTN_SIZE,
                Component.translatable("mazonsquarks.gui.chest_search.hint")
        );
        st.searchBox.setBordered(false);
        st.searchBox.setMaxLength(50);
        // The saved text is restored before applySearchBoxState runs. That call needs st.searchBox
        // already set, and it hides and locks the box when search is off.
        st.searchBox.setValue(st.text);
        applySearchBoxState(st);
        event.addListener(st.searchBox);

                // Top row: the filter button at xTop and the sort button 12 pixels to its right.
                // With left 100 and xSize 176, xTop is 250, the filter button spans 250 to 259,
                // and the sort button spans 262 to 271 inside the right edge at 276.
                int xTop = left + screen.getXSize() - 20 - 6;
        int yTop = top + 6;

                AtlasButton btnFilter = atlasButton(
                xTop, yTop,
                FILTER_U, FILTER_V,
            FILTER_H_U, FILTER_H_V,
                FILTER_A_U, FILTER_A_V,
            FILTER_AH_U, FILTER_AH_V,
                () -> st.searchEnabled,
                b -> {
                    // Focus is given when search turns on, so typing reaches the box at once.
                    // Turning it off drops focus through applySearchBoxState.
                    st.searchEnabled = !st.searchEnabled;
                    applySearchBoxState(st);
                    if (st.searchEnabled) st.searchBox.setFocused(true);
                },
                Component.translatable("mazonsquarks.gui.button.filter")
        );
        event.addListener(btnFilter);

                        AtlasButton btnSortTop = atlasButton(
                    xTop + BTN_SIZE + 2, yTop,
                    SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                    () -> false,
                    b -> { if (playableNow()) doSortContainer(screen); },
                    Component.translatable("mazonsquarks.gui.button.sort")
            );
            event.addListener(btnSortTop);

                // Bottom row of four buttons 12 pixels apart, from left to right: lock, extract,
                // insert, sort. With a right edge of 276, xBottom is 224 and the sort button ends
                // at 270, leaving 6 pixels of margin.
                int yBottom = top + screen.getYSize() - 95;
        int xBottom = left + screen.getXSize() - (BTN_SIZE * 4) - 12;

                AtlasButton btnShift = atlasButton(
                xBottom, yBottom,
                LOCK_U, LOCK_V,
            LOCK_H_U, LOCK_H_V,
                LOCK_A_U, LOCK_A_V,
            LOCK_AH_U, LOCK_AH_V,
                () -> st.shiftLocked,
                b -> { if (playableNow()) st.shiftLocked = !st.shiftLocked; },
                Component.translatable("mazonsquarks.gui.button.shift_lock")
        );
        event.addListener(btnShift);

                // The active icon and the tooltip follow filtered mode live, so holding shift or
                // locking it changes both without rebuilding the button.
                AtlasButton btnExtract = atlasButtonDynamicTooltip(
                xBottom + BTN_SIZE + 2, yBottom,
                EXT_U, EXT_V,
            EXT_H_U, EXT_H_V,
                EXT_A_U, EXT_A_V,
            EXT_AH_U, EXT_AH_V,
                () -> isFilteredMode(st),
                b -> { if (playableNow()) doExtract(screen, isFilteredMode(st)); },
                () -> isFilteredMode(st)
                        ? Component.translatable("mazonsquarks.gui.button.extract_filtered")
                        : Component.translatable("mazonsquarks.gui.button.extract")
        );
        event.addListener(btnExtract);

                AtlasButton btnInsert = atlasButtonDynamicTooltip(
                xBottom + (BTN_SIZE * 2) + 4, yBottom,
                INS_U, INS_V,
            INS_H_U, INS_H_V,
                INS_A_U, INS_A_V,
            INS_AH_U, INS_AH_V,
                () -> isFilteredMode(st),
                b -> { if (playableNow()) doInsert(screen, isFilteredMode(st)); },
                () -> isFilteredMode(st)
                        ? Component.translatable("mazonsquarks.gui.button.insert_filtered")
                        : Component.translatable("mazonsquarks.gui.button.insert")
        );
        event.addListener(btnInsert);

                // This sort button rearranges the player's main inventory while the chest is open.
                // The top sort button rearranges the container.
                AtlasButton btnSortBottom = atlasButton(
                xBottom + (BTN_SIZE * 3) + 6, yBottom,
                SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                SORT_U, SORT_V,
                SORT_H_U, SORT_H_V,
                () -> false,
                b -> { if (playableNow()) doSortPlayerInventory(screen); },
                Component.translatable("mazonsquarks.gui.button.sort")
        );
        event.addListener(btnSortBottom);
    }

    /**
     * Builds a BTN_SIZE square button that draws its four icon states from the shared atlas. Its
     * tooltip is fixed at creation.
     */
    private static AtlasButton atlasButton(
            int x, int y,
            int uN, int vN,
            int uH, int vH,
            int uA, int vA,
            int uAH, int vAH,
            BooleanSupplier active,
            Button.OnPress pressed,
            Component normalTooltip
    ) {
        return new AtlasButton(
                x, y,
                BTN_SIZE, BTN_SIZE,
                GENERAL_ICONS,
                ATLAS_W, ATLAS_H,
                ICON_SRC, ICON_SRC,
                uN, vN,
                uH, vH,
                uA, vA,
                uAH, vAH,
                active,
                pressed,
                normalTooltip
        );
    }

    /**
     * The first tooltip comes from the supplier right away. The button is then registered so
     * onRenderPost can recompute its tooltip on every frame.
     */
    private static AtlasButton atlasButtonDynamicTooltip(
            int x, int y,
            int uN, int vN,
            int uH, int vH,
            int uA, int vA,
            int uAH, int vAH,
            BooleanSupplier active,
            Button.OnPress pressed,
            Supplier<Component> tooltipSupplier
    ) {
                AtlasButton b = atlasButton(x, y, uN, vN, uH, vH, uA, vA, uAH, vAH, active, pressed, tooltipSupplier.get());
        // Tooltip is refreshed every frame in onRenderPost
        DYNAMIC_TOOLTIPS.put(b, tooltipSupplier);
        return b;
    }

    /**
     * Weak keys let an entry disappear once its button is no longer held by any screen.
     */
    private static final WeakHashMap<AtlasButton, Supplier<Component>> DYNAMIC_TOOLTIPS = new WeakHashMap<>();

    /**
     * Read when called, so holding shift at the moment of the click is enough, even if shift-lock
     * is off.
     */
    private static boolean isFilteredMode(State st) {
        boolean shiftHeld = net.minecraft.client.gui.screens.Screen.hasShiftDown();
        return st.shiftLocked || shiftHeld;
    }

    /**
     * When search is off, the box is hidden and cannot be edited. Its focus is also cleared, so
     * keystrokes go back to the screen.
     */
    private static void applySearchBoxState(State st) {
        if (st.searchBox == null) return;
        st.searchBox.setVisible(st.searchEnabled);
        st.searchBox.setEditable(st.searchEnabled);
        if (!st.searchEnabled) st.searchBox.setFocused(false);
    }

    /**
     * Works only while search is on and the box is focused. Cancelling stops the screen from also
     * acting on the character, and the typed result is copied into st.text.
     */
    public static void onCharTyped(ScreenEvent.CharacterTyped.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        State st = STATES.get(screen);
        if (st == null || !st.searchEnabled || st.searchBox == null) return;

        if (!st.searchBox.isFocused()) return;

        st.searchBox.charTyped(event.getCodePoint(), event.getModifiers());
        st.text = st.searchBox.getValue();
        event.setCanceled(true);
    }

    /**
     * While the box is focused, the key goes to the box first. Every key except Escape is then
     * cancelled, so keys such as the inventory key or number keys do not act on the screen.
     */
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        State st = STATES.get(screen);
        if (st == null || !st.searchEnabled || st.searchBox == null) return;

        if (!st.searchBox.isFocused()) return;

        st.searchBox.keyPressed(event.getKeyCode(), event.getScanCode(), event.getModifiers());
        st.text = st.searchBox.getValue();
        // Let Escape through so the screen can still be closed
        event.setCanceled(event.getKeyCode() != GLFW.GLFW_KEY_ESCAPE);
    }

    /**
     * A right-click on the box clears it and is consumed. Any other click only moves focus onto or
     * off the box and is not cancelled, so slot clicks still work.
     */
    public static void onMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        State st = STATES.get(screen);
        if (st == null || !st.searchEnabled || st.searchBox == null) return;

        boolean over = st.searchBox.isMouseOver(event.getMouseX(), event.getMouseY());
        // Right-click on the search box clears it
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_RIGHT && over) {
            st.searchBox.setValue("");
            st.text = "";
            event.setCanceled(true);
            return;
        }

        st.searchBox.setFocused(over);
    }

    /**
     * Tooltips are refreshed for every registered button on every rendered screen. Any exception
     * there is swallowed so drawing the search overlay still runs.
     */
    public static void onRenderPost(ScreenEvent.Render.Post event) {
        try {
            for (var e : DYNAMIC_TOOLTIPS.entrySet()) {
                AtlasButton b = e.getKey();
                if (b == null) continue;
                b.setTooltip(net.minecraft.client.gui.components.Tooltip.create(e.getValue().get()));
            }
        } catch (Throwable ignored) {
        }
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        State st = STATES.get(screen);
        if (st == null || !st.searchEnabled || st.searchBox == null) return;
        if (!isAllowedChestScreen(screen)) return;

        // The text is copied from the box on each frame, so changes made outside onCharTyped or
        // onKeyPressed are still saved.
        st.text = st.searchBox.getValue();

        GuiGraphics gg = event.getGuiGraphics();

                int bgX = st.searchBox.getX() - 11;
        int bgY = st.searchBox.getY() - 3;
        gg.blit(GENERAL_ICONS, bgX, bgY, SEARCH_BG_U, SEARCH_BG_V, SEARCH_BG_W, SEARCH_BG_H, ATLAS_W, ATLAS_H);

        String search = cleanSearch(st.text);
        st.matched = 0;

        if (!search.isEmpty()) {
            int left = screen.getGuiLeft();
            int top  = screen.getGuiTop();

            // The clamped alpha goes into the top byte, with RGB left at zero, giving translucent
            // black. For example, a config value of 160 gives 0xA0000000.
            int overlay = (Mth.clamp(Config.CHEST_SEARCH_OVERLAY_ALPHA.get(), 0, 255) << 24);

            // Darken every slot that does not match the search
            for (Slot slot : screen.getMenu().slots) {
                // The loop covers every active slot, player slots included, so the matched count
                // covers both sides. The 16 by 16 fill covers the item area at the slot's position
                // relative to the GUI.
                if (!slot.isActive()) continue;

                ItemStack stack = slot.getItem();
                if (!namesMatch(stack, search)) {
                    gg.fill(left + slot.x, top + slot.y, left + slot.x + 16, top + slot.y + 16, overlay);
                } else {
                    st.matched++;
                }
            }
        }

        // The text turns red only when there is a search and nothing matched. Otherwise it stays
        // white.
        st.searchBox.setTextColor(!search.isEmpty() && st.matched == 0 ? 0xFF5555 : 0xFFFFFF);
    }

    /**
     * Quick-moves each non-empty container slot to the player, in ascending slot order. In
     * filtered mode, only items whose registry id already appears in the player's inventory are
     * moved. Nothing happens while a stack is on the cursor.
     */
    private static void doExtract(AbstractContainerScreen<?> screen, boolean filtered) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (!playableNow()) return;
        if (!isAllowedChestScreen(screen)) return;

        AbstractContainerMenu menu = screen.getMenu();
        if (!menu.getCarried().isEmpty()) return;

        List<Integer> containerSlots = getContainerSlotIndices(menu);
        if (containerSlots.isEmpty()) return;

        // The filter set is taken once before any moves, so items moved during the loop do not
        // widen it.
        Set<Key> playerSet = filtered ? collectPlayerKeys(menu) : Set.of();

        for (int idx : containerSlots) {
            Slot s = menu.getSlot(idx);
            if (!s.isActive()) continue;

            ItemStack stack = s.getItem();
            if (stack.isEmpty()) continue;

            if (filtered && !playerSet.contains(Key.of(stack))) continue;

            mc.gameMode.handleInventoryMouseClick(menu.containerId, idx, 0, ClickType.QUICK_MOVE, mc.player);
        }
    }

    /**
     * Quick-moves stacks from the player's main inventory, not the hotbar, into the container.
     * Filtered mode limits this to item ids already in the container, sampled once before the
     * loop.
     */
    private static void doInsert(AbstractContainerScreen<?> screen, boolean filtered) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (!playableNow()) return;
        if (!isAllowedChestScreen(screen)) return;

        AbstractContainerMenu menu = screen.getMenu();
        if (!menu.getCarried().isEmpty()) return;

        Set<Key> containerSet = filtered ? collectContainerKeys(menu) : Set.of();

                List<Integer> mainInvSlots = getPlayerMainInventorySlotIndices(menu);
        if (mainInvSlots.isEmpty()) return;

        for (int idx : mainInvSlots) {
            Slot s = menu.getSlot(idx);
            if (!s.isActive()) continue;

            ItemStack stack = s.getItem();
            if (stack.isEmpty()) continue;

            if (filtered && !containerSet.contains(Key.of(stack))) continue;

            mc.gameMode.handleInventoryMouseClick(menu.containerId, idx, 0, ClickType.QUICK_MOVE, mc.player);
        }
    }

    /**
     * Stacks are merged first, so the sort pass sees fewer, fuller stacks to arrange.
     */
    private static void doSortContainer(AbstractContainerScreen<?> screen) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (!playableNow()) return;
        if (!isAllowedChestScreen(screen)) return;

        AbstractContainerMenu menu = screen.getMenu();
        if (!menu.getCarried().isEmpty()) return;

        List<Integer> containerSlots = getContainerSlotIndices(menu);
        if (containerSlots.isEmpty()) return;

        consolidateStacks(menu, containerSlots);
        sortSlotsByIdThenCount(menu, containerSlots);
    }

    /**
     * Accepts the plain inventory screen or an allowed chest screen. Only the main inventory rows
     * are merged and sorted, and the hotbar is left as it is.
     */
    private static void doSortPlayerInventory(Screen screen) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (!playableNow()) return;

        if (!(screen instanceof AbstractContainerScreen<?> cs)) return;

        if (!(screen instanceof InventoryScreen) && !isAllowedChestScreen(screen)) return;

        AbstractContainerMenu menu = cs.getMenu();
        if (!menu.getCarried().isEmpty()) return;

                List<Integer> mainInvSlots = getPlayerMainInventorySlotIndices(menu);
        if (mainInvSlots.isEmpty()) return;

        consolidateStacks(menu, mainInvSlots);
        sortSlotsByIdThenCount(menu, mainInvSlots);
    }

        /**
         * For each stackable, non-full destination in list order, this pulls matching stacks from
         * later slots into it with pickup clicks. Example with a limit of 64: the destination
         * holds 40 stone and a later slot holds 30. Clicking the source picks up 30, and clicking
         * the destination fills it to 64 and leaves 6 carried. A third click puts those 6 back
         * into the source. The destination is now full, so the inner scan stops.
         */
        private static void consolidateStacks(AbstractContainerMenu menu, List<Integer> targetSlots) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (targetSlots == null || targetSlots.size() < 2) return;

                if (!menu.getCarried().isEmpty()) return;

                for (int a = 0; a < targetSlots.size(); a++) {
            int dstIdx = targetSlots.get(a);
            Slot dstSlot = menu.getSlot(dstIdx);
            if (!dstSlot.isActive()) continue;

            ItemStack dst = dstSlot.getItem();
            if (dst.isEmpty()) continue;

            int max = dst.getMaxStackSize();
            if (max <= 1) continue;
            if (dst.getCount() >= max) continue;

            for (int b = a + 1; b < targetSlots.size(); b++) {
                int srcIdx = targetSlots.get(b);
                Slot srcSlot = menu.getSlot(srcIdx);
                if (!srcSlot.isActive()) continue;

                ItemStack src = srcSlot.getItem();
                if (src.isEmpty()) continue;

                if (!ItemStack.isSameItemSameComponents(dst, src)) continue;

                                // Pick up the source stack and drop it onto the destination
                                click(menu, srcIdx);
                click(menu, dstIdx);

                                // Put any remainder back into the source slot
                                if (!menu.getCarried().isEmpty()) {
                    click(menu, srcIdx);
                }

                                // The destination is read again because the clicks changed it.
                                // Scanning stops once it is full.
                                dst = dstSlot.getItem();
                if (dst.isEmpty() || dst.getCount() >= max) break;

                                // If a stack is still carried after the first return click, one
                                // more return click is made and the scan for this destination
                                // ends.
                                if (!menu.getCarried().isEmpty()) {
                    click(menu, srcIdx);
                    break;
                }
            }
        }

                // Anything still on the cursor after all passes is placed into the first target
                // slot.
                if (!menu.getCarried().isEmpty() && !targetSlots.isEmpty()) {
            click(menu, targetSlots.get(0));
        }
    }

        /**
         * Menu indexes of active player slots whose inventory number is 9 or higher.
         */
        private static List<Integer> getPlayerMainInventorySlotIndices(AbstractContainerMenu menu) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null) return List.of();

        Inventory inv = mc.player.getInventory();
        List<Integer> out = new ArrayList<>();

        for (int i = 0; i < menu.slots.size(); i++) {
            Slot s = menu.getSlot(i);
            if (!s.isActive()) continue;
            if (s.container != inv) continue;

            int cs = s.getContainerSlot();
                        // Main inventory only, hotbar (0-8) excluded
                        if (cs >= 9 && cs < Inventory.INVENTORY_SIZE) out.add(i);
        }
        return out;
    }

    /**
     * Copies the non-empty stacks, sorts them by registry id and then by count from largest to
     * smallest, and uses that order as the target layout. For each position, a later slot holding
     * an exact match (same item, components and count) is swapped in with three pickup clicks.
     * Example: dirt 5, apple 3, dirt 64 becomes apple 3, dirt 64, dirt 5. Positions from n onward
     * are never touched, so empty slots end up at the end.
     */
    private static void sortSlotsByIdThenCount(AbstractContainerMenu menu, List<Integer> targetSlots) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        if (targetSlots == null || targetSlots.isEmpty()) return;

        List<ItemStack> stacks = new ArrayList<>();
        for (int idx : targetSlots) {
            Slot s = menu.getSlot(idx);
            if (!s.isActive()) continue;
            ItemStack st = s.getItem();
            if (!st.isEmpty()) stacks.add(st.copy());
        }

        // List.sort is stable, so stacks with the same id and count that differ only in components
        // keep their relative order.
        stacks.sort((a, b) -> {
            String ida = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(a.getItem()).toString();
            String idb = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(b.getItem()).toString();
            int c = ida.compareTo(idb);
            if (c != 0) return c;
                        // Larger stacks first
                        return Integer.compare(b.getCount(), a.getCount());
        });

        int n = Math.min(stacks.size(), targetSlots.size());
        for (int pos = 0; pos < n; pos++) {
            int target = targetSlots.get(pos);
            ItemStack want = stacks.get(pos);

            // A position that already holds the wanted stack is skipped, which saves three clicks.
            ItemStack curTarget = menu.getSlot(target).getItem();
            if (!curTarget.isEmpty()
                    && ItemStack.isSameItemSameComponents(curTarget, want)
                    && curTarget.getCount() == want.getCount()) {
                continue;
            }

                        int found = -1;
            // The scan starts after pos, so positions already settled are not disturbed. If no
            // exact match remains, the position is left as it is.
            for (int scan = pos + 1; scan < targetSlots.size(); scan++) {
                int idx = targetSlots.get(scan);
                ItemStack cur = menu.getSlot(idx).getItem();
                if (!cur.isEmpty()
                        && ItemStack.isSameItemSameComponents(cur, want)
                        && cur.getCount() == want.getCount()) {
                    found = idx;
                    break;
                }
            }

            if (found == -1) continue;
            // Swap the found stack into the target slot
            click(menu, found);
            click(menu, target);
            click(menu, found);
        }
    }

    /**
     * A left-button PICKUP click on a menu slot index. The client game mode applies it and sends
     * it to the server.
     */
    private static void click(AbstractContainerMenu menu, int slot) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.gameMode == null) return;
        mc.gameMode.handleInventoryMouseClick(menu.containerId, slot, 0, ClickType.PICKUP, mc.player);
    }

    /**
     * Includes every active player slot, hotbar included, unlike the main-inventory list used by
     * insert and sort.
     */
    private static Set<Key> collectPlayerKeys(AbstractContainerMenu menu) {
        Set<Key> set = new HashSet<>();
        Set<Integer> playerSlots = getPlayerInvSlotIndices(menu);
        for (int idx : playerSlots) {
            ItemStack st = menu.getSlot(idx).getItem();
            if (st.isEmpty()) continue;
            set.add(Key.of(st));
        }
        return set;
    }

    private static Set<Key> collectContainerKeys(AbstractContainerMenu menu) {
        Set<Key> set = new HashSet<>();
        for (int idx : getContainerSlotIndices(menu)) {
            ItemStack st = menu.getSlot(idx).getItem();
            if (st.isEmpty()) continue;
            set.add(Key.of(st));
        }
        return set;
    }

    /**
     * Compares by item registry id only. Count and components are ignored, so an enchanted item
     * matches a plain one of the same type in filtered mode.
     */
    private record Key(ResourceLocation id) {
        static Key of(ItemStack stack) {
            return new Key(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
    }

    /**
     * Strips formatting codes, trims and lower-cases the text with the root locale, so matching
     * does not depend on the user's language settings. A null input gives an empty string.
     */
    private static String cleanSearch(String s) {
        if (s == null) return "";
        s = net.minecraft.ChatFormatting.stripFormatting(s);
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Matches the search text against the display name first, then the full registry id including
     * its namespace. An empty search matches everything. An empty slot never matches when there is
     * a search, so empty slots are darkened.
     */
    private static boolean namesMatch(ItemStack stack, String search) {
        if (search == null || search.isEmpty()) return true;
        if (stack.isEmpty()) return false;

        String name = cleanSearch(stack.getHoverName().getString());
        if (name.contains(search)) return true;

        String id = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem())
                .toString()
                .toLowerCase(Locale.ROOT);
        return id.contains(search);
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ChestSearchingHandler() {}
}
