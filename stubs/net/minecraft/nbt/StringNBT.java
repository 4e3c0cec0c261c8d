// Stand-in for Minecraft.
package net.minecraft.nbt;

public class StringNBT implements INBT { private final String data; public StringNBT(String data) { this.data = data; } public String func_150285_a_() { return data; } }
