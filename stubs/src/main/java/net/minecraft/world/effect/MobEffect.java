// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    // Set by MobEffects from the effect's name, as the registry name would give it.
    String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public Component getDisplayName() {
        return Component.translatable(descriptionId);
    }
}
