// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

/** Keeps entries in the order they were added and registers them in that order on RegisterEvent. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        return add(DeferredHolder.create(key(name)), sup);
    }

    protected ResourceKey<T> key(String name) { return ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)); }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> sup) {
        if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        for (DeferredHolder<T, ? extends T> h : entries.keySet()) {
            if (h.getId().equals(holder.getId())) throw new IllegalArgumentException("Duplicate registration " + holder.getId());
        }
        entries.put(holder, sup);
        return holder;
    }

    /**
     * Calling this twice adds a second listener in this stub; NeoForge's DeferredRegister throws
     * when registered to a bus more than once.
     */
    public void register(IEventBus bus) { bus.addListener(this::addEntries); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addEntries(RegisterEvent event) {
        Registry<T> registry = event.getRegistry(registryKey);
        if (registry == null) return;
        registered = true;
        entries.forEach((holder, sup) -> {
            T value = sup.get();
            Registry.register(registry, holder.getId(), value);
            ((DeferredHolder) holder).bind(value);
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        @Override public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) {
            return add(new DeferredBlock<>(key(name)), sup);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        @Override public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) {
            return add(new DeferredItem<>(key(name)), sup);
        }
    }
}
