// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder b) {
        displayName = b.title;
        // The icon supplier is kept but never called; Minecraft's getIconItem builds the tab icon
        // from it.
        iconGenerator = b.icon;
        displayItemsGenerator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    /** The tab's own list first, then what mods add through BuildCreativeModeTabContentsEvent. */
    public void buildContents(ItemDisplayParameters parameters) {
        // Minecraft also fills a separate search-tab list here; this builds only the display list.
        displayItems.clear();
        ResourceKey<CreativeModeTab> key = BuiltInRegistries.CREATIVE_MODE_TAB.wrapAsHolder(this) instanceof net.minecraft.core.Holder.Reference<CreativeModeTab> r ? r.key() : null;
        // The event's own accept, which refuses the same item twice, takes the tab's list too.
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, displayItems);
        displayItemsGenerator.accept(parameters, event);
        ModLoader.postEvent(event);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
