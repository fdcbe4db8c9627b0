// Stand-in for Minecraft's ShulkerBoxBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;

public class ShulkerBoxBlock extends Block {
    private final DyeColor color;

    public ShulkerBoxBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    /** Null for the undyed box. */
    public DyeColor getColor() { return color; }
}
