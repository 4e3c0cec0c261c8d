/*
 * Rewrites the five topmost block layers (y 127 down to 123) of a loaded chunk when the load
 * checks pass, then stores a "replaced" marker in a per-chunk capability so each chunk is
 * rewritten once. preInit registers the capability type, which is when Forge fills
 * BLOCKS_REPLACED. attachChunkCaps gives each Chunk a serializable marker holder, and onEvent
 * reads and sets the marker through hasBeenReplaced and setReplaced. Registration must come first,
 * because the holder uses BLOCKS_REPLACED when it is created.
 */
package beltetix.nether_ice;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.INBT;
import net.minecraft.state.IProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("nether_ice")
public class NetherIce
{
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * State written to layer 126; it stays the block's default state unless a "half" property with
     * a "top" value is found.
     */
    private BlockState trapDoorTop;

    public NetherIce()
    {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::preInit);
        MinecraftForge.EVENT_BUS.register(this);
        trapDoorTop = Blocks.field_180400_cw.func_176223_P();
        // Look up the "half" property by name and switch the trapdoor to its "top" value
        for (IProperty property : trapDoorTop.func_206869_a())
        {
            // Properties and values are matched by their name strings, and the method returns
            // after the first "half" property even if no "top" value exists.
            if (property.func_177701_a().equals("half"))
            {
                Object topValue = null;
                for (Object value : property.func_177700_c())
                {
                    if (property.func_177702_a((Comparable)value).equals("top"))
                    {
                        topValue = value;
                        break;
                    }
                }
                if (topValue == null)
                {
                    LOGGER.warn("Failed to construct top trapdoor");
                    return;
                }
                // Block states are immutable, so the changed state must be stored back.
                trapDoorTop = trapDoorTop.func_206870_a(property, (Comparable)topValue);
                return;
            }
        }
    }


    /**
     * LOWEST priority lets other listeners of the load event run before the layers are rewritten.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEvent(final ChunkEvent.Load event)
    {
        // Nothing is written or marked unless the world exists, this boolean check is false and
        // the chained check below is true.
        if (event.getWorld() == null || event.getWorld().func_201670_d()) return;
        IChunk chunk = event.getChunk();
        if (!chunk.getWorldForge().func_201672_e().func_201675_m().func_177495_o()) return;
        // The marker is saved with the chunk, so blocks changed after the first rewrite survive
        // later loads.
        if (hasBeenReplaced(chunk)) return;

        // Rewrite the top layers of the chunk once, then mark it as done
        fill(chunk, 127, Blocks.field_150357_h.func_176223_P());
        fill(chunk, 126, trapDoorTop);
        fill(chunk, 125, Blocks.field_150350_a.func_176223_P());
        fill(chunk, 124, Blocks.field_205164_gk.func_176223_P());
        fill(chunk, 123, Blocks.field_150424_aL.func_176223_P());
        // A Chunk gets its own follow-up call and any other IChunk gets the flag call with true.
        if (chunk instanceof Chunk) ((Chunk)chunk).func_76630_e();
        else chunk.func_177427_f(true);
        // The marker is set even if fill skipped a layer.
        setReplaced(chunk);
    }

    /**
     * Writes blockState over one full 16 by 16 layer, using section y / 16 at local height y % 16;
     * for y = 127 that is section 7, local y 15. Out-of-range y only logs a warning.
     */
    private static void fill(IChunk chunk, int y, BlockState blockState)
    {
        ChunkSection[] sections = chunk.func_76587_i();
        if (y < 0 || y / 16 >= sections.length)
            LOGGER.warn("Skipping bad y value: " + y + " (max "+(16 * sections.length - 1)+")");
        else
        {
            ChunkSection section = sections[y / 16];
            // A null section is not created here, so that layer stays unchanged.
            if (section == null) LOGGER.warn("Chunk section is null for y=" + y);
            else for (int x = 0; x < 16; x++)
            {
                for (int z = 0; z < 16; z++)
                {
                    section.func_222629_a(x, (y % 16), z, blockState);
                }
            }
        }
    }

    /**
     * Stays null until the capability is registered in preInit.
     */
    @CapabilityInject(BlockReplacedCapability.class)
    public static final Capability<BlockReplacedCapability> BLOCKS_REPLACED = null;
    private static final ResourceLocation blocks_replaced_res = new ResourceLocation("nether_ice", "blocks_replaced");

    public void preInit(FMLCommonSetupEvent event)
    {
        CapabilityManager.INSTANCE.register(BlockReplacedCapability.class, new BlockReplacedCapability.Storage(), BlockReplacedCapability.Default::new);
        LOGGER.info("Registered, BLOCKS_REPLACED=" + BLOCKS_REPLACED);
    }

    public static boolean hasBeenReplaced(IChunk chunk) {
        BlockReplacedCapability cap = null;
        if (chunk instanceof ICapabilityProvider) {
            // A chunk that is not a provider counts as not replaced, while a provider without the
            // capability throws IllegalStateException.
            cap = ((ICapabilityProvider)chunk).getCapability(BLOCKS_REPLACED).orElseThrow(() -> new IllegalStateException("Blocks Replaced Capability is not present for a chunk!"));
        }
        // Only the exact string "replaced" counts; null or any other marker means not yet
        // rewritten.
        return cap != null && cap.getReplacedMarker() != null && cap.getReplacedMarker().equals("replaced");
    }

    public static void setReplaced(IChunk chunk) {
        BlockReplacedCapability cap = null;
        if (chunk instanceof ICapabilityProvider) {
            // A chunk that is not a provider is left unmarked without error.
            cap = ((ICapabilityProvider)chunk).getCapability(BLOCKS_REPLACED).orElseThrow(() -> new IllegalStateException("Blocks Replaced Capability is not present for a chunk!"));
        }
        if (cap != null)
            cap.setReplacedMarker("replaced");
    }

    @SubscribeEvent
    public void attachChunkCaps(AttachCapabilitiesEvent<Chunk> event) {
        assert BLOCKS_REPLACED != null;
        event.addCapability(blocks_replaced_res, new ICapabilitySerializable() {

            // Each chunk gets its own default instance, so markers never share state between
            // chunks.
            BlockReplacedCapability inst = BLOCKS_REPLACED.getDefaultInstance();

            @Override
            public INBT serializeNBT() {
                return BLOCKS_REPLACED.getStorage().writeNBT(BLOCKS_REPLACED, inst, null);
            }

            @Override
            public void deserializeNBT(INBT nbt) {
                BLOCKS_REPLACED.getStorage().readNBT(BLOCKS_REPLACED, inst, null, nbt);
            }

            @Nonnull
            @Override
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing) {
                // Matches by capability name against the marker class's canonical name and ignores
                // facing, so every side gets the same instance.
                return capability.getName().equals(BlockReplacedCapability.class.getCanonicalName()) ? LazyOptional.of(() -> (T)inst) : LazyOptional.empty();
            }
        });
    }
}
