package com.jalbelio.mod;

import net.minecraft.class_11256;
import net.minecraft.class_8030;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

/**
 * Queued by DrawContextMixin in place of a slope, pyramid or prism item icon, and drawn by
 * AnyColorShapeGuiRenderer. The components after the pattern are the special GUI element's own,
 * under the game's names: comp_4122..comp_4125 are x1, y1, x2, y2, comp_4133 the scale,
 * method_72127 the pose and comp_4128 the scissor area.
 */
public record AnyColorShapeGuiRenderState(String type, int color, String pattern,
                                          int comp_4122, int comp_4123, int comp_4124, int comp_4125,
                                          float comp_4133, Matrix3x2f method_72127,
                                          @Nullable class_8030 comp_4128) implements class_11256 {
}
