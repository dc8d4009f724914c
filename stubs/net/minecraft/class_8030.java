// Stand-in for Minecraft's ScreenRect (yarn: net.minecraft.client.gui.ScreenRect).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

/** A rectangle on the screen, in GUI pixels: left and top edge plus width and height. */
public final class class_8030 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public class_8030(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** empty */
    public static class_8030 method_48248() {
        return new class_8030(0, 0, 0, 0);
    }

    /** getBottom */
    public int method_49619() {
        return y + height;
    }

    /** getRight */
    public int method_49621() {
        return x + width;
    }

    /** intersection, or null when the two do not overlap. */
    public class_8030 method_49701(class_8030 other) {
        int left = Math.max(x, other.x), top = Math.max(y, other.y);
        int right = Math.min(method_49621(), other.method_49621());
        int bottom = Math.min(method_49619(), other.method_49619());
        if (left >= right || top >= bottom) return null;
        return new class_8030(left, top, right - left, bottom - top);
    }

    /** transform: the bounding rectangle of this one's corners under the matrix. */
    public class_8030 method_65185(Matrix3x2f transformation) {
        Vector2f a = transformation.transformPosition(new Vector2f(x, y));
        Vector2f b = transformation.transformPosition(new Vector2f(x + width, y + height));
        int left = (int) Math.floor(Math.min(a.x, b.x)), top = (int) Math.floor(Math.min(a.y, b.y));
        int right = (int) Math.ceil(Math.max(a.x, b.x)), bottom = (int) Math.ceil(Math.max(a.y, b.y));
        return new class_8030(left, top, right - left, bottom - top);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_8030 r && r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "ScreenRect[x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "]";
    }
}
