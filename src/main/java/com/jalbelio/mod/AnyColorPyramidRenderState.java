package com.jalbelio.mod;

import net.minecraft.class_11954;

/**
 * AnyColorPyramidRenderState — carries pyramid data for the BER.
 */
public class AnyColorPyramidRenderState extends class_11954 {
    /** Packed RGB color to render. */
    public int color = 0xFFFFFF;

    /** Texture pattern to render. */
    public String pattern = "smooth";

    /** Whether this is a top-half pyramid (inverted). */
    public boolean top = false;
}
