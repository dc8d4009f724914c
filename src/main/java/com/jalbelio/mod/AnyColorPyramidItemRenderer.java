/*
 * Draws a pyramid item from its stack. It reads the color and pattern components, falls back to
 * the same defaults the block uses, packs the color into opaque ARGB, and hands the drawing to the
 * shared AnyColorPyramidRenderer.
 */
package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

@Environment(EnvType.CLIENT)
public class AnyColorPyramidItemRenderer {

    private final AnyColorPyramidRenderer pyramidRenderer;

    public AnyColorPyramidItemRenderer(AnyColorPyramidRenderer pyramidRenderer) {
        this.pyramidRenderer = pyramidRenderer;
    }

    /**
     * Renders the pyramid with the stack's color and pattern in the given light.
     */
    public void render(class_1799 stack, class_811 mode,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light, int overlay) {
        int color         = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern    = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");

        // The top byte of color is dropped and alpha is forced to 0xFF. For example, 0x12345678
        // gives r=0x34, g=0x56 and b=0x78, so argb is 0xFF345678.
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        int argb = 0xFF000000 | (r << 16) | (g << 8) | b;

        pyramidRenderer.renderPyramid(matrices, vertexConsumers, argb, pattern, light, overlay);
    }
}
