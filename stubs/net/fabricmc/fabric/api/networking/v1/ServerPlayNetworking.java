// Stand-in for Fabric API's ServerPlayNetworking: the channels that have a server receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    private static final Set<class_2960> RECEIVERS = new HashSet<>();

    /** Refuses a payload type that was not registered with PayloadTypeRegistry first. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().types.contains(type.id())) {
            throw new IllegalArgumentException("No payload type registered for " + type.id());
        }
        return RECEIVERS.add(type.id());
    }

    public static Set<class_2960> getGlobalReceivers() {
        return Set.copyOf(RECEIVERS);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Object context);
    }
}
