/*
 * Draws a prism item by reading color and pattern from the stack, with white and "flat" as
 * fallbacks, then passing an opaque ARGB color to the shared block renderer.
 */
package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

@Environment(EnvType.CLIENT)
public class AnyColorPrismItemRenderer {
    private final AnyColorPrismRenderer blockRenderer;

    public AnyColorPrismItemRenderer(AnyColorPrismRenderer blockRenderer) {
        this.blockRenderer = blockRenderer;
    }

    public void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");

        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Alpha is forced to 0xFF and bits above 24 are dropped: 0x3366CC becomes 0xFF3366CC.
        int argb = 0xFF000000 | (r << 16) | (g << 8) | b;

        blockRenderer.renderPrism(matrices, vertexConsumers, argb, pattern, light, overlay);
    }
}
