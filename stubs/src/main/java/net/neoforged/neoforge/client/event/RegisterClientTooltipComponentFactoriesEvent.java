// Stand-in for NeoForge's RegisterClientTooltipComponentFactoriesEvent.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientTooltipComponentFactoriesEvent extends Event implements IModBusEvent {
    private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        FACTORIES.put(type, data -> factory.apply(type.cast(data)));
    }

    /** Stand-in: NeoForge's ClientTooltipComponentManager lookup, which ClientTooltipComponent.create uses. */
    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent data) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(data.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return factory.apply(data);
    }
}
