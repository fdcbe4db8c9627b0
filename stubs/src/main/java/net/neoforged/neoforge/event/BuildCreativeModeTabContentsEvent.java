// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Adds to a tab's entries after its own; the same item twice throws, as in the game. */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /**
     * All entries go into one list; NeoForge's event keeps separate parent and search-tab lists.
     */
    @Override public void accept(ItemStack stack) {
        for (ItemStack s : entries) {
            if (ItemStack.isSameItemSameComponents(s, stack)) throw new IllegalArgumentException("Itemstack " + stack + " already exists in the tab's list");
        }
        entries.add(stack);
    }
}
