// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", null);
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", null);
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT_NO_CULL = new HashMap<>();

    /**
     * Only a name and texture are kept; vanilla types also hold a vertex format and draw state.
     */
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType solid() { return SOLID; }
    public static RenderType cutoutMipped() { return CUTOUT_MIPPED; }
    public static RenderType cutout() { return CUTOUT; }
    public static RenderType translucent() { return TRANSLUCENT; }

    // One type per texture, so the same texture gives the same type.
    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(location, l -> new RenderType("entity_cutout_no_cull", l));
    }

    /** Stand-in: the name, then the texture for entity types, e.g. "entity_cutout_no_cull minecraft:textures/entity/cow/cow.png". */
    @Override
    public String toString() { return texture == null ? name : name + " " + texture; }
}
