package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2760;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Renders a pyramid with its apex over the block center, using a texture chosen per pattern.
 * Uses block-space coordinates as texture coordinates.
 */
@Environment(EnvType.CLIENT)
public class AnyColorPyramidRenderer implements class_827<AnyColorPyramidBlockEntity, AnyColorPyramidRenderState> {

    private static final class_2960 FLAT_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/white.png");
    private static final class_2960 BRICKS_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/bricks.png");
    private static final class_2960 CRACKED_BRICKS_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/cracked_bricks.png");

    private static final class_2960 PLANKS_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/planks.png");

    private static final class_2960 COBBLE_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/cobble.png");
    private static final class_2960 STONE_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/stone.png");
            
    private static final class_2960 CHISEL_1_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_1.png");
    private static final class_2960 CHISEL_2_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_2.png");
    private static final class_2960 CHISEL_3_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_3.png");
    private static final class_2960 CHISEL_4_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_4.png");
    private static final class_2960 CHISEL_5_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_5.png");
    private static final class_2960 CHISEL_6_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_6.png");
    private static final class_2960 CHISEL_7_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_7.png");
    private static final class_2960 CHISEL_8_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_8.png");
    private static final class_2960 CHISEL_9_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_9.png");
    private static final class_2960 CHISEL_10_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_10.png");
    private static final class_2960 CHISEL_11_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/chisel_11.png");
    private static final class_2960 STRIPPED_WOOD_TEXTURE =
            class_2960.method_60655("apeiron", "textures/block/stripped_log.png");
            
    /**
     * Per-instance switch read by every vertex: false emits the fixed normal (0, 1, 0), true emits
     * currentNX/NY/NZ. Because it is instance state, one renderer must not emit two pyramids at
     * once.
     */
    private boolean useComputedNormals = false;
    private float currentNX = 0, currentNY = 1, currentNZ = 0;

    public AnyColorPyramidRenderer(class_5614.class_5615 ctx) {
    }

    /**
     * Any name not listed, including "smooth" and "tiles", falls back to the flat white texture. A
     * null pattern throws NullPointerException from the string switch.
     */
    private static class_2960 getTexture(String pattern) {
        return switch (pattern) {
            case "bricks" -> BRICKS_TEXTURE;
            case "cracked_bricks" -> CRACKED_BRICKS_TEXTURE;
            case "planks" -> PLANKS_TEXTURE;
            case "cobble" -> COBBLE_TEXTURE;
            case "stone" -> STONE_TEXTURE;
            case "chisel_1" -> CHISEL_1_TEXTURE;
            case "chisel_2" -> CHISEL_2_TEXTURE;
            case "chisel_3" -> CHISEL_3_TEXTURE;
            case "chisel_4" -> CHISEL_4_TEXTURE;
            case "chisel_5" -> CHISEL_5_TEXTURE;
            case "chisel_6" -> CHISEL_6_TEXTURE;
            case "chisel_7" -> CHISEL_7_TEXTURE;
            case "chisel_8" -> CHISEL_8_TEXTURE;
            case "chisel_9" -> CHISEL_9_TEXTURE;
            case "chisel_10" -> CHISEL_10_TEXTURE;
            case "chisel_11" -> CHISEL_11_TEXTURE;
            case "stripped_wood" -> STRIPPED_WOOD_TEXTURE;
            default -> FLAT_TEXTURE;
        };
    }

    @Override
    public AnyColorPyramidRenderState method_74335() {
        return new AnyColorPyramidRenderState();
    }

    @Override
    public void method_74331(AnyColorPyramidBlockEntity entity, AnyColorPyramidRenderState state, float tickProgress,
                             class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        state.color = entity.getColor();
        state.pattern = entity.getPattern();
        state.top = entity.method_11010().method_11654(AnyColorPyramidBlock.HALF)
                == class_2760.field_12619;
    }

