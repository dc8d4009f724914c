// Stand-in for Minecraft's SpecialGuiElementRenderState
// (yarn: net.minecraft.client.gui.render.state.special.SpecialGuiElementRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * The state of a GUI element that a dedicated renderer draws (in the game, into its own picture
 * that is then placed on the screen). Queued on the GUI render state of a draw context.
 */
public interface class_11256 {
    /** x1: left edge, in GUI pixels */
    int comp_4122();

    /** y1: top edge */
    int comp_4123();

    /** x2: right edge */
    int comp_4124();

    /** y2: bottom edge */
    int comp_4125();

    /** scale: GUI pixels to one unit of what is drawn */
    float comp_4133();
}
