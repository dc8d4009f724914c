/*
 * Carries the color, pattern name, facing, top flag and shape used to draw one slope, with
 * 0xFFFFFF as the default color.
 */
package com.jalbelio.mod;

import net.minecraft.class_11954;
import net.minecraft.class_2350;
import net.minecraft.class_2778;

/**
 * Render state for any-color slopes.
 */
public class AnyColorSlopeRenderState extends class_11954 {
    public int color = 0xFFFFFF;
    public String pattern = "smooth";
    public class_2350 facing = class_2350.field_11043;
    public boolean top = false;
    public class_2778 shape = class_2778.field_12710;
}
