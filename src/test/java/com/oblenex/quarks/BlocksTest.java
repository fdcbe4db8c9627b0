/*
 * Checks the mod's registered blocks. Each one needs an item under the same id, a class name that
 * fits its id, a place in the creative tabs and a render layer. Hedges and vines must also take
 * the tint of the vanilla block their id derives from. Ladders from any namespace must be
 * climbable. It also checks that shears right-clicked on a vine with faces swap it for a cut vine,
 * wear the shears and play the shear sound. A faceless vine, an empty hand or a client-side player
 * leave the block alone. The click and unchanged helpers post a right-click at the origin and
 * report whether it was cancelled.
 */
package com.oblenex.quarks;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.*;

class BlocksTest {
    /**
     * A vine facing north and up; northUp builds the same two faces on the cut vine, so the states
     * compare equal after the swap.
     */
    static final BlockState VINE = northUp(Blocks.VINE);

    @BeforeEach
    void start() { Runs.start(); }

    @Test
    void blocksAndTabs() {
        var player = Runs.serverPlayer();
        for (var id : BLOCK.keySet()) {
            var p = id.getPath();
            var block = BLOCK.get(id);
            // The vanilla ladder too: the tag adds, not replaces.
            if (p.endsWith("ladder")) {
                player.level().setBlock(BlockPos.ZERO, block.defaultBlockState(), 3);
                assertTrue(player.onClimbable(), p);
            }
            // Past this point only the mod's own namespace is checked; the ladder check above has
            // already covered vanilla ladders too.
            if (!id.getNamespace().equals("mazonsquarks")) continue;
            // The greedy regex strips everything up to the last dot, leaving the simple name with
            // any $ of a nested class. It is lower-cased and matched against the pattern classOf
            // builds for the id.
            assertTrue(block.getClass().getName().replaceAll(".*\\.", "").toLowerCase().matches(classOf(p)), p);
            assertSame(block, ((BlockItem) ITEM.get(id)).getBlock(), p);
        }
        // Building Blocks: the tab's order, less ladders and thatch.
        assertEquals(MazonsQuarks.MAZONS_TAB.get().getDisplayItems().stream().map(ItemStack::getItem)
                .filter(i -> !ITEM.getKey(i).getPath().matches(".*ladder|thatch.*")).toList(),
                CREATIVE_MODE_TAB.get(ResourceLocation.parse("building_blocks")).getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void shearsCutAVine() {
        var player = Runs.serverPlayer();
        assertTrue(click(player, VINE, new ItemStack(Items.SHEARS)));
        assertEquals(northUp(MazonsQuarks.CUT_VINE.get()), player.level().getBlockState(BlockPos.ZERO));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        assertEquals("[minecraft:entity.sheep.shear blocks 0 0 0]", player.level().sounds().toString());
        // No face, no shears, or client side: no change.
        unchanged(Runs.serverPlayer(), Blocks.VINE.defaultBlockState(), new ItemStack(Items.SHEARS));
        unchanged(Runs.serverPlayer(), VINE, ItemStack.EMPTY);
        // A LocalPlayer in a ClientLevel gives the client-side case; its click must not be
        // cancelled.
        unchanged(new LocalPlayer(new ClientLevel()), VINE, new ItemStack(Items.SHEARS));
    }

    @Test
    void clientLayersAndTints() {
        var colors = Minecraft.getInstance().getBlockColors();
        var level = new ClientLevel();
        var pos = new BlockPos(5, 70, -3);
        for (var id : BLOCK.keySet()) {
            var p = id.getPath();
            var state = BLOCK.get(id).defaultBlockState();
            if (!id.getNamespace().equals("mazonsquarks")) continue;
            // The first matching pattern picks the expected layer: glass, pane and lattice are
            // translucent, ladders and vines cutout, and hedges cutout_mipped. Every other id is
            // solid.
            assertEquals(p.matches(".*(glass|pane|lattice)") ? "translucent" : p.matches(".*(ladder|vine)") ? "cutout" : p.endsWith("hedge") ? "cutout_mipped"
                    : "solid", ItemBlockRenderTypes.getChunkRenderType(state) + "", p);
            if (!p.matches(".*(hedge|vine)")) continue;
            // The vanilla id replaces hedge with leaves and drops cut_, so oak_hedge gives
            // oak_leaves and cut_vine gives vine. Parsed without a namespace, it resolves under
            // minecraft.
            var vanilla = BLOCK.get(ResourceLocation.parse(p.replace("hedge", "leaves").replace("cut_", ""))).defaultBlockState();
            // The block tint must match at a fixed position in a level, and the item tint must
            // match the vanilla block's colour with no level or position.
            assertEquals(colors.getColor(vanilla, level, pos, 0), colors.getColor(state, level, pos, 0));
            assertEquals(colors.getColor(vanilla, null, null, 0), Minecraft.getInstance().getItemColors().getColor(new ItemStack(state.getBlock()), 0));
        }
    }

    private static BlockState northUp(Block vine) {
        return vine.defaultBlockState().setValue(VineBlock.NORTH, true).setValue(VineBlock.UP, true);
    }

    /**
     * Passes only if the click is not cancelled, the origin still holds the given state and the
     * held stack took no damage.
     */
    private static void unchanged(Player player, BlockState state, ItemStack held) {
        assertFalse(click(player, state, held));
        assertEquals(state, player.level().getBlockState(BlockPos.ZERO));
        assertEquals(0, held.getDamageValue());
    }

    private static boolean click(Player player, BlockState state, ItemStack held) {
        // Flag 3 both updates neighbours and sends the change to clients.
        player.level().setBlock(BlockPos.ZERO, state, 3);
        player.setItemInHand(MAIN_HAND, held);
        // The hit always faces up at the origin, whatever state is placed there.
        var hit = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false);
        return NeoForge.EVENT_BUS.post(new RightClickBlock(player, MAIN_HAND, BlockPos.ZERO, hit)).isCanceled();
    }

    // Issue 3's class for an id (lower case); andesite and glass are vanilla.
    private static String classOf(String p) {
        // Keeps a shape suffix (slab, stairs, wall, pillar, lattice) or a prefix (polished,
        // chiseled, carved). The last alternative turns any other id into the empty string. For
        // example, granite_slab gives slab, polished_granite gives polished and mud_bricks gives
        // an empty string.
        String s = p.replaceAll(".*_(slab|stairs|wall|pillar|lattice)$|^(polished|chiseled|carved)_.*|.*", "$1$2");
        // An id containing a family word expects a nested class of that family's blocks class. For
        // example, granite_slab gives graniteblocks\$(granite)?slab(bricks|block)?, which a
        // lower-cased name such as graniteblocks$graniteslab matches. The word list is checked in
        // order, and the first hit wins.
        for (String h : "calcite granite cobble diorite dripstone mud thatch".split(" ")) if (p.contains(h)) return h + "blocks\\$(" + h + ")?" + s + "(bricks|block)?";
        // Any id that is not a ladder, shelf, hedge or vine only needs a class name ending in
        // block.
        if (!p.matches(".*(ladder|shelf|hedge|vine)")) return "[a-z]*block";
        // The last word of the id plus block, preceded by iron for iron ids, or else by an
        // optional variant or cut. For example, cut_vine gives (variant|cut)?vineblock.
        return (p.startsWith("iron") ? "iron" : "(variant|cut)?") + p.replaceAll(".*_", "") + "block";
    }
}
