/*
 * Lets the client tell whether the connected server also has this mod, by checking for a shared
 * network channel. At mod setup it registers an empty payload on CommonHelper.CHANNEL with a
 * handler that does nothing. When the client logs into a server, it asks the connection whether
 * that channel was negotiated and stores the answer in CommonHelper.serverHasMod.
 */
package telnotor.worldeditnum;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@Mod("worldeditnum")
public class NeoForgeImpl {
    public NeoForgeImpl(IEventBus modBus, ModContainer modContainer) {
        // Marked optional so servers without the channel can still be joined; they simply leave
        // the channel absent.
        modBus.addListener(RegisterPayloadHandlersEvent.class, event ->
            event.registrar("worldeditnum").optional().playBidirectional(
                CheckerPayload.TYPE,
                CheckerPayload.STREAM_CODEC,
                NeoForgeImpl::handleChecker
            )
        );
        NeoForge.EVENT_BUS.addListener(
            ClientPlayerNetworkEvent.LoggingIn.class,
            event -> {
                ClientPacketListener net = Minecraft.getInstance().getConnection();
                // If there is no connection yet, the flag is set to false rather than throwing.
                CommonHelper.serverHasMod = net != null && net.hasChannel(CommonHelper.CHANNEL);
            }
        );
    }

    // The channel only exists so its presence can be detected; payloads are ignored.
    private static void handleChecker(CheckerPayload payload, IPayloadContext context) {}

    private static class CheckerPayload implements CustomPacketPayload {

        static final Type<CheckerPayload> TYPE = new Type<>(CommonHelper.CHANNEL);
        /**
         * The unit codec writes no bytes and decodes every packet as this one shared instance,
         * since the payload carries no data.
         */
        static final StreamCodec<ByteBuf, CheckerPayload> STREAM_CODEC = StreamCodec.unit(new CheckerPayload());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
