// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    public Fluid getType() { return type; }
}
