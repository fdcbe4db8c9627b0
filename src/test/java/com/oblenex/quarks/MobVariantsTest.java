/*
 * Checks that mob renderers pick a texture variant from the entity's UUID hash, and that the
 * sheep's wool layer follows dye colour, custom name, invisibility and shearing. mob builds an
 * entity whose UUID hashes to a chosen number. tex lists each renderer's texture path, without
 * folder or extension, and then the sheep's second drawn layer, which the tests read as the wool.
 * The expected strings show hash 0 picking the first variant and 89 the last, which is vanilla.
 */
package com.oblenex.quarks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.CatVariant;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobVariantsTest {
    @BeforeEach
    void start() { Runs.start(); }

    @SuppressWarnings("unchecked")
    private static EntityRenderer<Entity> renderer(EntityType<?> type) {
        // A new renderer map is built on every call; get returns null when the type has no
        // renderer registered.
        return (EntityRenderer<Entity>) EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).get(type);
    }

    // UUID(0, n) hashes to n; every cat has the red skin as its own variant.
    private static <T extends Entity> T mob(EntityType<T> type, int hash) {
        T e = type.create(new ClientLevel());
        // Masking to 32 bits keeps a negative hash out of the high word: -5 becomes low word
        // 0xFFFFFFFB with high word 0, whose UUID hash is -5 again.
        e.setUUID(new UUID(0, hash & 0xFFFFFFFFL));
        // Gives each cat a fixed variant of its own, so the vanilla fallback for cats shows as
        // cat/red.
        if (e instanceof Cat c) c.setVariant(Holder.direct(new CatVariant(ResourceLocation.parse("textures/entity/cat/red.png"))));
        return e;
    }

    // Each texture drawn, under textures/entity, with its tint.
    private static List<String> draw(Sheep sheep) {
        var buffer = new MultiBufferSource.BufferSource();
        renderer(EntityType.SHEEP).render(sheep, 0, 0.5f, new PoseStack(), buffer, 0xF000F0);
        // Keeps only the path after entity/, minus .png, so a line reads like sheep/sheep_fur
        // ffffffff.
        return buffer.lines().stream().map(l -> l.replaceAll(".*entity/|\\.png", "")).toList();
    }

    // Cow, pig, chicken, cat, zombie, skeleton and spider, then sheep wool.
    private static String tex(int hash) {
        return List.of(EntityType.COW, EntityType.PIG, EntityType.CHICKEN, EntityType.CAT, EntityType.ZOMBIE, EntityType.SKELETON, EntityType.SPIDER)
                .stream().map(t -> renderer(t).getTextureLocation(mob(t, hash)).getPath().replaceAll(".*entity/|\\.png", "")).toList()
                + " " + draw(mob(EntityType.SHEEP, hash)).get(1);
    }

    @Test
    void renderersPickTexturesByUuid() {
        assertEquals("[cow/cow_0, pig/pig_0, chicken/chicken_0, cat/lena_frost, zombie/alex, skeleton/dungeons, spider/black_widow] sheep/wool/fuzzy ffffffff", tex(0));
    }

    @Test
    void vanillaAtTheLastIndexOrSwitchedOff() {
        // 89 is the last index of 9, 5 and 6 choices; for cats, vanilla skin 4 after the 5 new ones.
        assertEquals("[cow/cow, pig/pig, chicken, cat/jellie, zombie/zombie, skeleton/skeleton, spider/spider] sheep/sheep_fur ffffffff", tex(89));
        // A negative hash must still land in range; -5 is expected to give cow_4.
        assertTrue(tex(-5).startsWith("[cow/cow_4,"));
        // Switches off every value under the mob_variants section; the cast holds only while all
        // of them are booleans.
        for (var v : Config.SPEC.getValues()) if (v.getPath().get(0).equals("mob_variants")) ((ModConfigSpec.BooleanValue) v).set(false);
        // All vanilla again, but a cat keeps its own skin.
        assertEquals(tex(89).replace("cat/jellie", "cat/red"), tex(0));
    }

    @Test
    void noSheepRendererBesideMixedLitter() {
        EntityRenderers.register(EntityType.SHEEP, ctx -> null);
        ModList.get().addMod("mixed_litter");
        // Registration reruns with another mod's id listed, after a null sheep provider was
        // registered; the mod must then leave the sheep alone, so null stays.
        StandInLoader.modBus().post(new EntityRenderersEvent.RegisterRenderers());
        assertNull(renderer(EntityType.SHEEP));
        // Back to the mod's sheep for the other runs.
        ModList.get().removeMod("mixed_litter");
        StandInLoader.modBus().post(new EntityRenderersEvent.RegisterRenderers());
    }

    @Test
    void woolFollowsDyeAndJebAndHidesWhenShearedOrInvisible() {
        Sheep sheep = mob(EntityType.SHEEP, 0);
        sheep.setColor(DyeColor.RED);
        assertEquals("sheep/sheep_fur ffb02e26", draw(sheep).get(1));
        sheep.setCustomName(Component.literal("jeb_"));
        // Colour step 0 mod 16, half way (12 ticks + 0.5) from white to orange.
        sheep.tickCount = 25 * (16 - sheep.getId() % 16) + 12;
        assertEquals("sheep/sheep_fur fff9bf8d", draw(sheep).get(1));
        sheep.setInvisible(true);
        // An invisible sheep is expected to draw no layers at all.
        assertEquals(List.of(), draw(sheep));
        sheep.setInvisible(false);
        sheep.setSheared(true);
        // A sheared sheep draws a single layer, with no wool.
        assertEquals(1, draw(sheep).size());
    }
}
