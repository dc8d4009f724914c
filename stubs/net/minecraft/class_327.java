// Stand-in for Minecraft's TextRenderer (yarn: net.minecraft.client.font.TextRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Measures text in a monospaced stand-in font: every character is 6 GUI pixels wide (a 5-pixel
 * glyph and 1 pixel of spacing) and a line is 9 pixels high.
 */
public class class_327 {
    private static final int CHAR_WIDTH = 6;

    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth */
    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }
}
