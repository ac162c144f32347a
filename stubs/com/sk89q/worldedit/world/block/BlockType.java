// Stand-in for WorldEdit's BlockType: wraps the game's block, with its states in the game's order.
package com.sk89q.worldedit.world.block;

import java.util.List;

import net.minecraft.class_2248;

public class BlockType {
    private final class_2248 block;

    BlockType(class_2248 block) {
        this.block = block;
    }

    public BlockState getDefaultState() {
        return new BlockState(block.method_9564());
    }

    public List<BlockState> getAllStates() {
        return block.method_9595().method_11662().stream().map(BlockState::new).toList();
    }
}
