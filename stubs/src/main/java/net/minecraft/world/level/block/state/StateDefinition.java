// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S any() { return any; }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Properties are not checked here. The game's builder throws when two added properties
         * share a name.
         */
        public Builder<O, S> add(Property<?>... props) {
            properties.addAll(List.of(props));
            return this;
        }

        public StateDefinition<O, S> create(java.util.function.BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
