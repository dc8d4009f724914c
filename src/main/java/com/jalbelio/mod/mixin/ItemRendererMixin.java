/*
 * Replaces item rendering for the three AnyColor shape items. It reads the stack's color and
 * pattern, applies two rotations and a -0.5 offset to the matrices, and passes them to the
 * matching shape renderer before cancelling the original call. Other items, and calls with
 * transformationMode field_4317, go on to the original method. Each path that calls method_22903
 * also calls method_22909, so the matrices end in the state they started in.
 */
package com.jalbelio.mod.mixin;

import com.jalbelio.mod.AnyColor;
import com.jalbelio.mod.AnyColorPrismRenderer;
import com.jalbelio.mod.AnyColorPyramidRenderer;
import com.jalbelio.mod.AnyColorSlopeRenderer;

import net.minecraft.class_11659;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class ItemRendererMixin {

    /**
     * One renderer per shape, built once per mixin instance and reused on each call.
     */
    private final AnyColorSlopeRenderer slopeRenderer = new AnyColorSlopeRenderer(null);
    private final AnyColorPyramidRenderer pyramidRenderer = new AnyColorPyramidRenderer(null);
    private final AnyColorPrismRenderer prismRenderer = new AnyColorPrismRenderer(null);

    @Inject(method = "method_3233", at = @At("HEAD"), cancellable = true)
    private void anycolor_renderItem(@Nullable class_1309 entity, class_1799 stack, class_811 transformationMode,
                                     class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        // This returns before any matrix change, so nothing has to be undone.
        if (transformationMode == class_811.field_4317) return;

        int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // The top byte of the stored color is dropped and alpha is forced opaque. For example,
        // 0x12345678 becomes 0xFF345678, and the default 0xFFFFFF becomes 0xFFFFFFFF.
        int argb = 0xFF000000 | (r << 16) | (g << 8) | b;

        int overlay = class_4608.field_21444;

        matrices.method_22903();

        matrices.method_22907(class_7833.field_40714.rotationDegrees(30));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(225));

        // The offset is applied after the rotations, so it moves along the rotated axes.
        matrices.method_46416(-0.5f, -0.5f, -0.5f);

        if (stack.method_31574(AnyColor.ANY_COLOR_SLOPE_ITEM)) {
            slopeRenderer.renderSlopeHand(matrices, queue, argb, pattern, light, overlay);
            matrices.method_22909();
            ci.cancel();
        } else if (stack.method_31574(AnyColor.ANY_COLOR_PYRAMID_ITEM)) {
            pyramidRenderer.renderPyramidHand(matrices, queue, argb, pattern, light, overlay);
            matrices.method_22909();
            ci.cancel();
        } else if (stack.method_31574(AnyColor.ANY_COLOR_PRISM_ITEM)) {
            prismRenderer.renderPrismHand(matrices, queue, argb, pattern, light, overlay);
            matrices.method_22909();
            ci.cancel();
        } else {
            // Undoes the transforms without cancelling, so the original render gets the matrices
            // unchanged.
            matrices.method_22909();
        }
    }
}
