/*
 * Holds shared constants and the client flag set on join, read by the tooltip mixin.
 */
package telnotor.worldeditnum;

import net.minecraft.class_2960;

public class CommonHelper {
    static final String MODID = "worldeditnum";
    static final class_2960 CHANNEL = class_2960.method_60655(CommonHelper.MODID, "checker");
    /**
     * Starts false, and each join overwrites it, so it describes only the current server.
     */
    public static boolean serverHasMod = false;
}
