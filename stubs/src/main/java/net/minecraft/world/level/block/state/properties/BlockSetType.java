// Stand-in for Minecraft's BlockSetType.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType IRON = new BlockSetType("iron", false);
    public static final BlockSetType OAK = new BlockSetType("oak", true);
}
