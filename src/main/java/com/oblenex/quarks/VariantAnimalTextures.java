/*
 * Picks a texture for each supported mob by hashing its UUID into a fixed list of this mod's
 * textures, usually plus the vanilla one, so a given entity shows the same look on every call.
 * Most getters return the vanilla texture when their config flag is off or the entity is null.
 * Texture locations are built once, some in field initialisers and the rest in the static block,
 * and are only read after that. Sheep body and wool share one index so their textures pair up, and
 * spider eyes are derived from whichever spider body was chosen.
 */
package com.oblenex.quarks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.CatVariant;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;

public final class VariantAnimalTextures {
  private VariantAnimalTextures() {}
  /**
   * Every custom texture below is built here, so they all share the "mazonsquarks" namespace that
   * getSpiderEyesTexture compares against.
   */
  private static ResourceLocation rl(String path) { return ResourceLocation.fromNamespaceAndPath("mazonsquarks", path); }

  private static final ResourceLocation VANILLA_COW =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cow/cow.png");
  /**
   * The eight slots are filled in the static block as cow_0.png to cow_7.png; the array length
   * also sets the modulus in getCowTexture, so resizing it changes the variant count with no other
   * edit, provided the matching texture files exist.
   */
  private static final ResourceLocation[] COW_VARIANTS = new ResourceLocation[8];

  private static final ResourceLocation VANILLA_PIG =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/pig/pig.png");
  private static final ResourceLocation[] PIG_VARIANTS = new ResourceLocation[4];

  private static final ResourceLocation VANILLA_SHEEP =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/sheep/sheep.png");
  private static final ResourceLocation VANILLA_SHEEP_WOOL =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/sheep/sheep_fur.png");

  // Each key names a body texture and its matching wool overlay
  private static final String[] SHEEP_KEYS = new String[] {
      "fuzzy", "inky", "long_nosed", "patched", "rocky"
  };
  /**
   * SHEEP_KEYS must stay declared above these arrays, because static initialisers run in textual
   * order and its length is read here; index i in both arrays belongs to the same key, which keeps
   * body and wool paired.
   */
  private static final ResourceLocation[] SHEEP_BODY_VARIANTS = new ResourceLocation[SHEEP_KEYS.length];
  private static final ResourceLocation[] SHEEP_WOOL_VARIANTS = new ResourceLocation[SHEEP_KEYS.length];

  private static final ResourceLocation VANILLA_CHICKEN =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/chicken.png");
  private static final ResourceLocation[] CHICKEN_VARIANTS = new ResourceLocation[4];

  private static final ResourceLocation VANILLA_ZOMBIE =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie/zombie.png");
  /**
   * Order matters for all of these variant arrays: the index comes from the UUID hash, so
   * inserting or reordering entries changes which texture existing mobs show.
   */
  private static final ResourceLocation[] ZOMBIE_VARIANTS = new ResourceLocation[] {
      rl("textures/entity/zombie/alex.png"),
      rl("textures/entity/zombie/ari.png"),
      rl("textures/entity/zombie/efe.png"),
      rl("textures/entity/zombie/kai.png"),
      rl("textures/entity/zombie/makena.png"),
      rl("textures/entity/zombie/noor.png"),
      rl("textures/entity/zombie/sunny.png"),
      rl("textures/entity/zombie/zuri.png")
  };

  private static final ResourceLocation VANILLA_SKELETON =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/skeleton/skeleton.png");
  private static final ResourceLocation[] SKELETON_VARIANTS = new ResourceLocation[] {
      rl("textures/entity/skeleton/dungeons.png"),
      rl("textures/entity/skeleton/mossy.png"),
      rl("textures/entity/skeleton/sandy.png"),
      rl("textures/entity/skeleton/weathered.png")
  };

  /**
   * Entry 0 (tabby) doubles as the fallback for a null cat, and the whole list forms the second
   * half of the pool in getCatTexture.
   */
  private static final ResourceLocation[] VANILLA_CAT_VARIANTS = new ResourceLocation[] {
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/tabby.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/black.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/british_shorthair.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/calico.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/jellie.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/persian.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/ragdoll.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/red.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/siamese.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/white.png"),
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/cat/all_black.png")
  };

  private static final ResourceLocation[] CAT_VARIANTS = new ResourceLocation[] {
      rl("textures/entity/cat/lena_frost.png"),
      rl("textures/entity/cat/doug.png"),
      rl("textures/entity/cat/gray_tabby.png"),
      rl("textures/entity/cat/handsome.png"),
      rl("textures/entity/cat/tortoiseshell.png")
  };

  private static final ResourceLocation VANILLA_SPIDER =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/spider/spider.png");

