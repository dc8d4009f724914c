/*
 * Draws a slope item by reading the stack's color and pattern (defaults 0xFFFFFF and "flat") and
 * passing them to AnyColorSlopeRenderer.renderSlope with a fixed light value.
 */
package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

@Environment(EnvType.CLIENT)
public class AnyColorSlopeItemRenderer {

    private final AnyColorSlopeRenderer slopeRenderer;

    public AnyColorSlopeItemRenderer(AnyColorSlopeRenderer slopeRenderer) {
        this.slopeRenderer = slopeRenderer;
    }

    public void render(class_1799 stack, class_811 mode, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");

        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Keeps the low 24 bits and forces full alpha: 0x12345678 becomes 0xFF345678.
        int argb = 0xFF000000 | r << 16 | g << 8 | b;

        class_308.method_24210();
        // Draws into the client's immediate buffer instead of vertexConsumers and flushes it with
        // method_22993 before method_24211, so the whole draw sits between the two class_308
        // calls.
        class_4597.class_4598 immediate =
            class_310.method_1551().method_22940().method_23000();
        slopeRenderer.renderSlope(matrices, immediate, argb, pattern, 0xF000F0, overlay);
        immediate.method_22993();
        class_308.method_24211();
    }
}
