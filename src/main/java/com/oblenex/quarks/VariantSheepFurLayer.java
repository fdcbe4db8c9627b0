/*
 * Draws the wool overlay on sheep with its own model baked from the sheep fur layer and posed from
 * the parent sheep model each frame. Sheared or invisible sheep get no wool. Texture and tint are
 * chosen three ways: a sheep named "jeb_" cycles through dye colours on the vanilla texture, a
 * dyed sheep gets the vanilla texture tinted with its dye, and an undyed white sheep gets its
 * variant wool from VariantAnimalTextures, untinted.
 */
package com.oblenex.quarks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.SheepModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;

/**
 * Simple reimplementation of SheepWoolLayer that keeps correct dye tinting
 * but cleanly uses our chosen wool texture, and mirrors vanilla 'jeb_' handling.
 */
public class VariantSheepFurLayer extends RenderLayer<Sheep, AgeableListModel<Sheep>> {
  /**
   * Separate model instance, so posing the wool never touches the parent's body model.
   */
  private final SheepModel<Sheep> woolModel;

  // Vanilla wool layer texture, used for dyed and 'jeb_' wool
  private static final ResourceLocation VANILLA_SHEEP_FUR =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/sheep/sheep_fur.png");

  public VariantSheepFurLayer(RenderLayerParent<Sheep, AgeableListModel<Sheep>> parent, EntityModelSet modelSet) {
    super(parent);
    this.woolModel = new SheepModel<>(modelSet.bakeLayer(ModelLayers.SHEEP_FUR));
  }

  @Override
  public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                     Sheep sheep, float limbSwing, float limbSwingAmount,
                     float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

    if (sheep.isSheared() || sheep.isInvisible()) return;

    ResourceLocation woolTex;
    float r, g, b;

    // Vanilla jeb_ rainbow wool path: blend between two consecutive dye colours
    if (sheep.hasCustomName() && "jeb_".equals(sheep.getName().getString())) {
      woolTex = VANILLA_SHEEP_FUR;

      // Advances one dye every 25 ticks, offset by entity id so jeb_ sheep differ: tickCount 60
      // and id 3 give shift 5, so dyes 5 and 6 of the 16.
      int colorShift = sheep.tickCount / 25 + sheep.getId();
      int colorCount = DyeColor.values().length;
      int colorIndex1 = colorShift % colorCount;
      int colorIndex2 = (colorShift + 1) % colorCount;
      // Fraction through the current 25-tick span, from 0 to just under 1: tickCount 60 with
      // partialTick 0 gives 10/25 = 0.4.
      float blend = ((sheep.tickCount % 25) + partialTick) / 25.0F;

      int color1 = Sheep.getColor(DyeColor.byId(colorIndex1));
      int color2 = Sheep.getColor(DyeColor.byId(colorIndex2));

      // Unpacks the dye colour's 0xRRGGBB channels into 0 to 1 floats for linear blending.
      float r1 = ((color1 >> 16) & 0xFF) / 255.0F;
      float g1 = ((color1 >> 8) & 0xFF) / 255.0F;
      float b1 = (color1 & 0xFF) / 255.0F;

      float r2 = ((color2 >> 16) & 0xFF) / 255.0F;
      float g2 = ((color2 >> 8) & 0xFF) / 255.0F;
      float b2 = (color2 & 0xFF) / 255.0F;

      r = r1 * (1.0F - blend) + r2 * blend;
      g = g1 * (1.0F - blend) + g2 * blend;
      b = b1 * (1.0F - blend) + b2 * blend;

    } else if (sheep.getColor() != DyeColor.WHITE) {
      // Normal dye path: vanilla wool texture tinted with the dye colour
      woolTex = VANILLA_SHEEP_FUR;
      int color = Sheep.getColor(sheep.getColor());
      r = ((color >> 16) & 0xFF) / 255.0F;
      g = ((color >> 8) & 0xFF) / 255.0F;
      b = (color & 0xFF) / 255.0F;

    } else {
      woolTex = VariantAnimalTextures.getSheepWoolTexture(sheep);
      // The variant wool textures carry their own colours, and a factor of 1 leaves them
      // unchanged.
      r = g = b = 1.0F; // full brightness for undyed wool
    }

    // The copy must come before posing so the wool uses the parent's shared model state, and
    // setupAnim runs after prepareMobModel as in other mob models.
    getParentModel().copyPropertiesTo(woolModel);
    woolModel.prepareMobModel(sheep, limbSwing, limbSwingAmount, partialTick);
    woolModel.setupAnim(sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

    VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(woolTex));
    // Packs opaque ARGB; the int cast truncates, so 1.0 gives 255 but 0.999 gives 254.
    int finalColor = (0xFF << 24) | ((int)(r * 255) << 16) | ((int)(g * 255) << 8) | (int)(b * 255);
    woolModel.renderToBuffer(poseStack, vc, packedLight, OverlayTexture.NO_OVERLAY, finalColor);
  }
}
