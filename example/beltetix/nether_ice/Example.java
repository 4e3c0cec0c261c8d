/*
 * Drives the mod outside a game: start wires it into the stub buses, columns loads chunks through
 * the chunk-load event, and main prints the top six blocks of one column from each chunk.
 */
package beltetix.nether_ice;

import net.minecraft.world.World;
import net.minecraft.world.chunk.*;

public class Example
{
    public static void main(String[] args)
    {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        start();
        // Casting to Object[] passes the three columns as the varargs array itself, one per %s.
        System.out.printf("Nether: %s%ny 127 set to air, saved, loaded: %s%nOverworld: %s%n", (Object[])columns());
    }

    static void start()
    {
        // register later fills only the fields recorded here, so this has to come before the setup
        // event is posted.
        net.minecraftforge.common.capabilities.CapabilityManager.INSTANCE.injectCapabilities(NetherIce.class);
        new NetherIce();
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent());
    }

    static String[] columns()
    {
        Chunk chunk = load(new Chunk(new World(false, true)));
        // Section 7, y 15 is block y 7 * 16 + 15 = 127, the height the printed text names.
        chunk.func_76587_i()[7].func_222629_a(15, 15, 15, net.minecraft.block.Blocks.field_150350_a);
        // reload carries the capability data over, so its column shows whether an already marked
        // chunk is rewritten on a second load.
        return new String[] {column(load(new Chunk(chunk.getWorldForge()))), column(load(chunk.reload())), column(load(new Chunk(new World(false, false))))};
    }

    static <C extends IChunk> C load(C chunk)
    {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.ChunkEvent.Load(chunk));
        return chunk;
    }

    static String column(IChunk chunk)
    {
        String column = "";
        for (int y = 10; y < 16; y++) column += " " + chunk.func_76587_i()[7].func_177485_a(15, y, 15);
        return column.trim();
    }
}
