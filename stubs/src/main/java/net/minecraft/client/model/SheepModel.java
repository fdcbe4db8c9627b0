// Stand-in for Minecraft's SheepModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.Sheep;

public class SheepModel<T extends Sheep> extends QuadrupedModel<T> {
    /**
     * Root is dropped here, unlike vanilla.
     */
    public SheepModel(ModelPart root) { super(root); }
}
