// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public boolean young;

    public void copyPropertiesTo(EntityModel<T> otherModel) { otherModel.young = young; }

    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}

    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    // Draws no cubes; the tint reaches the buffer, so a run sees which colour was drawn.
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        buffer.setColor(color);
    }
}
