/*
 * Mutable render-state fields for a prism: color, pattern name and two flags.
 */
package com.jalbelio.mod;

import net.minecraft.class_11954;

public class AnyColorPrismRenderState extends class_11954 {
    /**
     * Defaults to white, as 0xRRGGBB.
     */
    public int color = 0xFFFFFF;
    public String pattern = "smooth";
    public boolean top = false;
    public boolean ew = false;
}
