/*
 * Each time the client joins a server, it records whether that server accepts the checker channel.
 * This is how the client tells that the server runs the companion code, and the tooltip mixin
 * branches on the stored flag.
 */
package telnotor.worldeditnum;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class FabricClientImpl implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> CommonHelper.serverHasMod = ClientPlayNetworking.canSend(CommonHelper.CHANNEL));
    }
}
