// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only nine of Minecraft's item tags are declared here.
 */
public final class ItemTags {
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> ARMOR_ENCHANTABLE = create("enchantable/armor");
    public static final TagKey<Item> SWORD_ENCHANTABLE = create("enchantable/sword");
    public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = create("enchantable/sharp_weapon");
    public static final TagKey<Item> MINING_ENCHANTABLE = create("enchantable/mining");

    private ItemTags() {}

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }
}
