// Stand-in for Minecraft's AbstractSignBlockEntityRenderer (yarn: net.minecraft.client.render.block.entity.AbstractSignBlockEntityRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Only its text colour rule is called by the project. */
public abstract class class_10529 {
    private class_10529() {
    }

    /**
     * getTextColor: the dye's sign colour, opaque; text that does not glow is drawn darker, each
     * channel at 40%.
     */
    public static int method_65822(class_8242 text) {
        int color = text.method_49872().method_16357();
        if (text.method_49856()) return 0xFF000000 | color;
        int r = (int) (((color >> 16) & 0xFF) * 0.4), g = (int) (((color >> 8) & 0xFF) * 0.4), b = (int) ((color & 0xFF) * 0.4);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
