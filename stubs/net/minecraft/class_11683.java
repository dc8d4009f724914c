// Stand-in for Minecraft's ModelCommandRenderer (yarn: net.minecraft.client.render.command.ModelCommandRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Only its nested crumbling overlay type is named by the project. */
public final class class_11683 {
    private class_11683() {
    }

    /** CrumblingOverlayCommand: the breaking animation drawn over a block entity; the stand-in never has one. */
    public static final class class_11792 {
        private class_11792() {
        }
    }
}
