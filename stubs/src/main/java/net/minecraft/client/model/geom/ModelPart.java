// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

// No cubes are kept: models here draw nothing.
public final class ModelPart {
}
