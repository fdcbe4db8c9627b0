// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** An enchantment and the item tag of what it can go on. */
public record Enchantment(Component description, TagKey<Item> supportedItems) {
    public boolean canEnchant(ItemStack stack) { return stack.is(supportedItems); }
}
