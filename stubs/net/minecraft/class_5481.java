// Stand-in for Minecraft's OrderedText (yarn: net.minecraft.text.OrderedText).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Text laid out for drawing, one line. In the game it hands its characters to a visitor; here it
 * gives them as a string.
 */
@FunctionalInterface
public interface class_5481 {
    /** EMPTY */
    class_5481 field_26385 = () -> "";

    /** The characters, in order (stand-in only). */
    String string();
}
