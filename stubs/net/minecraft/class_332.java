// Stand-in for Minecraft's DrawContext (yarn: net.minecraft.client.gui.DrawContext).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

/**
 * Where the GUI draws. Fills, textures, text and items are recorded in the order they are drawn,
 * each with a copy of the pose matrix of that moment and the scissor rectangle then in force, so a
 * run can read back what was drawn ({@link #drawn(Class)}). A texture must exist on the class path as
 * {@code assets/<namespace>/<path>}; a missing one fails, as the game fails to load it.
 */
public class class_332 {
    private final class_310 client;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    /** state: the GUI render state that special elements are queued on. */
    public final class_11246 field_59826;
    /** scissorStack */
    public final class_8214 field_44659 = new class_8214();
    private final List<Drawn> drawn = new ArrayList<>();

    public class_332(class_310 client, class_11246 state) {
        this.client = client;
        this.field_59826 = state;
    }

    /** getMatrices */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** fill: the corners may come in either order. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color,
                pose(), field_44659.method_70863()));
    }

    /** drawTexture: a width by height region from (u, v) of a textureWidth by textureHeight texture. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        String resource = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        ClassLoader loader = class_332.class.getClassLoader();
        if (loader.getResource(resource) == null) {
            throw new IllegalStateException("Missing texture " + texture,
                    new FileNotFoundException(resource));
        }
        drawn.add(new Texture(texture, x, y, u, v, width, height, textureWidth, textureHeight,
                pose(), field_44659.method_70863()));
    }

    /** drawText: returns the x just past the text (one more with a shadow). */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        int width = textRenderer.method_1727(text);
        drawn.add(new Text(text, x, y, width, textRenderer.field_2000, color, shadow, pose(),
                field_44659.method_70863()));
        return x + width + (shadow ? 1 : 0);
    }

    /** drawItem: for the client's player in the client's world. */
    public void method_51427(class_1799 item, int x, int y) {
        method_51425(client.field_1724, client.field_1687, item, x, y, 0);
    }

    /** drawItem: a 16 by 16 icon at (x, y); empty stacks draw nothing. */
    private void method_51425(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed) {
        if (stack.method_7960()) return;
        drawn.add(new Item(stack, x, y, pose(), field_44659.method_70863()));
    }

    /** enableScissor: clips later drawing to the rectangle (under the current pose). */
    public void method_44379(int x1, int y1, int x2, int y2) {
        field_44659.method_49700(new class_8030(x1, y1, x2 - x1, y2 - y1).method_65185(matrices));
    }

    /** disableScissor */
    public void method_44380() {
        field_44659.method_49699();
    }

    private Matrix3x2f pose() {
        return new Matrix3x2f(matrices);
    }

    /** Everything of one kind drawn so far, in order (stand-in only). */
    public <T extends Drawn> List<T> drawn(Class<T> kind) {
        List<T> result = new ArrayList<>();
        for (Drawn d : drawn) if (kind.isInstance(d)) result.add(kind.cast(d));
        return result;
    }

    /** A recorded draw call (stand-in only): its pose and its clip, null when none was set. */
    public sealed interface Drawn permits Fill, Texture, Text, Item {
        Matrix3x2f pose();

        class_8030 scissor();
    }

    public record Fill(int x1, int y1, int x2, int y2, int color, Matrix3x2f pose, class_8030 scissor)
            implements Drawn {
    }

    public record Texture(class_2960 texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight, Matrix3x2f pose, class_8030 scissor)
            implements Drawn {
    }

    public record Text(String text, int x, int y, int width, int height, int color, boolean shadow,
                       Matrix3x2f pose, class_8030 scissor) implements Drawn {
    }

    public record Item(class_1799 stack, int x, int y, Matrix3x2f pose, class_8030 scissor) implements Drawn {
    }

    /** ScissorStack: each pushed rectangle is cut to the one below it. */
    public static class class_8214 {
        private final Deque<class_8030> stack = new ArrayDeque<>();

        /** push */
        public class_8030 method_49700(class_8030 rect) {
            class_8030 top = stack.peekLast();
            if (top != null) {
                class_8030 cut = rect.method_49701(top);
                rect = cut != null ? cut : class_8030.method_48248();
            }
            stack.addLast(rect);
            return rect;
        }

        /** pop: returns the rectangle now in force, null when none is left. */
        public class_8030 method_49699() {
            if (stack.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
            stack.removeLast();
            return stack.peekLast();
        }

        /** peek: the rectangle in force, null when none. */
        public class_8030 method_70863() {
            return stack.peekLast();
        }
    }
}
