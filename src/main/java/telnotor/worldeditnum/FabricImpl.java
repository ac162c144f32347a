/*
 * Registers a client-to-server checker payload type on the channel from CommonHelper, along with a
 * receiver that ignores it. Because a receiver exists, a joining client's canSend check on that
 * channel succeeds only on servers that run this initializer. The payload itself never needs to
 * carry or be sent with data.
 */
package telnotor.worldeditnum;

import io.netty.buffer.ByteBuf;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class FabricImpl implements ModInitializer {
    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(CheckerPayload.TYPE, CheckerPayload.STREAM_CODEC);
        // The receiver does nothing; it only lets clients detect the mod on the server.
        ServerPlayNetworking.registerGlobalReceiver(CheckerPayload.TYPE, (payload, context) -> {
        });
    }

    /**
     * Has no fields, so the codec is built around one shared instance.
     */
    private static class CheckerPayload implements class_8710 {
        static final class_8710.class_9154<CheckerPayload> TYPE = new class_8710.class_9154<>(CommonHelper.CHANNEL);
        static final class_9139<ByteBuf, CheckerPayload> STREAM_CODEC = class_9139.method_56431(new CheckerPayload());

        /**
         * Ties every instance to the single type bound to the checker channel.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}
