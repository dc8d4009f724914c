// Stand-in for Minecraft's RenderLayers (yarn: net.minecraft.client.render.RenderLayers).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** The newer home of the layer factories. */
public final class class_12249 {
    private class_12249() {
    }

    /** The entity layer for a texture that the sign renderer draws its model with. */
    public static class_1921 method_75994(class_2960 texture) {
        return new class_1921("method_75994", texture);
    }
}
