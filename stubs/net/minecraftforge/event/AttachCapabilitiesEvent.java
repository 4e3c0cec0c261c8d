// Stand-in for Forge.
package net.minecraftforge.event;

public interface AttachCapabilitiesEvent<T> { void addCapability(net.minecraft.util.ResourceLocation key, net.minecraftforge.common.capabilities.ICapabilityProvider provider); }
