// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<String> modIds = new ArrayList<>(List.of("minecraft", "neoforge"));

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }

    /** Stand-in: the loader names each mod it loads here (a run may name another, as if it were installed). */
    public void addMod(String modId) { if (!modIds.contains(modId)) modIds.add(modId); }

    public void removeMod(String modId) { modIds.remove(modId); }
    public List<String> getModIds() { return modIds; }
}
