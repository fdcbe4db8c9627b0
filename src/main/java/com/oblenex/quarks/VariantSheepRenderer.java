/*
 * Renders sheep with the vanilla sheep model, a 0.7 shadow radius, and the vanilla body texture,
 * adding VariantSheepFurLayer so the variant look comes only from the wool.
 */
package com.oblenex.quarks;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.SheepModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;

public class VariantSheepRenderer extends MobRenderer<Sheep, AgeableListModel<Sheep>> {
  public VariantSheepRenderer(EntityRendererProvider.Context context) {
    super(context, new SheepModel<>(context.bakeLayer(ModelLayers.SHEEP)), 0.7F);
    // The fur layer bakes its own wool model from this context's model set.
    this.addLayer(new VariantSheepFurLayer(this, context.getModelSet()));
  }

  @Override
  public ResourceLocation getTextureLocation(Sheep entity) {
    return VariantAnimalTextures.getSheepBaseTexture(entity);
  }
}
