// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    default boolean is(ResourceKey<T> key) { return false; }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    /** Anything that carries its own registry holder, as blocks and items do. */
    interface Owner<T> {
        Reference<T> builtInRegistryHolder();
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override public boolean is(TagKey<T> tag) { return false; }
    }

    class Reference<T> implements Holder<T> {
        private ResourceKey<T> key;
        private T value;

        public Reference() {}

        void bind(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            if (key == null) throw new IllegalStateException("Unregistered holder");
            return key;
        }

        /**
         * An unbound holder gives null here; vanilla throws.
         */
        @Override public T value() { return value; }
        /**
         * Asks the tag directly; vanilla checks tags bound to the holder from loaded data.
         */
        @Override public boolean is(TagKey<T> tag) { return key != null && tag.contains(key.location()); }
        @Override public boolean is(ResourceKey<T> other) { return key == other; }
        public boolean isBound() { return key != null; }
    }
}
