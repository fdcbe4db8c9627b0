// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation SHEEP = register("sheep", "main");
    public static final ModelLayerLocation SHEEP_FUR = register("sheep", "fur");

    /**
     * Unlike vanilla, layers are not collected or checked for duplicates.
     */
    private static ModelLayerLocation register(String path, String model) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(path), model);
    }
}
