/*
 * Adds an "Applies to:" line and a row of item icons to enchanted book tooltips, showing which
 * kinds of gear the book can go on. When a tooltip is gathered, computeTargets takes the book's
 * enchantments and tests each one against a sample stack of every Category's icon item. The
 * matching categories, kept in a fixed order, are appended as a gray text line plus a
 * BookTargetsComponent. BookTargetsComponent carries an unchangeable copy of the icon stacks.
 * BookTargetsClientComponent wraps that data, sizes it and draws the icons at half scale, ten per
 * row.
 */
package com.oblenex.quarks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "mazonsquarks", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class EnchantedBookTargetsTooltip {

    /**
     * Lowest priority means this listener runs after higher-priority ones, so its two entries are
     * appended after any elements those listeners added.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherTooltip(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        if (!(stack.getItem() instanceof EnchantedBookItem)) return;
        if (!Config.ENABLE_ADVANCED_TOOLTIPS.get()) return;

        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        // An empty element list gets nothing appended, so a tooltip is never made of these two
        // entries alone.
        if (elements.isEmpty()) return;

        List<ItemStack> icons = computeTargets(stack);
        if (icons.isEmpty()) return;

        // The text line goes first and the icon component second, so the label sits directly above
        // the icons.
        elements.add(Either.left(Component.literal("Applies to:").withStyle(ChatFormatting.GRAY)));
        elements.add(Either.right(new BookTargetsComponent(icons)));
    }

    // Collects one representative icon per item category that any of the book's enchantments can apply to.
    private static List<ItemStack> computeTargets(ItemStack book) {
        // For a book this reads the enchantments the book stores, not enchantments placed on the
        // book item itself.
        ItemEnchantments enchants = EnchantmentHelper.getEnchantmentsForCrafting(book);
        if (enchants == null || enchants.isEmpty()) return new ArrayList<>();

        EnumSet<Category> categories = EnumSet.noneOf(Category.class);

        // Categories go into an EnumSet, so one shared by several enchantments appears once. For
        // example, two weapon enchantments that both accept swords and axes still give exactly two
        // icons.
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchants.entrySet()) {
            Holder<Enchantment> holder = entry.getKey();
            Enchantment ench = holder.value();
            if (ench == null) continue;

            for (Category c : Category.values()) {
                if (c.supports(ench)) categories.add(c);
            }
        }

        if (categories.isEmpty()) return new ArrayList<>();

        List<ItemStack> out = new ArrayList<>();
        // Output order follows ORDERED and not the order in which the enchantments were read.
        for (Category c : Category.ORDERED) {
            if (categories.contains(c)) out.add(c.icon());
        }
        return out;
    }

    private enum Category {
        SWORD(Items.DIAMOND_SWORD),
        AXE(Items.DIAMOND_AXE),
        PICKAXE(Items.DIAMOND_PICKAXE),
        SHOVEL(Items.DIAMOND_SHOVEL),
        HOE(Items.DIAMOND_HOE),
        SHEARS(Items.SHEARS),
        MACE(Items.MACE),
        BOW(Items.BOW),
        CROSSBOW(Items.CROSSBOW),
        TRIDENT(Items.TRIDENT),
        SHIELD(Items.SHIELD),
        HELMET(Items.DIAMOND_HELMET),
        CHESTPLATE(Items.DIAMOND_CHESTPLATE),
        LEGGINGS(Items.DIAMOND_LEGGINGS),
        BOOTS(Items.DIAMOND_BOOTS),
        ELYTRA(Items.ELYTRA),
        FISHING_ROD(Items.FISHING_ROD);

        private final Item item;

        Category(Item item) {
            this.item = item;
        }

        ItemStack icon() {
            return new ItemStack(item);
        }

        /**
         * A fresh sample stack is built on every call and canEnchant alone decides, so a category
         * shows up exactly when its icon item would accept the enchantment.
         */
        boolean supports(Enchantment ench) {
            ItemStack sample = icon();
            return ench.canEnchant(sample);
        }

        static final Category[] ORDERED = new Category[]{
            SWORD, AXE, PICKAXE, SHOVEL, HOE, SHEARS,
            MACE, BOW, CROSSBOW, TRIDENT,
            SHIELD, HELMET, CHESTPLATE, LEGGINGS, BOOTS, ELYTRA,
            FISHING_ROD
        };
    }

    /**
     * Data side of the icon row, paired with BookTargetsClientComponent for drawing. List.copyOf
     * fixes the list, so later changes to the caller's list do not reach the tooltip.
     */
    public static class BookTargetsComponent implements TooltipComponent {
        final List<ItemStack> icons;

        public BookTargetsComponent(List<ItemStack> icons) {
            this.icons = List.copyOf(icons);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class BookTargetsClientComponent implements ClientTooltipComponent {
        private final BookTargetsComponent data;

        public BookTargetsClientComponent(BookTargetsComponent data) {
            this.data = data;
        }

        @Override
        public int getHeight() {
            // Each row of up to ten icons takes 10 pixels, which is the 20-unit row step of
            // renderImage at half scale. Twelve icons give ceil(1.2) = 2 rows, so a height of 20.
            int count = data.icons.size();
            int lines = (int) Math.ceil(count / 10.0);
            return lines * 10;
        }

        @Override
        public int getWidth(Font font) {
            // Each column is 9 pixels, which is the 18-unit column step at half scale, and the
            // 3-pixel margin matches the 6-unit left offset. Four icons give 3 + 4 * 9 = 39, and
            // twelve icons are capped at 10 columns for 93.
            int count = data.icons.size();
            int cols = Math.min(10, count);
            return 3 + cols * 9;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics g) {

            // Icons are drawn at half scale, ten per row.
            PoseStack p = g.pose();
            // Push and pop wrap the translate and scale so they do not carry over to the tooltip
            // parts drawn after this one.
            p.pushPose();
            p.translate(x, y, 0);
            p.scale(0.5f, 0.5f, 1f);

            int drawn = 0;
            for (ItemStack s : data.icons) {
                int col = drawn % 10;
                int row = drawn / 10;

                // Positions are in scaled units and are halved on screen. The twelfth icon (drawn
                // = 11) lands at column 1, row 1, which is (24, 20) and becomes (12, 10) pixels
                // from the component's corner.
                int ix = 6 + col * 18;
                int iy = row * 20;

                g.renderItem(s, ix, iy);
                drawn++;
            }

            p.popPose();
        }
    }
}
