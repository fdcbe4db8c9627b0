// Stand-in for Minecraft's ShulkerBoxBlockEntity: only the box's slot count.
package net.minecraft.world.level.block.entity;

public class ShulkerBoxBlockEntity {
    public static final int CONTAINER_SIZE = 27;
}
