/*
 * Checks through Example's helpers that loaded server nether chunks get the rewritten column once
 * and a marker, while client, overworld and capability-less chunks do not. The static start runs
 * after BARE is built, so only chunks made later can get the capability.
 */
package beltetix.nether_ice;

import static beltetix.nether_ice.Example.*;
import static beltetix.nether_ice.NetherIce.hasBeenReplaced;
import static org.junit.Assert.*;

import net.minecraft.world.World;
import net.minecraft.world.chunk.*;
import org.junit.Test;

public class NetherIceTest
{
    private static final World NETHER = new World(false, true);
    private static final String REWRITTEN = "air netherrack blue_ice air iron_trapdoor[half=top] bedrock";
    // Made before the mod loads: no capability
    private static final Chunk BARE = new Chunk(NETHER);
    static { start(); }

    @Test
    public void rewritesNetherChunksOnce()
    {
        // The reloaded chunk keeps the air that columns put at y 127 in place of bedrock, so it
        // was not rewritten again.
        assertArrayEquals(new String[] {REWRITTEN, REWRITTEN.replace("bedrock", "air"), "air air air air air air"}, columns());
    }

    @Test
    public void marksOnlyServerNetherChunks()
    {
        Chunk chunk = load(new Chunk(NETHER)), broken = new Chunk(NETHER);
        broken.func_76587_i()[7] = null;
        assertTrue(chunk.modified && hasBeenReplaced(chunk) && hasBeenReplaced(load(broken)));
        // A nether chunk reloaded without ever being loaded stays unmarked, so reload alone copies
        // no mark into being.
        assertFalse(hasBeenReplaced(load(new Chunk(new World(true, true)))) || hasBeenReplaced(new Chunk(NETHER).reload()));
    }

    @Test
    public void chunksWithoutTheCapabilityAreNeverMarked()
    {
        boolean[] modified = {false};
        // Bedrock at y 13, where REWRITTEN has air, so the match below needs setReplaced to
        // overwrite it.
        BARE.func_76587_i()[7].func_222629_a(15, 13, 15, net.minecraft.block.Blocks.field_150357_h);
        // Implements only IChunk and shares BARE's sections, so the rewrite lands in BARE's blocks
        // while nothing can be marked.
        IChunk plain = load(new IChunk() {
            public World getWorldForge() { return NETHER; }
            public ChunkSection[] func_76587_i() { return BARE.func_76587_i(); }
            public void func_177427_f(boolean value) { modified[0] = value; }
        });
        NetherIce.setReplaced(plain);
        assertTrue(column(plain).equals(REWRITTEN) && modified[0] && !hasBeenReplaced(plain));
        try { hasBeenReplaced(BARE); fail(); } catch (IllegalStateException expected) {}
    }
}
