// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y),
    NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final int dx, dy, dz;
    private final Axis axis;

    Direction(int dx, int dy, int dz, Axis axis) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.axis = axis;
    }

    public int getStepX() { return dx; }
    public int getStepY() { return dy; }
    public int getStepZ() { return dz; }
    public Axis getAxis() { return axis; }
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("No clockwise of " + this);
        };
    }

    /**
     * Throws for UP and DOWN as vanilla does, though vanilla's message differs.
     */
    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

    /** Horizontal facing for a yaw in degrees: 0 south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[i];
    }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
