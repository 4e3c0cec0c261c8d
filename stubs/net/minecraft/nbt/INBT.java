// Stand-in for Minecraft.
package net.minecraft.nbt;

public interface INBT { String func_150285_a_(); }
