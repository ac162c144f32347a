// Stand-in for Jade's BlockAccessor: the block being looked at.
package snownee.jade.api;

import net.minecraft.class_2680;

public interface BlockAccessor {
    class_2680 getBlockState();
}
