// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Type type;

    /**
     * No armour material is taken, so there is no defence or toughness, unlike Minecraft's
     * constructor.
     */
    public ArmorItem(Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public Type getType() { return type; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15), BOOTS(EquipmentSlot.FEET, 13);

        private final EquipmentSlot slot;
        private final int durability;

        Type(EquipmentSlot slot, int durability) {
            this.slot = slot;
            this.durability = durability;
        }

        public EquipmentSlot getSlot() { return slot; }
        public int getDurability(int multiplier) { return durability * multiplier; }
    }
}
