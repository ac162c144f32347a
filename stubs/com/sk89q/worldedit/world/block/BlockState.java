// Stand-in for WorldEdit's BlockState: wraps the game's state and prints as it.
package com.sk89q.worldedit.world.block;

import net.minecraft.class_2680;

public class BlockState {
    private final class_2680 state;

    BlockState(class_2680 state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
