// Stand-in for Minecraft's PigRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;

public class PigRenderer extends MobRenderer<Pig, AgeableListModel<Pig>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/pig/pig.png");

    public PigRenderer(EntityRendererProvider.Context context) {
        // No saddle layer is added, unlike vanilla.
        super(context, new AgeableListModel<>() {}, 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(Pig entity) { return TEXTURE; }
}
