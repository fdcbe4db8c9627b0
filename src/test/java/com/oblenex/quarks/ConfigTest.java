/*
 * Opens and closes the configuration screen that the mod container's factory builds, then checks
 * all 36 config values against it. Each translation key must follow the value's path and exist in
 * the language, and each screen line must show that translation. Switches must default to true,
 * and the five ranged values must have the listed defaults and bounds.
 */
package com.oblenex.quarks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void valuesAndScreen() {
        Runs.start();
        var container = StandInLoader.start();
        var screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).get().createScreen(container, null);
        var mc = Minecraft.getInstance();
        mc.setScreen(screen);
        mc.setScreen(null);
        var values = Config.SPEC.getValues();
        var lang = Language.getInstance();
        assertEquals(36, screen.lines().size());
        var ranges = new ArrayList<String>();
        for (int i = 0; i < 36; i++) {
            var s = values.get(i).getSpec();
            // Keys mirror paths: a mismatch means a misplaced push or pop.
            assertEquals("mazonsquarks.config." + String.join(".", values.get(i).getPath()), s.getTranslationKey());
            assertTrue(lang.has(s.getTranslationKey()));
            assertEquals(lang.getOrDefault(s.getTranslationKey()), screen.lines().get(i).getString());
            // A value without a range must be a switch defaulting to true; ranged ones are
            // collected in spec order.
            if (s.getRange() == null) assertEquals(true, s.getDefault());
            else ranges.add(s.getDefault() + " " + s.getRange().getMin() + ".." + s.getRange().getMax());
        }
        assertEquals("[40 1..2000, 40 1..2000, 1.6 1.0..10.0, 5 0..10, 160 0..255]", ranges.toString());
    }
}
