// Stand-in for Minecraft's CatRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;

public class CatRenderer extends MobRenderer<Cat, AgeableListModel<Cat>> {
    public CatRenderer(EntityRendererProvider.Context context) {
        // No collar layer is added, unlike vanilla.
        super(context, new AgeableListModel<>() {}, 0.4F);
    }

    // Each cat wears its own variant's skin.
    @Override
    public ResourceLocation getTextureLocation(Cat entity) { return entity.getVariant().value().texture(); }
}
