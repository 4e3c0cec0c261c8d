// Stand-in for Minecraft.
package net.minecraft.world.chunk;

import net.minecraft.block.*;

public class ChunkSection {
    private final BlockState[] states = new BlockState[4096];
    { java.util.Arrays.fill(states, Blocks.field_150350_a); }
    /**
     * Stores states directly and keeps no block counts, unlike Minecraft.
     */
    public void func_222629_a(int x, int y, int z, BlockState state) { states[y << 8 | z << 4 | x] = state; }
    public BlockState func_177485_a(int x, int y, int z) { return states[y << 8 | z << 4 | x]; }
}
