// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

public interface Capability<T> {
    interface IStorage<T> { INBT writeNBT(Capability<T> capability, T instance, Direction side); void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt); }
    String getName();
    IStorage<T> getStorage();
    T getDefaultInstance();
}
