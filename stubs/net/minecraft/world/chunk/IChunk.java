// Stand-in for Minecraft.
package net.minecraft.world.chunk;

public interface IChunk { net.minecraft.world.World getWorldForge(); ChunkSection[] func_76587_i(); void func_177427_f(boolean modified); }
