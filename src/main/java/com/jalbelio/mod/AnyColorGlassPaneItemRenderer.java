package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import org.joml.Matrix4f;

/**
 * Renders the custom glass pane item, tinted with the color stored on the stack.
 *
 * Geometry is a single vertical quad at z=0.5 spanning x=0→1, y=0→1,
 * emitted twice so that both the front (normal -z) and back (normal +z) are visible.
 */
@Environment(EnvType.CLIENT)
public class AnyColorGlassPaneItemRenderer {

    /**
     * Draws the pane as one flat square in its own buffer and flushes that buffer before
     * returning.
     */
    public void render(class_1799 stack, class_811 mode,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light, int overlay) {
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Alpha is always forced to opaque and any high byte in the stored color is dropped, e.g.
        // 0x80FF0000 becomes 0xFFFF0000. A stack without a color falls back to 0xFFFFFF, which is
        // opaque white.
        int argb = (0xFF << 24) | (r << 16) | (g << 8) | b;

        // Full brightness for these two display modes, world light otherwise
        int actualLight = (mode == class_811.field_4317
                        || mode == class_811.field_4319) ? 0xF000F0 : light;

        class_2960 glassTex = class_2960.method_60655("apeiron", "textures/block/glass.png");
        class_1921 renderLayer = class_1921.method_23580(glassTex);

        // Paired with the call after the flush. The flush must stay between the two.
        class_308.method_24210();
        class_4597.class_4598 immediate =
                class_310.method_1551().method_22940().method_23000();
        class_4588 vc = immediate.getBuffer(renderLayer);

        // Glass Pane geometry: the model fits in a 1×1×1 cube.
        // Side quad: z=0.5, y 0→1, x 0→1, both faces (front/back)
        matrices.method_22903();
        Matrix4f pos = matrices.method_23760().method_23761();

        // Side quad  front face (normal -z)
        emitFace(vc, pos,
            0.0f, 0.0f, 0.5f,   1.0f, 0.0f, 0.5f,
            1.0f, 1.0f, 0.5f,   0.0f, 1.0f, 0.5f,
            0f, 0f, -1f, argb, actualLight, overlay);

        // Side quad  back face (normal +z)
        emitFace(vc, pos,
            1.0f, 0.0f, 0.5f,   0.0f, 0.0f, 0.5f,
            0.0f, 1.0f, 0.5f,   1.0f, 1.0f, 0.5f,
            0f, 0f, 1f, argb, actualLight, overlay);

        // Pops the push made before the geometry, so the caller's matrix stack is left unchanged.
        matrices.method_22909();
        immediate.method_22993();
        class_308.method_24211();
    }

    /** Emits one quad (4 vertices, uv covering the whole texture). */
    private void emitFace(class_4588 vc, Matrix4f pos,
                          float x0, float y0, float z0,
                          float x1, float y1, float z1,
                          float x2, float y2, float z2,
                          float x3, float y3, float z3,
                          float nx, float ny, float nz,
                          int argb, int light, int overlay) {
        // The UVs are fixed by vertex order. The back face lists x from 1 to 0, so the texture is
        // mirrored there and reads the same from behind.
        vc.method_22918(pos, x0, y0, z0).method_39415(argb).method_22913(0f, 1f)
          .method_22922(overlay).method_60803(light).method_22914(nx, ny, nz);
        vc.method_22918(pos, x1, y1, z1).method_39415(argb).method_22913(1f, 1f)
          .method_22922(overlay).method_60803(light).method_22914(nx, ny, nz);
        vc.method_22918(pos, x2, y2, z2).method_39415(argb).method_22913(1f, 0f)
          .method_22922(overlay).method_60803(light).method_22914(nx, ny, nz);
        vc.method_22918(pos, x3, y3, z3).method_39415(argb).method_22913(0f, 0f)
          .method_22922(overlay).method_60803(light).method_22914(nx, ny, nz);
    }
}
