// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> REGENERATION = register("regeneration", new MobEffect());
    public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect());

    // Unregistered: the description id is the one the registry name minecraft:<name> would give.
    private static Holder<MobEffect> register(String name, MobEffect effect) {
        effect.descriptionId = "effect.minecraft." + name;
        return Holder.direct(effect);
    }
}
