// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /** Registers a value; its built-in holder, when it has one, is bound to the id. */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // Registration is never closed here; vanilla freezes built-in registries after startup and
        // rejects later adds.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        Holder.Reference<V> holder = value instanceof Holder.Owner<?> o ? cast(o.builtInRegistryHolder()) : new Holder.Reference<>();
        holder.bind(ResourceKey.create(registry.key, id), value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    public static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(cast(registry), ResourceLocation.withDefaultNamespace(id), value);
    }

    @SuppressWarnings("unchecked")
    private static <A> A cast(Object o) { return (A) o; }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> h = byId.get(id);
        return h == null ? null : h.value();
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> h = byId.get(key.location());
        if (h == null) throw new IllegalStateException("Missing key " + key);
        return h;
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public int size() { return byId.size(); }
    @Override public java.util.Iterator<T> iterator() { return byValue.keySet().iterator(); }
}
