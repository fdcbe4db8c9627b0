/*
 * Checks the state after loading: 120 blocks and 120 items under the mazonsquarks namespace, the
 * mod's creative tab registered, one COMMON config backed by Config.SPEC, and both tabs filled.
 */
package com.oblenex.quarks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theLoaderLoadsTheModAsTheGameDoes() {
        Runs.start();
        // Called again after Runs.start; its returned container is used for the config checks.
        var container = StandInLoader.start();
        assertEquals(120, BuiltInRegistries.BLOCK.keySet().stream().filter(k -> k.getNamespace().equals("mazonsquarks")).count());
        assertEquals(120, BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("mazonsquarks")).count());
        assertSame(MazonsQuarks.MAZONS_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("mazonsquarks:mazons_tab")));
        // The mod's only config is expected at index 0.
        var config = container.getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertSame(Config.SPEC, config.getSpec());
        // The tabs were built at start: the mod's own and, through its mod-bus listener, Building Blocks.
        assertEquals(120, MazonsQuarks.MAZONS_TAB.get().getDisplayItems().size());
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("building_blocks")).getDisplayItems().stream()
                .anyMatch(s -> s.is(MazonsQuarks.FRAMED_GLASS.get().asItem())));
    }
}
