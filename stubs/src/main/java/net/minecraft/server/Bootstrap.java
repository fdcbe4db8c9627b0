// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private static boolean isBootstrapped;

    private Bootstrap() {}

    /** Fills the built-in registries with the vanilla blocks, items, entity types, enchantments and tabs. */
    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        Blocks.AIR.getClass();
        Items.AIR.getClass();
        EntityType.COW.getClass();
        Enchantments.SHARPNESS.getClass();
        CreativeModeTabs.bootstrap();
    }
}
