// Stand-in for Minecraft's SpiderRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

public class SpiderRenderer<T extends Spider> extends MobRenderer<T, AgeableListModel<T>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/spider/spider.png");

    public SpiderRenderer(EntityRendererProvider.Context context) {
        // No glowing eyes layer is added, unlike vanilla.
        super(context, new AgeableListModel<>() {}, 0.8F);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) { return TEXTURE; }
}
