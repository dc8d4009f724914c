// Stand-in for Minecraft's VertexConsumer (yarn: net.minecraft.client.render.VertexConsumer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Takes vertices one attribute at a time: a position starts a vertex, the calls after it set that
 * vertex's colour, texture coordinates, overlay, light and normal.
 */
public interface class_4588 {
    /** vertex: the position goes through the matrix. */
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    /** color, as 0xAARRGGBB */
    class_4588 method_39415(int argb);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** overlay */
    class_4588 method_22922(int overlay);

    /** light */
    class_4588 method_60803(int light);

    /** normal, as given */
    class_4588 method_22914(float x, float y, float z);

    /** A vertex as it was recorded (stand-in only). */
    final class Vertex {
        public final float x, y, z;
        public int color;
        public float u, v;
        public int overlay, light;
        public float nx, ny, nz;

        Vertex(Vector3f position) {
            this.x = position.x;
            this.y = position.y;
            this.z = position.z;
        }

        @Override
        public String toString() {
            return String.format("(%.3f, %.3f, %.3f) #%08X uv(%.3f, %.3f) n(%.2f, %.2f, %.2f)",
                    x, y, z, color, u, v, nx, ny, nz);
        }
    }

    /** A consumer that keeps every vertex it is given, in order (stand-in only). */
    final class Recorder implements class_4588 {
        private final List<Vertex> vertices = new ArrayList<>();

        @Override
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            vertices.add(new Vertex(matrix.transformPosition(x, y, z, new Vector3f())));
            return this;
        }

        @Override
        public class_4588 method_39415(int argb) {
            current().color = argb;
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            current().u = u;
            current().v = v;
            return this;
        }

        @Override
        public class_4588 method_22922(int overlay) {
            current().overlay = overlay;
            return this;
        }

        @Override
        public class_4588 method_60803(int light) {
            current().light = light;
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            Vertex vertex = current();
            vertex.nx = x;
            vertex.ny = y;
            vertex.nz = z;
            return this;
        }

        private Vertex current() {
            if (vertices.isEmpty()) throw new IllegalStateException("Not building a vertex");
            return vertices.get(vertices.size() - 1);
        }

        public List<Vertex> vertices() {
            return Collections.unmodifiableList(vertices);
        }
    }
}
