// Stand-in for Minecraft.
package net.minecraft.world.chunk;

import java.util.*;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class Chunk implements IChunk, ICapabilityProvider {
    private final World world;
    private final ChunkSection[] sections = new ChunkSection[16];
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    public boolean modified;
    public Chunk(World world) { this.world = world; Arrays.setAll(sections, i -> new ChunkSection()); net.minecraftforge.common.MinecraftForge.EVENT_BUS.post((net.minecraftforge.event.AttachCapabilitiesEvent<Chunk>)(key, provider) -> providers.add(provider)); }
    public World getWorldForge() { return world; }
    public ChunkSection[] func_76587_i() { return sections; }
    public void func_177427_f(boolean modified) { this.modified = modified; }
    public void func_76630_e() { modified = true; }
    public <T> LazyOptional<T> getCapability(Capability<T> capability, net.minecraft.util.Direction side) { return providers.stream().map(p -> p.getCapability(capability, side)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty()); }
    public Chunk reload() {
        Chunk loaded = new Chunk(world);
        // Shares the section objects, so edits reach both chunks; a real reload reads fresh
        // sections from saved data.
        System.arraycopy(sections, 0, loaded.sections, 0, 16);
        for (int i = 0; i < providers.size(); i++) ((ICapabilitySerializable)loaded.providers.get(i)).deserializeNBT(((ICapabilitySerializable)providers.get(i)).serializeNBT());
        return loaded;
    }
}
