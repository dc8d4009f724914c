// Stand-in for Minecraft's SignBlockEntityRenderState (yarn: net.minecraft.client.render.block.entity.state.SignBlockEntityRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A sign's render state: both sides' text and how it is laid out. */
public class class_11971 extends class_11954 {
    /** frontText */
    @Nullable
    public class_8242 field_62739;
    /** backText */
    @Nullable
    public class_8242 field_62740;
    /** textLineHeight */
    public int field_62741;
    /** maxTextWidth */
    public int field_62742;
    /** filterText */
    public boolean field_62743;
    /** renderTextOutline */
    public boolean field_62744;
}
