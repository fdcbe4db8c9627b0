// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** A block with a value for each of its properties; equal when block and values are equal. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
    public boolean is(Holder<Block> holder) { return holder.value() == owner; }
    public boolean isAir() { return owner instanceof AirBlock; }
    public boolean canBeReplaced() { return owner.properties().replaceable; }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }

    /** Water for the water block and for a waterlogged state, else empty. */
    public FluidState getFluidState() {
        // The block's fluid is worked out here from its block and its waterlogged value, where the
        // game asks the block itself. There is no flowing water: a water block gives Fluids.WATER
        // whatever its level.
        boolean water = is(Blocks.WATER) || hasProperty(BlockStateProperties.WATERLOGGED) && getValue(BlockStateProperties.WATERLOGGED);
        return new FluidState(water ? Fluids.WATER : Fluids.EMPTY);
    }

    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public <T extends Comparable<T>> T getValue(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
        return p.getValueClass().cast(v);
    }

    /**
     * Each call builds a new state. In the game, setValue returns one of the block's shared,
     * precomputed states, so code there can compare states with ==. Here only equals matches two
     * states with the same values.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + this);
        if (!p.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, value);
        return new BlockState(owner, copy);
    }

    @Override public boolean equals(Object o) {
        return o instanceof BlockState s && s.owner == owner && s.values.equals(values);
    }
    @Override public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return "Block{" + owner + "}" + values; }
}
