// Stand-in for Minecraft's CowRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;

public class CowRenderer extends MobRenderer<Cow, AgeableListModel<Cow>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/cow/cow.png");

    public CowRenderer(EntityRendererProvider.Context context) {
        // The game passes a CowModel baked from the cow layer; this stub passes a bare one.
        super(context, new AgeableListModel<>() {}, 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(Cow entity) { return TEXTURE; }
}