    @Override
    public void method_3569(AnyColorPyramidRenderState state,
                       class_4587 matrices,
                       class_11659 queue,
                       class_12075 cameraState) {

        int color = state.color;
        String pattern = state.pattern;
        // Keeps only the low 24 RGB bits and forces full alpha, so 0x80FF8000 becomes 0xFFFF8000.
        // A stored alpha never makes the pyramid translucent.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int argb = 0xFF000000 | (r << 16) | (g << 8) | b;

        class_2960 texture = getTexture(pattern);
        class_1921 layer = class_1921.method_23578(texture);
        int light = state.field_62676;
        int overlay = class_4608.field_21444;

        boolean top = state.top;

        // Every push must be matched by the pop at the end, or the mirror transform leaks into
        // later block entities.
        matrices.method_22903();

        // Upper-half pyramids are mirrored vertically within the block
        if (top) {
            // These three steps map y to 1 - y about the block's mid-height: the base at y=0 moves
            // to y=1, and the apex at 0.5 stays put. Mirroring also reverses the winding order.
            matrices.method_22904(0.0, 0.5, 0.0);
            matrices.method_22905(1.0f, -1.0f, 1.0f);
            matrices.method_22904(0.0, -0.5, 0.0);
        }

        // Submitted only after the optional mirror, so the queued matrices include it.
        queue.method_73483(matrices, layer, (entry, vc) ->
                emitPyramid(vc, entry.method_23761(), entry.method_23762(), argb, light, overlay));

        matrices.method_22909();
    }
    
    /**
     * Renders a pyramid with per-face computed normals, for use outside the block entity renderer.
     */
    public void renderPyramid(class_4587 matrices,
                              class_4597 vertexConsumers,
                              int argb,
                              String pattern,
                              int light,
                              int overlay) {
        class_2960 texture = getTexture(pattern);
        class_1921 layer = class_1921.method_23578(texture);
        class_4588 vc = vertexConsumers.getBuffer(layer);

        // Stays true only for this call. If emitPyramid throws, the flag is not reset, and later
        // block entity renders keep using computed normals.
        useComputedNormals = true;

        // Nothing is transformed between push and pop, so pos is the caller's current matrix.
        matrices.method_22903();
        Matrix4f pos = matrices.method_23760().method_23761();
        Matrix3f normal = matrices.method_23760().method_23762();

        emitPyramid(vc, pos, normal, argb, light, overlay);

        matrices.method_22909();
        useComputedNormals = false;
    }

    /**
     * Submits the pyramid with per-face computed normals to the command queue, for the held item.
     * The geometry runs when the queue is drawn, so the switch is set and reset inside it.
     */
    public void renderPyramidHand(class_4587 matrices,
                                  class_11659 queue,
                                  int argb,
                                  String pattern,
                                  int light,
                                  int overlay) {
        class_1921 layer = class_1921.method_23578(getTexture(pattern));
        queue.method_73483(matrices, layer, (entry, vc) -> {
            useComputedNormals = true;
            emitPyramid(vc, entry.method_23761(), entry.method_23762(), argb, light, overlay);
            useComputedNormals = false;
        });
    }

    private void emitPyramid(class_4588 vc, Matrix4f pos, Matrix3f normal,
                             int argb, int light, int overlay) {
        
        // The apex sits over the block center (0.5, 0.5) at half a block high.
        float apex = 0.5f;
        float apexY = 0.5f;
        
        // Base
        quad(vc, pos, normal, argb, light, overlay,
             0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1);

        // North face (z=0)
        tri(vc, pos, normal, argb, light, overlay,
            0, 0, 0, 1, 0, 0, apex, apexY, apex);

        // South face (z=1)
        tri(vc, pos, normal, argb, light, overlay,
            1, 0, 1, 0, 0, 1, apex, apexY, apex);

        // East face (x=1)
        tri(vc, pos, normal, argb, light, overlay,
            1, 0, 0, 1, 0, 1, apex, apexY, apex);

        // West face (x=0)
        tri(vc, pos, normal, argb, light, overlay,
            0, 0, 1, 0, 0, 0, apex, apexY, apex);
    }