  private static final ResourceLocation VANILLA_SPIDER_EYES =
      ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/spider_eyes.png");

  /**
   * The bone and brown paths must stay equal to the literals compared in getSpiderEyesTexture, or
   * those spiders fall back to vanilla eyes.
   */
  private static final ResourceLocation[] SPIDER_VARIANTS = new ResourceLocation[] {
      rl("textures/entity/spider/black_widow.png"),
      rl("textures/entity/spider/bone.png"),
      rl("textures/entity/spider/brown.png"),
      rl("textures/entity/spider/tarantula.png")
  };

  // Eye variants used only by the bone and brown bodies; the others keep vanilla eyes.
  private static final ResourceLocation SPIDER_EYES_BONE = rl("textures/entity/spider/eyes/bone.png");
  private static final ResourceLocation SPIDER_EYES_BROWN = rl("textures/entity/spider/eyes/brown.png");

  static {
    // This block runs after the field initialisers above it, so the arrays are already allocated
    // at their final sizes when filled.
    for (int i = 0; i < COW_VARIANTS.length; i++) {
      COW_VARIANTS[i] = rl("textures/entity/cow/cow_" + i + ".png");
    }
    for (int i = 0; i < PIG_VARIANTS.length; i++) {
      PIG_VARIANTS[i] = rl("textures/entity/pig/pig_" + i + ".png");
    }
    for (int i = 0; i < SHEEP_KEYS.length; i++) {
      String k = SHEEP_KEYS[i];
      SHEEP_BODY_VARIANTS[i] = rl("textures/entity/sheep/" + k + ".png");
      SHEEP_WOOL_VARIANTS[i] = rl("textures/entity/sheep/wool/" + k + ".png");
    }
    for (int i = 0; i < CHICKEN_VARIANTS.length; i++) {
      CHICKEN_VARIANTS[i] = rl("textures/entity/chicken/chicken_" + i + ".png");
    }
  }

  public static ResourceLocation getCowTexture(Cow cow) {
    if (!Config.ENABLE_COW_VARIANTS.get()) return VANILLA_COW;
    if (cow == null) return VANILLA_COW;
    final int total = COW_VARIANTS.length + 1;
    // floorMod keeps the index non-negative even for a negative hash: a hashCode of -7 with total
    // 9 gives 2, so COW_VARIANTS[2]; a hashCode of 8 gives 8.
    final int idx = Math.floorMod(cow.getUUID().hashCode(), total);
    // The extra slot equal to the array length maps to vanilla, making vanilla one outcome in nine
    // rather than disappearing when variants are on.
    return (idx == COW_VARIANTS.length) ? VANILLA_COW : COW_VARIANTS[idx];
  }

  public static ResourceLocation getPigTexture(Pig pig) {
    if (!Config.ENABLE_PIG_VARIANTS.get()) return VANILLA_PIG;
    if (pig == null) return VANILLA_PIG;
    final int total = PIG_VARIANTS.length + 1;
    final int idx = Math.floorMod(pig.getUUID().hashCode(), total);
    return (idx == PIG_VARIANTS.length) ? VANILLA_PIG : PIG_VARIANTS[idx];
  }

  /**
   * Returns -1 for a null sheep, which both callers treat as vanilla; otherwise the result is 0 to
   * 5, where 5 means vanilla.
   */
  private static int sheepIndex(Sheep s) {
    if (s == null) return -1;
    final int total = SHEEP_KEYS.length + 1; // + vanilla
    return Math.floorMod(s.getUUID().hashCode(), total); // last index == vanilla
  }

  public static ResourceLocation getSheepBodyTexture(Sheep s) {
    if (!Config.ENABLE_SHEEP_VARIANTS.get()) return VANILLA_SHEEP;
    int idx = sheepIndex(s);
    // The bounds check covers both the -1 null case and the vanilla slot 5, so the two wool and
    // body getters fall back in the same cases.
    return (idx >= 0 && idx < SHEEP_KEYS.length) ? SHEEP_BODY_VARIANTS[idx] : VANILLA_SHEEP;
  }

  public static ResourceLocation getSheepWoolTexture(Sheep s) {
    if (!Config.ENABLE_SHEEP_VARIANTS.get()) return VANILLA_SHEEP_WOOL;
    int idx = sheepIndex(s);
    return (idx >= 0 && idx < SHEEP_KEYS.length) ? SHEEP_WOOL_VARIANTS[idx] : VANILLA_SHEEP_WOOL;
  }

  public static ResourceLocation getSheepTexture(Sheep s) {
    return getSheepBodyTexture(s);
  }

