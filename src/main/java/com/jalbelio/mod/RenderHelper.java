package com.jalbelio.mod;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.joml.Vector3f;

public class RenderHelper {
    // Emits the unit cube's face on the dir side as one quad: the corners go through the entry's
    // position matrix, counter-clockwise seen from outside, and the normal through its normal matrix.
    public static void renderFace(class_4587.class_4665 entry, class_4588 consumer,
                                  class_2350 dir, float r, float g, float b, int light, int overlay) {
        Vector3f out = new Vector3f(dir.method_10148(), dir.method_10164(), dir.method_10165());
        // Two edges of the face with across x up == out: up is +y on the sides, +z on top and bottom.
        Vector3f up = out.y == 0 ? new Vector3f(0, 1, 0) : new Vector3f(0, 0, 1);
        Vector3f across = new Vector3f(up).cross(out);
        Vector3f n = entry.method_23762().transform(new Vector3f(out)).normalize();
        int argb = 0xFF000000 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        for (int i = 0; i < 4; i++) {
            float s = i == 1 || i == 2 ? 1 : 0, t = i >= 2 ? 1 : 0;
            Vector3f p = new Vector3f(0.5f).fma(0.5f, out).fma(s - 0.5f, across).fma(t - 0.5f, up);
            consumer.method_22918(entry.method_23761(), p.x, p.y, p.z).method_39415(argb).method_22913(s, 1 - t)
                    .method_22922(overlay).method_60803(light).method_22914(n.x, n.y, n.z);
        }
    }
}
