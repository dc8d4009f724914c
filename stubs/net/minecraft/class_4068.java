// Stand-in for Minecraft's Drawable interface (yarn: net.minecraft.client.gui.Drawable).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Something that draws itself into a draw context. */
public interface class_4068 {

    /** render */
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
