// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(null, level);
        inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        containerMenu = inventoryMenu;
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    /**
     * A fixed name; Minecraft's player takes its name from its game profile.
     */
    @Override public Component getName() { return Component.literal("Player"); }

    /** Creative builds freely; adventure players and spectators may not build at all. */
    public boolean setGameMode(GameType mode) {
        gameMode = mode;
        abilities.instabuild = mode == GameType.CREATIVE;
        abilities.mayBuild = mode == GameType.SURVIVAL || mode == GameType.CREATIVE;
        return true;
    }

    public boolean mayBuild() { return abilities.mayBuild; }

    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    /**
     * Stores the stack without the equip sounds and game events that Minecraft's onEquipItem call
     * gives here.
     */
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }
}
