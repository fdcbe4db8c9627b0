// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * en_us only: every assets/NAMESPACE/lang/en_us.json on the class path. The game's own names are
 * not shipped: a missing block, item or effect key of the minecraft namespace shows its path in
 * title case ("item.minecraft.iron_ingot" reads "Iron Ingot"); any other missing key shows itself.
 */
public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language(net.neoforged.fml.ModList.get().getModIds());
        return instance;
    }

    private Language(Iterable<String> namespaces) {
        entries.put("item.durability", "Durability: %s / %s");
        entries.put("itemGroup.buildingBlocks", "Building Blocks");
        for (String ns : namespaces) {
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (var r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(r).getAsJsonObject().entrySet()
                                .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read the language of " + ns, e);
            }
        }
    }

    public boolean has(String key) { return entries.containsKey(key); }

    public String getOrDefault(String key) {
        String v = entries.get(key);
        if (v != null) return v;
        String[] parts = key.split("\\.", 3);
        if (parts.length == 3 && parts[1].equals("minecraft")) {
            StringBuilder sb = new StringBuilder();
            for (String w : parts[2].split("_")) {
                if (!w.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(w.substring(0, 1).toUpperCase(Locale.ROOT)).append(w.substring(1));
            }
            return sb.toString();
        }
        return key;
    }
}
