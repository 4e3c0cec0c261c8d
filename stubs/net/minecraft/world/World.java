// Stand-in for Minecraft.
package net.minecraft.world;

public class World {
    private final boolean remote, nether;
    public World(boolean remote, boolean nether) { this.remote = remote; this.nether = nether; }
    public boolean func_201670_d() { return remote; }
    public World func_201672_e() { return this; }
    /**
     * Returns the world itself; Minecraft returns its dimension.
     */
    public World func_201675_m() { return this; }
    public boolean func_177495_o() { return nether; }
}
