// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** Names an entry before it exists; get() works once its registry has been filled. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * Bound only through DeferredRegister here; NeoForge's holder instead looks its key up in the
     * registry when first used.
     */
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    void bind(T value) { this.value = value; }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return value;
    }

    @Override public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    public boolean isBound() { return value != null; }

    @SuppressWarnings("unchecked")
    @Override public boolean is(TagKey<R> tag) {
        return get() instanceof Holder.Owner<?> o && ((Holder<R>) o.builtInRegistryHolder()).is(tag);
    }

}
