package com.jalbelio.mod;

import net.minecraft.class_11971;

/**
 * Filled by AnyColorSignRenderer.method_74331: the sign's render state plus the tint and the
 * pattern that picks the board texture.
 */
public class AnyColorSignRenderState extends class_11971 {
    public int color = 0xFFFFFF;
    public String pattern = "flat";
}
