// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

    private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) { this.enchantments = enchantments; }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return enchantments.object2IntEntrySet(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }

    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments); }
    @Override public int hashCode() { return enchantments.hashCode(); }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

        public Mutable(ItemEnchantments from) { enchantments = new Object2IntLinkedOpenHashMap<>(from.enchantments); }

        /**
         * Levels above 255 are stored as given in this stub, unlike Minecraft, which caps them at
         * 255.
         */
        public void set(Holder<Enchantment> e, int level) {
            if (level <= 0) enchantments.removeInt(e);
            else enchantments.put(e, level);
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(enchantments)); }
    }
}
