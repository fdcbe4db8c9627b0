// Stand-in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    private static final Set<Integer> HELD = new HashSet<>();

    public static boolean isKeyDown(long window, int key) { return HELD.contains(key); }

    /** Stand-in: the GLFW keys held down from now on, replacing those held before. */
    public static void setKeysDown(int... keys) {
        HELD.clear();
        for (int key : keys) HELD.add(key);
    }
}
