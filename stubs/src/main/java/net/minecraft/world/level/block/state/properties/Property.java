// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values) {
        this.name = name;
        this.clazz = clazz;
        this.values = values;
    }

    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    /** The first value is the one a block's default state takes unless the block says otherwise. */
    public List<T> getPossibleValues() { return values; }
    @Override public String toString() { return name; }
}
