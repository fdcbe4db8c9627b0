// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;

import net.neoforged.fml.ModContainer;

public record ModConfig(Type type, IConfigSpec spec, ModContainer container) {
    public Type getType() { return type; }
    public IConfigSpec getSpec() { return spec; }

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
