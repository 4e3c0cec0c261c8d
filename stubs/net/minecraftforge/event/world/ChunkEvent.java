// Stand-in for Forge.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.IChunk;

public interface ChunkEvent {
    class Load {
        private final IChunk chunk;
        public Load(IChunk chunk) { this.chunk = chunk; }
        public net.minecraft.world.World getWorld() { return chunk.getWorldForge(); }
        public IChunk getChunk() { return chunk; }
    }
}
