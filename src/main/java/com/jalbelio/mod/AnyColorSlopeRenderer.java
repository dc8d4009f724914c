package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2760;
import net.minecraft.class_2778;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Renders a 45° slope, using a texture chosen per pattern. Facing north, the slope is low along
 * z=0 and rises to full height along z=1; other facings turn it about the block's vertical centre
 * line. The top surface follows the stair shape: an inner corner is the higher of two slopes at a
 * right angle, an outer corner the lower. Uses block-space coordinates as texture coordinates.
 */
@Environment(EnvType.CLIENT)
public class AnyColorSlopeRenderer implements class_827<AnyColorSlopeBlockEntity, AnyColorSlopeRenderState> {

    private static final class_2960 FLAT_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/white.png");

    /** The corners of the block's floor, as (x, z), going round: north-west, north-east, south-east, south-west. */
    private static final float[][] CORNERS = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};

    public AnyColorSlopeRenderer(class_5614.class_5615 ctx) {
    }

    /**
     * Every slope pattern but "flat" has a texture of its own name, and "stripped_wood" the stripped
     * log's, as for the pyramid and prism. Any other name, "flat" included, falls back to the flat
     * white texture.
     */
    private static class_2960 getTexture(String pattern) {
        if ("stripped_wood".equals(pattern)) return class_2960.method_60655("apeiron", "textures/block/stripped_log.png");
        for (AnyColorSlopePattern p : AnyColorSlopePattern.values()) {
            if (p != AnyColorSlopePattern.FLAT && p.method_15434().equals(pattern)) {
                return class_2960.method_60655("apeiron", "textures/block/" + pattern + ".png");
            }
        }
        return FLAT_TEXTURE;
    }

    @Override
    public AnyColorSlopeRenderState method_74335() {
        return new AnyColorSlopeRenderState();
    }

    @Override
    public void method_74331(AnyColorSlopeBlockEntity entity, AnyColorSlopeRenderState state, float tickProgress,
                             class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        class_2680 blockState = entity.method_11010();
        state.color = entity.getColor();
        state.pattern = entity.getPattern();
        state.facing = blockState.method_11654(AnyColorSlopeBlock.FACING);
        state.top = blockState.method_11654(AnyColorSlopeBlock.HALF) == class_2760.field_12619;
        state.shape = blockState.method_11654(AnyColorSlopeBlock.SHAPE);
    }

    @Override
    public void method_3569(AnyColorSlopeRenderState state, class_4587 matrices, class_11659 queue,
                            class_12075 cameraState) {
        // Keeps only the low 24 RGB bits and forces full alpha, as the pyramid and prism do.
        int argb = 0xFF000000 | (state.color & 0xFFFFFF);
        class_1921 layer = class_1921.method_23578(getTexture(state.pattern));
        class_2778 shape = state.shape;
        int light = state.field_62676;

        matrices.method_22903();
        // Upper-half slopes are mirrored vertically within the block: y becomes 1 - y.
        if (state.top) {
            matrices.method_22904(0.0, 0.5, 0.0);
            matrices.method_22905(1.0f, -1.0f, 1.0f);
            matrices.method_22904(0.0, -0.5, 0.0);
        }
        // Horizontal ids are south 0, west 1, north 2, east 3: north stays put, and each step
        // turns the slope a quarter clockwise seen from above (east is high along x=0).
        matrices.method_22904(0.5, 0.0, 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180 - 90 * state.facing.method_10161()));
        matrices.method_22904(-0.5, 0.0, -0.5);

        queue.method_73483(matrices, layer, (entry, vc) -> emitSlope(vc, entry.method_23761(), entry.method_23762(),
                shape, argb, light, class_4608.field_21444));
        matrices.method_22909();
    }

    /** Renders a straight, north-facing slope straight away, for use outside the block entity renderer. */
    public void renderSlope(class_4587 matrices, class_4597 vertexConsumers, int argb, String pattern,
                            int light, int overlay) {
        class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23578(getTexture(pattern)));
        class_4587.class_4665 entry = matrices.method_23760();
        emitSlope(vc, entry.method_23761(), entry.method_23762(), class_2778.field_12710, argb, light, overlay);
    }

    /** Submits a straight, north-facing slope to the command queue, for the held item. */
    public void renderSlopeHand(class_4587 matrices, class_11659 queue, int argb, String pattern,
                                int light, int overlay) {
        class_1921 layer = class_1921.method_23578(getTexture(pattern));
        queue.method_73483(matrices, layer, (entry, vc) -> emitSlope(vc, entry.method_23761(), entry.method_23762(),
                class_2778.field_12710, argb, light, overlay));
    }

    /**
     * Heights of the top surface over the four CORNERS, for a slope facing north. Left corners
     * join a slope rising towards x=1, right corners one rising towards x=0.
     */
    private static float[] heights(class_2778 shape) {
        return switch (shape) {
            case field_12712 -> new float[]{0, 1, 1, 1}; // inner left: the higher of z and x
            case field_12713 -> new float[]{1, 0, 1, 1}; // inner right: the higher of z and 1 - x
            case field_12708 -> new float[]{0, 0, 1, 0}; // outer left: the lower of z and x
            case field_12709 -> new float[]{0, 0, 0, 1}; // outer right: the lower of z and 1 - x
            default -> new float[]{0, 0, 1, 1};          // straight: z
        };
    }

    private void emitSlope(class_4588 vc, Matrix4f pos, Matrix3f normal, class_2778 shape,
                           int argb, int light, int overlay) {
        float[] h = heights(shape);

        // Bottom (y=0)
        face(vc, pos, normal, argb, light, overlay, 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1);

        // Top: two triangles split along the crease, which runs from corner a to corner a + 2. Left
        // corners (and the straight slope, which is flat) crease from north-west to south-east,
        // right corners from north-east to south-west.
        int a = shape == class_2778.field_12713 || shape == class_2778.field_12709 ? 1 : 0;
        for (int t = 0; t < 2; t++) {
            int i = (a + 2 * t) % 4, j = (i + 3) % 4, k = (i + 2) % 4;
            float[] p = CORNERS[i], q = CORNERS[j], s = CORNERS[k];
            face(vc, pos, normal, argb, light, overlay,
                 p[0], h[i], p[1], q[0], h[j], q[1], s[0], h[k], s[1], s[0], h[k], s[1]);
        }

        // Sides: one per floor edge, up to the top surface; none where the surface meets the floor.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            if (h[i] == 0 && h[j] == 0) continue;
            float[] p = CORNERS[i], q = CORNERS[j];
            face(vc, pos, normal, argb, light, overlay,
                 q[0], 0, q[1], p[0], 0, p[1], p[0], h[i], p[1], q[0], h[j], q[1]);
        }
    }

    /**
     * One face as four corners (a triangle repeats its last corner), sent once in the given order
     * with the outward normal and once reversed with the opposite one, so both sides are drawn
     * even after the top-half mirror reverses the winding. Texture coordinates are the block
     * coordinates of the plane the face is closest to.
     */
    private void face(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay,
                      float... c) {
        // Newell's method: the area-weighted normal, also right for a triangle given as four corners.
        Vector3f n = new Vector3f();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            n.x += (c[3 * i + 1] - c[3 * j + 1]) * (c[3 * i + 2] + c[3 * j + 2]);
            n.y += (c[3 * i + 2] - c[3 * j + 2]) * (c[3 * i] + c[3 * j]);
            n.z += (c[3 * i] - c[3 * j]) * (c[3 * i + 1] + c[3 * j + 1]);
        }
        boolean horizontal = Math.abs(n.y) >= Math.abs(n.x) && Math.abs(n.y) >= Math.abs(n.z);
        boolean alongZ = !horizontal && Math.abs(n.x) >= Math.abs(n.z);
        normal.transform(n).normalize();
        for (int side = 0; side < 2; side++) {
            for (int k = 0; k < 4; k++) {
                int i = 3 * (side == 0 ? k : 3 - k);
                float x = c[i], y = c[i + 1], z = c[i + 2];
                float u = alongZ ? z : x;
                float v = horizontal ? z : 1 - y;
                float sign = side == 0 ? 1 : -1;
                vc.method_22918(pos, x, y, z)
                        .method_39415(argb)
                        .method_22913(u, v)
                        .method_22922(overlay)
                        .method_60803(light)
                        .method_22914(sign * n.x, sign * n.y, sign * n.z);
            }
        }
    }
}
