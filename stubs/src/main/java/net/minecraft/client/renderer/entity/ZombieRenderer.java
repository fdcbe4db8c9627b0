// Stand-in for Minecraft's ZombieRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends MobRenderer<Zombie, AgeableListModel<Zombie>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png");

    public ZombieRenderer(EntityRendererProvider.Context context) {
        // No armour or held-item layers, unlike vanilla.
        super(context, new AgeableListModel<>() {}, 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(Zombie entity) { return TEXTURE; }
}
