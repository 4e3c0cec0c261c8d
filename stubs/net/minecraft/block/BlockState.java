// Stand-in for Minecraft.
package net.minecraft.block;

import java.util.*;
import net.minecraft.state.IProperty;

public class BlockState {
    private final String name;
    private final Comparable half;
    BlockState(String name, Comparable half) { this.name = name; this.half = half; }
    public BlockState func_176223_P() { return this; }
    /**
     * Lists only half; real states list all their block's properties.
     */
    public Collection<IProperty> func_206869_a() { return half == null ? Collections.emptyList() : Collections.singletonList(IProperty.half); }
    public BlockState func_206870_a(IProperty property, Comparable value) { return new BlockState(name, value); }
    public String toString() { return half == null ? name : name + "[half=" + half + "]"; }
}
