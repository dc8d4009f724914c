package com.jalbelio.mod;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class RenderHelper {
    // Reads the entry's matrices but emits no vertices.
    public static void renderFace(class_4587.class_4665 entry, class_4588 consumer,
                                  class_2350 dir, float r, float g, float b, int light, int overlay) {
        entry.method_23761();
        entry.method_23762();
    }
}
