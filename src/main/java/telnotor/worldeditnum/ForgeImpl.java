package telnotor.worldeditnum;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;

@Mod("worldeditnum")
public class ForgeImpl {

    public ForgeImpl(FMLJavaModLoadingContext context) {
		final String protocol = "1";
		NetworkRegistry.newSimpleChannel(
				CommonHelper.CHANNEL,
				() -> protocol,
				// Client side: remember whether the server has the mod, but still allow joining servers without it
				version -> {
					if (protocol.equals(version)) {
						CommonHelper.serverHasMod = true;
						return true;
					} else {
						CommonHelper.serverHasMod = false;
						// Servers without the mod report the absent version, so joining stays
						// allowed while serverHasMod is false; any other mismatched version is
						// refused.
						return NetworkRegistry.ABSENT.version().equals(version);
					}
				},
				// Server side: clients without the mod report the absent version and may still join
				version -> protocol.equals(version) || NetworkRegistry.ABSENT.version().equals(version));
    }

}
