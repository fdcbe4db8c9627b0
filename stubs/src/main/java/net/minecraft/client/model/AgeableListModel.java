// Stand-in for Minecraft's AgeableListModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

// The vanilla renderers here use a bare one in place of their mob's own model: models draw no cubes.
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    // Parts do not move here.
    @Override
    public void setupAnim(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
