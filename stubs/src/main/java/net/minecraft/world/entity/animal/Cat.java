// Stand-in for Minecraft's Cat.
package net.minecraft.world.entity.animal;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cat extends Animal {
    private Holder<CatVariant> variant = Holder.direct(new CatVariant(ResourceLocation.withDefaultNamespace("textures/entity/cat/tabby.png")));

    public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }

    public Holder<CatVariant> getVariant() { return variant; }
    public void setVariant(Holder<CatVariant> variant) { this.variant = variant; }
}
