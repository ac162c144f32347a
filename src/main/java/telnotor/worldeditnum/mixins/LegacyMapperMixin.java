/*
 * Overrides both of WorldEdit's legacy numeric lookups at their start, so their original bodies
 * never run. Numbers are resolved through the game's block registry instead. Id 0 always gives
 * air, and negative ids give null. A positive id is accepted only if the block found for it maps
 * back to the same number. Its registry name then picks the WorldEdit block type.
 */
package telnotor.worldeditnum.mixins;

import com.sk89q.worldedit.world.block.BlockState;
import com.sk89q.worldedit.world.block.BlockType;
import com.sk89q.worldedit.world.block.BlockTypes;
import com.sk89q.worldedit.world.registry.LegacyMapper;

import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LegacyMapper.class)
public abstract class LegacyMapperMixin {
    @Inject(method = "getBlockFromLegacy(I)Lcom/sk89q/worldedit/world/block/BlockState;", at = @At("HEAD"), cancellable = true, remap = false)
    private void injectRegistryReader(int id, CallbackInfoReturnable<BlockState> cir) {
        if (id == 0) {
            cir.setReturnValue(BlockTypes.AIR.getDefaultState());
        } else if (id > 0) {
            class_2248 block = class_7923.field_41175.method_10200(id);
            if (block != null && class_7923.field_41175.method_10206(block) == id) {
                cir.setReturnValue(BlockTypes.get(class_7923.field_41175.method_10221(block).toString()).getDefaultState());
                return;
            }
            // Null is returned when the registry has no block for the number or the block maps
            // back to a different number.
            cir.setReturnValue(null);
        } else {
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "getBlockFromLegacy(II)Lcom/sk89q/worldedit/world/block/BlockState;", at = @At("HEAD"), cancellable = true, remap = false)
    private void injectRegistryReader(int id, int state, CallbackInfoReturnable<BlockState> cir) {
        if (id == 0) {
            cir.setReturnValue(BlockTypes.AIR.getDefaultState());
        } else if (id > 0 && state >= 0) {
            class_2248 block = class_7923.field_41175.method_10200(id);
            if (block != null && class_7923.field_41175.method_10206(block) == id) {
                BlockType type = BlockTypes.get(class_7923.field_41175.method_10221(block).toString());
                try {
                    cir.setReturnValue(type.getAllStates().get(state));
                    return;
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
            cir.setReturnValue(null);
        } else {
            cir.setReturnValue(null);
        }
    }
}
