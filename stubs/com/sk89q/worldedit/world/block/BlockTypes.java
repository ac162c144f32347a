// Stand-in for WorldEdit's BlockTypes: block types read from the game's block registry.
package com.sk89q.worldedit.world.block;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockTypes {
    public static final BlockType AIR = get("minecraft:air");

    public static BlockType get(String id) {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_12829(id));
        return block == null ? null : new BlockType(block);
    }
}
