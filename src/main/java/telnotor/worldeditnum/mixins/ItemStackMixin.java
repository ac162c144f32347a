/*
 * Redirects the id-to-string call inside the stack's tooltip building so that, for class_1747
 * items, a number is appended in parentheses; the number comes from class_7923.field_41175 when
 * CommonHelper.serverHasMod is set, otherwise from the first element of the LegacyMapper result.
 */
package telnotor.worldeditnum.mixins;

import telnotor.worldeditnum.CommonHelper;
import telnotor.worldeditnum.LegacyMapper;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    /**
     * Shadowed accessor for this stack's item, used to test for class_1747.
     */
    @Shadow public abstract class_1792 method_7909();

    // Appends the numeric block id to the registry name shown in advanced tooltips
    @Redirect(method = "getTooltipLines",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/resources/ResourceLocation;toString()Ljava/lang/String;"))
    private String redirectID(class_2960 id) {
        String name = id.toString();
        if (method_7909() instanceof class_1747 blockItem) {
            // Example: name "a:b" with number 5 gives "a:b (5)"; an empty LegacyMapper result
            // keeps the bare name.
            return CommonHelper.serverHasMod ? "%s (%d)".formatted(name, class_7923.field_41175.method_10206(blockItem.method_7711()))
                    : LegacyMapper.get(blockItem.method_7711().method_9564())
                    .map(arr -> "%s (%d)"
                            .formatted(name, arr[0]))
                    .orElse(name);
        }
        return name;
    }
}
