// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A tag's members are the ids the vanilla stand-in puts in it plus the values of every
 * data/NAMESPACE/tags/KIND/PATH.json on the class path (read once, when the tag is first asked).
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> BUILT_IN = new ConcurrentHashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Vanilla contents, given by the stand-in's Blocks and Items. */
    public void addBuiltIn(ResourceLocation id) {
        // Membership is held and asked of the TagKey here, while in Minecraft a TagKey holds no
        // members and registries or holders answer whether something is in a tag.
        BUILT_IN.computeIfAbsent(this, k -> ConcurrentHashMap.newKeySet()).add(id);
        RESOLVED.remove(this);
    }

    public boolean contains(ResourceLocation id) {
        return RESOLVED.computeIfAbsent(this, TagKey::resolve).contains(id);
    }

    private static Set<ResourceLocation> resolve(TagKey<?> tag) {
        Set<ResourceLocation> out = new HashSet<>(BUILT_IN.getOrDefault(tag, Set.of()));
        String kind = tag.registry.location().getPath();
        String file = "data/" + tag.location.getNamespace() + "/tags/" + kind + "/" + tag.location.getPath() + ".json";
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            for (URL url : Collections.list(urls)) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // Only plain string entries are read, so an object entry with "id" and
                        // "required": false, which Minecraft accepts, makes getAsString throw
                        // here.
                        String v = e.getAsString();
                        if (v.startsWith("#")) {
                            out.addAll(resolve(new TagKey<>(tag.registry, ResourceLocation.parse(v.substring(1)))));
                        } else {
                            out.add(ResourceLocation.parse(v));
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return out;
    }
}
