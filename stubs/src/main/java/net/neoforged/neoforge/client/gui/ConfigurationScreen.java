// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    protected final ModContainer mod;
    private final List<Component> lines = new ArrayList<>();

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId()));
        this.mod = mod;
    }

    // One line per value of the mod's registered specs, under its translated name.
    @Override protected void init() {
        lines.clear();
        for (ModConfig config : mod.getConfigs()) {
            if (!(config.getSpec() instanceof ModConfigSpec spec)) continue;
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) lines.add(Component.translatable(value.getSpec().getTranslationKey()));
        }
    }

    /** Stand-in: the lines listed, in order. */
    public List<Component> lines() { return lines; }
}
