// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Unregistered here, unlike the game's.
     */
    public static final SoundEvent SHEEP_SHEAR = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.sheep.shear"));

    private SoundEvents() {}
}
