// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    // Set by MobEffects from the effect's name, as the registry name would give it.
    String descriptionId;

    public Component getDisplayName() {
        return Component.translatable(descriptionId);
    }
}
