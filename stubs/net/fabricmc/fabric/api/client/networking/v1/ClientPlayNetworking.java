// Stand-in for Fabric API's ClientPlayNetworking: canSend answers from the channels the joined server announced.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Set;

import net.minecraft.class_2960;

public class ClientPlayNetworking {
    private static Set<class_2960> announced = Set.of();

    /** Called by the host on a join with the channels that the server announced. */
    public static void announce(Set<class_2960> channels) {
        announced = Set.copyOf(channels);
    }

    public static boolean canSend(class_2960 channel) {
        return announced.contains(channel);
    }
}
