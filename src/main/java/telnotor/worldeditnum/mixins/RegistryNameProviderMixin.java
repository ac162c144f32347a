/*
 * Rewrites the id string in Jade's block registry-name tooltip so that it ends with a number. When
 * the server has the companion code, it shows the block's registry number and the state's index in
 * the block's state list, matching the two-number lookup in LegacyMapperMixin. Otherwise, it shows
 * the pair from LegacyMapper, or the bare name if the state has no mapping.
 */
package telnotor.worldeditnum.mixins;

import telnotor.worldeditnum.CommonHelper;
import telnotor.worldeditnum.LegacyMapper;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import snownee.jade.addon.debug.RegistryNameProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;

@Mixin(RegistryNameProvider.ForBlock.class)
public class RegistryNameProviderMixin {
    @Redirect(method = "appendTooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/resources/ResourceLocation;toString()Ljava/lang/String;", remap = true), remap = false)
    private String redirectID(class_2960 id, ITooltip tooltip, BlockAccessor accessor) {
        String name = id.toString();
        class_2680 state = accessor.getBlockState();
        if (CommonHelper.serverHasMod) {
            class_2248 block = state.method_26204();
            // The default state prints as "name (7)". Any other state adds its list index, such as
            // "name (7:3)".
            return state == block.method_9564()
                    ? "%s (%d)".formatted(name, class_7923.field_41175.method_10206(block))
                    : "%s (%d:%d)".formatted(name, class_7923.field_41175.method_10206(block), block.method_9595().method_11662().indexOf(state));
        } else {
            // Data 0 is omitted, so {35, 0} prints "(35)" and {35, 14} prints "(35:14)".
            return LegacyMapper.get(accessor.getBlockState()).map(arr ->
                    arr.length == 1 || arr[1] == 0
                            ? "%s (%d)".formatted(name, arr[0])
                            : "%s (%d:%d)".formatted(name, arr[0], arr[1])).orElse(name);
        }
    }
}
