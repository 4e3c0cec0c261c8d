// Stand-in for Minecraft.
package net.minecraft.state;

import java.util.*;

public enum IProperty {
    half;
    public String func_177701_a() { return name(); }
    /**
     * Every property offers the same fixed values here, unlike Minecraft's per-property lists.
     */
    public Collection<String> func_177700_c() { return Arrays.asList("top", "bottom"); }
    public String func_177702_a(Comparable value) { return value.toString(); }
}
