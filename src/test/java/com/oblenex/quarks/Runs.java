package com.oblenex.quarks;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Shared start for the runs: the mod is loaded once through the stand-in loader, as the game
 * loads it, and every run begins from the config's defaults.
 */
final class Runs {
    private Runs() {}

    static void start() {
        StandInLoader.start();
        for (ModConfigSpec.ConfigValue<?> value : Config.SPEC.getValues()) reset(value);
    }

    private static <T> void reset(ModConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    static ServerPlayer serverPlayer() {
        return new ServerPlayer(new ServerLevel());
    }
}
