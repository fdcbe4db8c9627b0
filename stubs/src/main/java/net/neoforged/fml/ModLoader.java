// Stand-in for FML's ModLoader.
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.StandInLoader;

public final class ModLoader {
    private ModLoader() {}

    /** Posts an event on the mod bus of every loaded mod. */
    public static <T extends Event & IModBusEvent> void postEvent(T event) { StandInLoader.modBus().post(event); }
}
