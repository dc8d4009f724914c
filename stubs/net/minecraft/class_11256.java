// Stand-in for Minecraft's SpecialGuiElementRenderState
// (yarn: net.minecraft.client.gui.render.state.special.SpecialGuiElementRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * The state of a GUI element that a dedicated renderer draws (in the game, into its own picture
 * that is then placed on the screen). Queued on the GUI render state of a draw context.
 */
public interface class_11256 {
}
