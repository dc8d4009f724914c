package com.jalbelio.mod.mixin;

import com.jalbelio.mod.AnyColor;
import com.jalbelio.mod.AnyColorShapeGuiRenderState;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts item drawing in the GUI: for the AnyColor shapes, their own
 * {@link AnyColorShapeGuiRenderState} is added instead of the vanilla render, and the original
 * call is cancelled. Other items are drawn as usual.
 */
@Mixin(class_332.class)
public class DrawContextMixin {

    @Inject(method = "method_51425", at = @At("HEAD"), cancellable = true)
    private void anycolor_drawItem(@Nullable class_1309 user, @Nullable class_1937 world, class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        // An empty stack skips all work and the original drawing runs.
        if (stack.method_7960()) return;

        // Stays null for every other item, so only these three shapes cancel the original call.
        String type = null;
        if (stack.method_31574(AnyColor.ANY_COLOR_SLOPE_ITEM)) type = "slope";
        else if (stack.method_31574(AnyColor.ANY_COLOR_PYRAMID_ITEM)) type = "pyramid";
        else if (stack.method_31574(AnyColor.ANY_COLOR_PRISM_ITEM)) type = "prism";

        if (type != null) {
            class_332 ctx = (class_332) (Object) this;
            // Missing components fall back to white and "smooth", the same defaults the hand
            // renderer uses.
            int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
            String pattern = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");

            float scale = 10.0f;

            // A copy of the current pose, so later changes to the matrix do not touch the state
            Matrix3x2f pose = new Matrix3x2f(ctx.method_51448());

            // The bounds span one 16x16 slot from the given corner, e.g. x=20, y=40 gives 20..36
            // and 40..56.
            ctx.field_59826.method_70922(new AnyColorShapeGuiRenderState(
                    type, color, pattern,
                    x, y, x + 16, y + 16,
                    scale, pose, ctx.field_44659.method_70863()));

            // Cancel only after the state is queued, so the shape is drawn instead of the original
            // item.
            ci.cancel();
        }
    }
}
