// Stand-in for Minecraft's CameraRenderState (yarn: net.minecraft.client.render.state.CameraRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** The camera a frame is drawn from; the project's renderers only pass it along. */
public class class_12075 {
}
