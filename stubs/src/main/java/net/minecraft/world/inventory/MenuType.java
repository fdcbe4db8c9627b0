// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    /**
     * Holds no menu constructor, unlike Minecraft's MenuType, which creates its menu.
     */
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>();
    public static final MenuType<ShulkerBoxMenu> SHULKER_BOX = new MenuType<>();
}
