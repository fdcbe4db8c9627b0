// Stand-in for Minecraft's QuadrupedModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class QuadrupedModel<T extends Entity> extends AgeableListModel<T> {
    /**
     * Root is ignored, unlike vanilla.
     */
    protected QuadrupedModel(ModelPart root) {}
}
