// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds,
        Optional<ItemStack> usingConvertsTo, List<FoodProperties.PossibleEffect> effects) {

    // NeoForge's shape: the effect is made fresh for each use.
    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
        public MobEffectInstance effect() {
            return new MobEffectInstance(effectSupplier.get());
        }
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<PossibleEffect> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder alwaysEdible() {
            canAlwaysEat = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new PossibleEffect(effect, probability));
            return this;
        }

        // Saturation is nutrition times the modifier times 2; eating takes 1.6 seconds.
        public FoodProperties build() {
            // Eating time and leftover item are fixed; Minecraft's builder can shorten eating to
            // 0.8 seconds and set what the food leaves behind.
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2f, canAlwaysEat, 1.6f,
                    Optional.empty(), List.copyOf(effects));
        }
    }
}
