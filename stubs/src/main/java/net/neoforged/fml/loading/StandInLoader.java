// Stand-in for FML's mod loading: starts the mod found on the class path as a single-player client game.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does FML's part and no more: reads the mod id from META-INF/neoforge.mods.toml, finds the mod's
 * classes beside it, constructs the @Mod classes for the client side, registers the
 * @EventBusSubscriber classes on their bus, then fires the registry, setup, client and tab events
 * and server starting, in the game's order.
 */
public final class StandInLoader {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final Dist SIDE = Dist.CLIENT;
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/neoforged/", "com/mojang/");
    private static ModContainer container;

    private StandInLoader() {}

    public static IEventBus modBus() { return MOD_BUS; }

    /** Loads the mod once; later calls return the same container. */
    public static synchronized ModContainer start() {
        if (container != null) return container;
        Bootstrap.bootStrap();
        try {
            URL toml = StandInLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            String modId;
            try (InputStream in = toml.openStream()) {
                // Only the first modId in the file is read, so every @Mod class found goes under
                // that one container. FML builds one container for each listed mod.
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) throw new IllegalStateException("No modId in " + toml);
                modId = m.group(1);
            }
            ModList.get().addMod(modId);
            container = new ModContainer(modId);
            List<Class<?>> classes = findClasses(Path.of(toml.toURI()).getParent().getParent());
            // The @Mod classes for both sides are built before the client-only ones.
            classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && onSide(c.getAnnotation(Mod.class).dist()))
                    .sorted(Comparator.comparingInt(c -> c.getAnnotation(Mod.class).dist().length == 2 ? 0 : 1))
                    .forEach(StandInLoader::construct);
            for (Class<?> c : classes) {
                EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
                if (s != null && onSide(s.value())) (s.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(c);
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }
        // Only these three registries get a RegisterEvent here, where FML fires one for every
        // registry.
        MOD_BUS.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        MOD_BUS.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        MOD_BUS.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        MOD_BUS.post(new FMLCommonSetupEvent()).runQueuedWork();
        MOD_BUS.post(new FMLClientSetupEvent()).runQueuedWork();
        MOD_BUS.post(new RegisterClientTooltipComponentFactoriesEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return container;
    }

    private static boolean onSide(Dist[] dists) { return Arrays.asList(dists).contains(SIDE); }

    private static List<Class<?>> findClasses(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && HOST_PACKAGES.stream().noneMatch(p::startsWith))
                    .sorted()
                    .<Class<?>>map(p -> {
                        try {
                            return Class.forName(p.substring(0, p.length() - 6).replace('/', '.'), false, StandInLoader.class.getClassLoader());
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }).toList();
        }
    }

    /** Hands each constructor parameter what FML hands it: the mod bus, the container or the side. */
    private static void construct(Class<?> c) {
        try {
            Constructor<?> ctor = c.getConstructors()[0];
            Object[] args = Arrays.stream(ctor.getParameterTypes())
                    .map(t -> t == IEventBus.class ? MOD_BUS : t == ModContainer.class ? container : t == Dist.class ? SIDE : null)
                    .toArray();
            ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + c, e);
        }
    }

    /** Starts the mod and prints what it registered and the contents of its creative tabs. */
    public static void main(String[] args) {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        String ns = start().getModId();
        long blocks = BuiltInRegistries.BLOCK.keySet().stream().filter(k -> k.getNamespace().equals(ns)).count();
        long items = BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals(ns)).count();
        System.out.println("Registered " + blocks + " blocks and " + items + " items under " + ns);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            List<ItemStack> entries = tab.getDisplayItems();
            System.out.println("Tab \"" + tab.getDisplayName().getString() + "\" (" + entries.size() + " entries):");
            for (ItemStack s : entries) System.out.println("  " + BuiltInRegistries.ITEM.getKey(s.getItem()) + "  " + s.getHoverName().getString());
        }
    }
}
