// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * Declares only eight of Minecraft's entity types, and each holds nothing but its factory, with no
 * size, category or spawn data.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Cat> CAT = register("cat", Cat::new);
    public static final EntityType<Chicken> CHICKEN = register("chicken", Chicken::new);
    public static final EntityType<Cow> COW = register("cow", Cow::new);
    public static final EntityType<Pig> PIG = register("pig", Pig::new);
    public static final EntityType<Sheep> SHEEP = register("sheep", Sheep::new);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) { this.factory = factory; }

    public T create(Level level) { return factory.create(this, level); }

    public String getDescriptionId() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).toLanguageKey("entity"); }

    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
