// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    protected Level level;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean shiftKeyDown, invisible;
    private Pose pose = Pose.STANDING;
    private Entity vehicle;
    private Component customName;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    /**
     * Sets only the coordinates, while Minecraft's setPos also moves the bounding box and block
     * position.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** No collision in the stand-in: the entity moves by the whole amount. */
    public void move(MoverType type, Vec3 by) { setPos(x + by.x, y + by.y, z + by.z); }

    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public void setPose(Pose pose) { this.pose = pose; }
    public boolean hasPose(Pose p) { return pose == p; }
    public boolean isCrouching() { return hasPose(Pose.CROUCHING); }

    public boolean isPassenger() { return vehicle != null; }
    /**
     * Only records the vehicle and always returns true, while Minecraft's startRiding checks
     * whether riding is allowed and adds this entity to the vehicle's passengers.
     */
    public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }

    public boolean isSpectator() { return false; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    public boolean hasCustomName() { return customName != null; }
    public void setCustomName(Component name) { customName = name; }
    public Component getName() { return customName != null ? customName : Component.translatable(type.getDescriptionId()); }
}
