// Stand-in for Minecraft's ChickenRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class ChickenRenderer extends MobRenderer<Chicken, AgeableListModel<Chicken>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/chicken.png");

    public ChickenRenderer(EntityRendererProvider.Context context) {
        // Vanilla also flaps the wings through getBob; not here.
        super(context, new AgeableListModel<>() {}, 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(Chicken entity) { return TEXTURE; }
}
