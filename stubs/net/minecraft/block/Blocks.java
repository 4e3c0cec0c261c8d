// Stand-in for Minecraft.
package net.minecraft.block;

public class Blocks {
    /**
     * Holds states; Minecraft's holds blocks.
     */
    public static final BlockState field_150350_a = new BlockState("air", null), field_150357_h = new BlockState("bedrock", null), field_150424_aL = new BlockState("netherrack", null),
        field_205164_gk = new BlockState("blue_ice", null), field_180400_cw = new BlockState("iron_trapdoor", "bottom");
}