  /**
   * Ignores both the sheep and the config flag; VariantSheepRenderer draws the body with this, so
   * the body stays vanilla while only the wool varies.
   */
  public static ResourceLocation getSheepBaseTexture(Sheep s) {
    return VANILLA_SHEEP;
  }
  public static ResourceLocation getSheepBaseWoolTexture(Sheep s) {
    return VANILLA_SHEEP_WOOL;
  }

  public static ResourceLocation getChickenTexture(Chicken chicken) {
    if (!Config.ENABLE_CHICKEN_VARIANTS.get()) return VANILLA_CHICKEN;
    if (chicken == null) return VANILLA_CHICKEN;
    final int total = CHICKEN_VARIANTS.length + 1;
    final int idx = Math.floorMod(chicken.getUUID().hashCode(), total);
    return (idx == CHICKEN_VARIANTS.length) ? VANILLA_CHICKEN : CHICKEN_VARIANTS[idx];
  }

  public static ResourceLocation getZombieTexture(Zombie zombie) {
    if (!Config.ENABLE_ZOMBIE_VARIANTS.get()) return VANILLA_ZOMBIE;
    if (zombie == null) return VANILLA_ZOMBIE;
    final int total = ZOMBIE_VARIANTS.length + 1;
    final int idx = Math.floorMod(zombie.getUUID().hashCode(), total);
    return (idx == ZOMBIE_VARIANTS.length) ? VANILLA_ZOMBIE : ZOMBIE_VARIANTS[idx];
  }

  public static ResourceLocation getSkeletonTexture(Skeleton skeleton) {
    if (!Config.ENABLE_SKELETON_VARIANTS.get()) return VANILLA_SKELETON;
    if (skeleton == null) return VANILLA_SKELETON;
    final int total = SKELETON_VARIANTS.length + 1;
    final int idx = Math.floorMod(skeleton.getUUID().hashCode(), total);
    return (idx == SKELETON_VARIANTS.length) ? VANILLA_SKELETON : SKELETON_VARIANTS[idx];
  }

  public static ResourceLocation getCatTexture(Cat cat) {
    // Unlike the other getters, the null check comes before the config read, and a null cat gets
    // the tabby texture.
    if (cat == null) return VANILLA_CAT_VARIANTS[0];
    // Variants disabled: show the cat's natural vanilla skin
    if (!Config.ENABLE_CAT_VARIANTS.get()) {
      // With variants off, the texture registered for the cat's own variant is used instead of a
      // hashed pick.
      return cat.getVariant().value().texture();
    }
    // Pick from custom + vanilla skins combined by UUID
    final int v = VANILLA_CAT_VARIANTS.length;
    final int c = CAT_VARIANTS.length;
    final int total = v + c;
    // There is no extra vanilla slot here: with 11 vanilla and 5 custom skins total is 16, so idx
    // 3 gives CAT_VARIANTS[3] (handsome) and idx 7 gives VANILLA_CAT_VARIANTS[2]
    // (british_shorthair); the cat's natural variant is ignored.
    final int idx = Math.floorMod(cat.getUUID().hashCode(), total);
    return (idx < c) ? CAT_VARIANTS[idx] : VANILLA_CAT_VARIANTS[idx - c];
  }

  public static ResourceLocation getSpiderTexture(Spider spider) {
    if (!Config.ENABLE_SPIDER_VARIANTS.get()) return VANILLA_SPIDER;
    if (spider == null) return VANILLA_SPIDER;
    final int total = SPIDER_VARIANTS.length + 1;
    final int idx = Math.floorMod(spider.getUUID().hashCode(), total);
    return (idx == SPIDER_VARIANTS.length) ? VANILLA_SPIDER : SPIDER_VARIANTS[idx];
  }

  public static ResourceLocation getSpiderEyesTexture(net.minecraft.world.entity.monster.Spider spider) {
    if (!Config.ENABLE_SPIDER_VARIANTS.get()) return VANILLA_SPIDER_EYES;
    if (spider == null) return VANILLA_SPIDER_EYES;
    // Recomputes the body from the same UUID, so the eyes always match the body this spider is
    // drawn with.
    ResourceLocation body = getSpiderTexture(spider); // keep eyes consistent with chosen body
    // ResourceLocation equality compares namespace and path, so this freshly built location
    // matches the array entry.
    if (body.equals(ResourceLocation.fromNamespaceAndPath("mazonsquarks", "textures/entity/spider/bone.png"))) {
      return SPIDER_EYES_BONE;
    }
    if (body.equals(ResourceLocation.fromNamespaceAndPath("mazonsquarks", "textures/entity/spider/brown.png"))) {
      return SPIDER_EYES_BROWN;
    }
    return VANILLA_SPIDER_EYES;
  }
}
