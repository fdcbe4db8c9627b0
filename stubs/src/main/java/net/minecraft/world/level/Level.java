// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/** A world in memory: positions map to block states (absent means air), plus entities and sounds. */
public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private final Map<MapId, MapItemSavedData> maps = new HashMap<>();

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    @Override public boolean isClientSide() { return isClientSide; }
    /**
     * Every world in this stub builds from -64 up to 320, unlike Minecraft, where the dimension
     * type sets the build range.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }

    @Override public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /** Whether the player may change the block here; the server adds spawn protection. */
    public boolean mayInteract(Player player, BlockPos pos) { return true; }

    /**
     * Flags are ignored and no neighbours are updated here, unlike Minecraft's setBlock.
     */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos.immutable(), state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, null, entity, ItemStack.EMPTY);
        // Always leaves air, with no break effects, unlike Minecraft, which leaves the block's
        // fluid and plays break effects.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location() + " " + source.name().toLowerCase(java.util.Locale.ROOT) + " " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public MapItemSavedData getMapData(MapId id) { return maps.get(id); }
    public void setMapData(MapId id, MapItemSavedData data) { maps.put(id, data); }

    /** Stand-in: the entities added to this world, in order. */
    public List<Entity> entities() { return entities; }

    /** Stand-in: each sound played, as "sound source x y z". */
    public List<String> sounds() { return sounds; }
}
