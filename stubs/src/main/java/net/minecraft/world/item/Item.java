// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * New Item.Properties start with only a max stack size of 64, so items here lack the empty lore,
 * enchantments and attribute modifiers, the zero repair cost and the common rarity that Minecraft
 * gives every item.
 */
public class Item implements ItemLike, Holder.Owner<Item> {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
    private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>();
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { components = Map.copyOf(properties.components); }

    /** The components each new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> components() { return components; }

    @Override public Item asItem() { return this; }
    @Override public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }

    public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }

        public Properties durability(int max) {
            return component(DataComponents.MAX_DAMAGE, max).component(DataComponents.MAX_STACK_SIZE, 1).component(DataComponents.DAMAGE, 0);
        }

        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
    }
}
