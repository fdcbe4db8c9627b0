// Stand-in for Minecraft's Sheep.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }
    public boolean isSheared() { return sheared; }
    public void setSheared(boolean sheared) { this.sheared = sheared; }

    /** The wool tint of a dye colour. */
    public static int getColor(DyeColor color) { return color.getTextureDiffuseColor(); }
}
