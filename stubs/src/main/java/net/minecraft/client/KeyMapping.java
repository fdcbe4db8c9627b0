// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    /**
     * Arguments are ignored here; Minecraft registers the mapping.
     */
    public KeyMapping(String name, int keyCode, String category) {}

    public boolean isDown() { return isDown; }
    public void setDown(boolean value) { isDown = value; }
}