    /**
     * Each face triangle is written as two four-vertex quads: (p0, p1, p2, p2) and (p2, p1, p0,
     * p0). The repeated vertex collapses each quad to a triangle, and the reversed copy draws the
     * back side. Both copies share the outward normal.
     */
    private void tri(class_4588 vc, Matrix4f pos, Matrix3f normal,
                     int argb, int light, int overlay,
                     float x0, float y0, float z0,
                     float x1, float y1, float z1,
                     float x2, float y2, float z2) {

        if (useComputedNormals) {
            // The sides run clockwise seen from outside, so p1 and p2 swap to point the normal out.
            computeNormal(normal, x0, y0, z0, x2, y2, z2, x1, y1, z1);
        }

        // u follows the base edge's block coordinate; the apex sits at the middle
        float u0 = x0 != x1 ? x0 : z0;
        // The base edge runs along x when x0 != x1, otherwise along z. North gives u 0 to 1 from
        // x; east (x0 = x1 = 1) gives u 0 to 1 from z; west gives u 1 to 0.
        float u1 = x0 != x1 ? x1 : z1;
        float u2 = 0.5f;
        
        // v = 1 along the base and 0 at the apex, so the texture's top row meets at the tip.
        float v0 = 1.0f;      // bottom texture outer edge
        float v1 = 1.0f;      // bottom texture outer edge
        float v2 = 0.0f;      // top apex

        // Emitted as a degenerate quad, once per winding so both sides are drawn
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, u1, v1, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, u1, v1, argb, light, overlay);
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
    }

    /**
     * The normal comes from the first three corners only, so all four corners must be coplanar.
     */
    private void quad(class_4588 vc, Matrix4f pos, Matrix3f normal,
                      int argb, int light, int overlay,
                      float x0, float y0, float z0,
                      float x1, float y1, float z1,
                      float x2, float y2, float z2,
                      float x3, float y3, float z3) {

        if (useComputedNormals) {
            computeNormal(normal, x0, y0, z0, x1, y1, z1, x2, y2, z2);
        } else {
            currentNX = 0;
            currentNY = -1;
            currentNZ = 0;
        }

        // Use block coords for UVs in horizontal plane
        vertex(vc, pos, x0, y0, z0, x0, z0, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, x1, z1, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, x2, z2, argb, light, overlay);
        vertex(vc, pos, x3, y3, z3, x3, z3, argb, light, overlay);
    }

    /**
     * Cross product (p1 - p0) x (p2 - p0), turned by the normal matrix and normalised. For the
     * base, a = (1,0,0) and b = (1,0,1) give n = (0, -1, 0), pointing down.
     */
    private void computeNormal(Matrix3f normal,
                               float x0, float y0, float z0,
                               float x1, float y1, float z1,
                               float x2, float y2, float z2) {
        float ax = x1 - x0, ay = y1 - y0, az = z1 - z0;
        float bx = x2 - x0, by = y2 - y0, bz = z2 - z0;

        float nx = (ay * bz) - (az * by);
        float ny = (az * bx) - (ax * bz);
        float nz = (ax * by) - (ay * bx);

        // The normal matrix turns the normal with the pose, as pos turns the positions.
        Vector3f turned = normal.transform(new Vector3f(nx, ny, nz));
        nx = turned.x;
        ny = turned.y;
        nz = turned.z;

        float l = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // A degenerate triangle has length 0. It is left as the zero vector instead of dividing by
        // zero.
        if (l > 0) {
            nx /= l;
            ny /= l;
            nz /= l;
        }

        currentNX = nx;
        currentNY = ny;
        currentNZ = nz;
    }

    private void vertex(class_4588 vc, Matrix4f pos,
                        float x, float y, float z,
                        float u, float v,
                        int argb, int light, int overlay) {
        // Only the position goes through pos; computed normals were turned in computeNormal.
        vc.method_22918(pos, x, y, z)
                .method_39415(argb)
                .method_22913(u, v)
                .method_22922(overlay)
                .method_60803(light)
                .method_22914(useComputedNormals ? currentNX : 0,
                        useComputedNormals ? currentNY : 1,
                        useComputedNormals ? currentNZ : 0);
    }
}
