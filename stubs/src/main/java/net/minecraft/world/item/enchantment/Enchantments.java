// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** Vanilla enchantments with the item tags they go on, registered when Bootstrap first names this class. */
public class Enchantments {
    /**
     * Registers each enchantment in a built-in registry as the class loads, whereas Minecraft's
     * keys only name entries of a data-driven registry.
     */
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", ItemTags.ARMOR_ENCHANTABLE);
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", ItemTags.SHARP_WEAPON_ENCHANTABLE);
    public static final ResourceKey<Enchantment> LOOTING = register("looting", ItemTags.SWORD_ENCHANTABLE);
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", ItemTags.MINING_ENCHANTABLE);

    private static ResourceKey<Enchantment> register(String name, TagKey<Item> supportedItems) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.ENCHANTMENT, key.location(),
                new Enchantment(Component.translatable("enchantment.minecraft." + name), supportedItems));
        return key;
    }
}
