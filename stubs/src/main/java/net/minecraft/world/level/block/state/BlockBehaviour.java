// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** The setters change this object and return it, as the game's do. */
    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType = SoundType.STONE;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isRandomlyTicking;
        public boolean replaceable;
        public boolean requiresCorrectToolForDrops;
        /**
         * Every state suffocates and blocks view by default here. The game's defaults depend on
         * the state's collision shape.
         */
        public StatePredicate isSuffocating = (s, l, p) -> true;
        public StatePredicate isViewBlocking = (s, l, p) -> true;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties from = block.properties, p = new Properties();
            p.mapColor = from.mapColor;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.soundType = from.soundType;
            p.hasCollision = from.hasCollision;
            p.canOcclude = from.canOcclude;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.replaceable = from.replaceable;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.isSuffocating = from.isSuffocating;
            p.isViewBlocking = from.isViewBlocking;
            return p;
        }

        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        public Properties strength(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
        public Properties strength(float both) { return strength(both, both); }
        public Properties instabreak() { return strength(0f); }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties isSuffocating(StatePredicate p) { isSuffocating = p; return this; }
        public Properties isViewBlocking(StatePredicate p) { isViewBlocking = p; return this; }
    }
}
