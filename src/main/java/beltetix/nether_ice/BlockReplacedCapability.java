/*
 * Keeps a per-chunk marker string as a capability: Default holds it in a field, and Storage turns
 * it into a string tag for saving and back again.
 */
package beltetix.nether_ice;

import net.minecraft.nbt.*;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public interface BlockReplacedCapability
{
    String getReplacedMarker();
    void setReplacedMarker(String marker);

    class Default implements BlockReplacedCapability
    {
        private String marker;
        public String getReplacedMarker() { return marker; }
        public void setReplacedMarker(String marker) { this.marker = marker; }
    }

    class Storage implements Capability.IStorage<BlockReplacedCapability>
    {
        /**
         * Objects.toString writes a null marker, which is what a fresh Default holds, as an empty
         * string instead.
         */
        public INBT writeNBT(Capability<BlockReplacedCapability> capability, BlockReplacedCapability instance, Direction side) { return new StringNBT(java.util.Objects.toString(instance.getReplacedMarker(), "")); }
        public void readNBT(Capability<BlockReplacedCapability> capability, BlockReplacedCapability instance, Direction side, INBT nbt) { instance.setReplacedMarker(nbt.func_150285_a_()); }
    }
}
