// Stand-in for Minecraft's SkeletonRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SkeletonRenderer<T extends AbstractSkeleton> extends MobRenderer<T, AgeableListModel<T>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/skeleton/skeleton.png");

    public SkeletonRenderer(EntityRendererProvider.Context context) {
        // No held-item or armour layers, unlike vanilla.
        super(context, new AgeableListModel<>() {}, 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) { return TEXTURE; }
}
