// Stand-in for Minecraft's TextRenderer (yarn: net.minecraft.client.font.TextRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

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

    /** getWidth */
    public int method_30880(class_5481 text) {
        return method_1727(text.string());
    }

    /**
     * wrapLines: the text cut into lines no wider than maxWidth, between words where it can be and
     * inside a word too long for a line; empty text gives no lines.
     */
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ", -1)) {
            String joined = line.length() == 0 ? word : line + " " + word;
            if (method_1727(joined) <= maxWidth) {
                line = new StringBuilder(joined);
                continue;
            }
            if (line.length() > 0) lines.add(ordered(line.toString()));
            line = new StringBuilder();
            for (int c : word.codePoints().toArray()) {
                if (method_1727(line.toString() + Character.toString(c)) > maxWidth && line.length() > 0) {
                    lines.add(ordered(line.toString()));
                    line = new StringBuilder();
                }
                line.appendCodePoint(c);
            }
        }
        if (line.length() > 0) lines.add(ordered(line.toString()));
        return lines;
    }

    private static class_5481 ordered(String string) {
        return () -> string;
    }

    /** TextLayerType */
    public enum class_6415 {
        /** NORMAL */
        field_33995
    }
}
