// Stand-in for Minecraft's MatrixStack (yarn: net.minecraft.client.util.math.MatrixStack).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * A stack of transforms, each a position matrix and the matrix that turns normals with it (JOML).
 * It starts with one identity entry; pushing copies the top, popping drops it.
 */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    /** push */
    public void method_22903() {
        stack.addLast(method_23760().copy());
    }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("Matrix stack underflow");
        stack.removeLast();
    }

    /** peek */
    public class_4665 method_23760() {
        return stack.getLast();
    }

    /** translate */
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    /** translate */
    public void method_46416(float x, float y, float z) {
        method_23760().position.translate(x, y, z);
    }

    /** scale: a normal is scaled by the inverse, so a mirrored axis also mirrors the normals. */
    public void method_22905(float x, float y, float z) {
        class_4665 top = method_23760();
        top.position.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) top.normal.scale(1 / x, 1 / y, 1 / z);
    }

    /** multiply: turns by the rotation. */
    public void method_22907(Quaternionf rotation) {
        class_4665 top = method_23760();
        top.position.rotate(rotation);
        top.normal.rotate(rotation);
    }

    /** Entry: one level of the stack. */
    public static final class class_4665 {
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        /** getPositionMatrix */
        public Matrix4f method_23761() {
            return position;
        }

        /** getNormalMatrix */
        public Matrix3f method_23762() {
            return normal;
        }

        /** A copy that later changes to this entry do not reach (stand-in only). */
        public class_4665 copy() {
            return new class_4665(new Matrix4f(position), new Matrix3f(normal));
        }
    }
}
