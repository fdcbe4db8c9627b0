// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("player.block_interaction_range", 4.5);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0);
    public static final Holder<Attribute> LUCK = register("generic.luck", 0);

    // Unregistered: the constant itself is the attribute's identity.
    private static Holder<Attribute> register(String name, double defaultValue) {
        // Minecraft registers each attribute and gets back a reference holder with a registry key;
        // a direct holder here has none.
        return Holder.direct(new Attribute("attribute.name." + name, defaultValue));
    }
}
