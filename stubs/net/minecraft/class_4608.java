// Stand-in for Minecraft's OverlayTexture (yarn: net.minecraft.client.render.OverlayTexture).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Overlay coordinates, packed as u | v << 16. */
public final class class_4608 {
    /** DEFAULT_UV: no hurt tint, no flash (u 0, v 10). */
    public static final int field_21444 = 10 << 16;

    private class_4608() {
    }
}
