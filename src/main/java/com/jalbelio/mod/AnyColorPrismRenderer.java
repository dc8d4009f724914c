package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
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
 * Triangular prism.
 *
 * NS prism (N-S orientation):
 *   base at Y=0, top ridge along X at (y=.5, z=.5)
 *   Face 1 (square): base Y=0
 *   Face 2 (square): slope from Z=0 to the ridge
 *   Face 3 (square): slope from the ridge to Z=1
 *   Face 4 (tri): X=0
 *   Face 5 (tri): X=1
 *
 * EW prism (E-W orientation):
 *   base at Y=0, top ridge along Z at (x=.5, y=.5)
 *   Face 1 (square): base Y=0
 *   Face 2 (square): slope from X=0 to the ridge
 *   Face 3 (square): slope from the ridge to X=1
 *   Face 4 (tri): Z=0
 *   Face 5 (tri): Z=1
 */
@Environment(EnvType.CLIENT)
public class AnyColorPrismRenderer implements class_827<AnyColorPrismBlockEntity, AnyColorPrismRenderState> {

    /**
     * Every pattern resolves to one of these textures. Any name with no case in getTexture falls
     * back to FLAT_TEXTURE, which the argb tint then colours.
     */
    private static final class_2960 FLAT_TEXTURE      = class_2960.method_60655("apeiron", "textures/block/white.png");
    private static final class_2960 BRICKS_TEXTURE    = class_2960.method_60655("apeiron", "textures/block/bricks.png");
    private static final class_2960 CRACKED_BRICKS_TEXTURE = class_2960.method_60655("apeiron", "textures/block/cracked_bricks.png");
    private static final class_2960 PLANKS_TEXTURE    = class_2960.method_60655("apeiron", "textures/block/planks.png");
    private static final class_2960 COBBLE_TEXTURE    = class_2960.method_60655("apeiron", "textures/block/cobble.png");
    private static final class_2960 STONE_TEXTURE     = class_2960.method_60655("apeiron", "textures/block/stone.png");
    private static final class_2960 CHISEL_1_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_1.png");
    private static final class_2960 CHISEL_2_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_2.png");
    private static final class_2960 CHISEL_3_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_3.png");
    private static final class_2960 CHISEL_4_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_4.png");
    private static final class_2960 CHISEL_5_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_5.png");
    private static final class_2960 CHISEL_6_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_6.png");
    private static final class_2960 CHISEL_7_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_7.png");
    private static final class_2960 CHISEL_8_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_8.png");
    private static final class_2960 CHISEL_9_TEXTURE  = class_2960.method_60655("apeiron", "textures/block/chisel_9.png");
    private static final class_2960 CHISEL_10_TEXTURE = class_2960.method_60655("apeiron", "textures/block/chisel_10.png");
    private static final class_2960 CHISEL_11_TEXTURE = class_2960.method_60655("apeiron", "textures/block/chisel_11.png");
    private static final class_2960 STRIPPED_WOOD_TEXTURE = class_2960.method_60655("apeiron", "textures/block/stripped_log.png");

    // When useComputedNormals is true, each face uses its computed normal instead of (0,1,0)
    private boolean useComputedNormals = false;
    /**
     * This is shared per-instance state. computeNormal writes it and vertex() reads it, so a value
     * only holds for the vertices emitted right after the computeNormal call that set it.
     */
    private float currentNX = 0f, currentNY = 1f, currentNZ = 0f;

    /**
     * The context is not used. The renderer keeps nothing from it.
     */
    public AnyColorPrismRenderer(class_5614.class_5615 ctx) {}

    /**
     * Switching on a null String throws a NullPointerException. Any other unmatched string yields
     * FLAT_TEXTURE.
     */
    private static class_2960 getTexture(String pattern) {
        return switch (pattern) {
            case "bricks"        -> BRICKS_TEXTURE;
            case "cracked_bricks" -> CRACKED_BRICKS_TEXTURE;
            case "planks"        -> PLANKS_TEXTURE;
            case "cobble"        -> COBBLE_TEXTURE;
            case "stone"         -> STONE_TEXTURE;
            case "chisel_1"      -> CHISEL_1_TEXTURE;
            case "chisel_2"      -> CHISEL_2_TEXTURE;
            case "chisel_3"      -> CHISEL_3_TEXTURE;
            case "chisel_4"      -> CHISEL_4_TEXTURE;
            case "chisel_5"      -> CHISEL_5_TEXTURE;
            case "chisel_6"      -> CHISEL_6_TEXTURE;
            case "chisel_7"      -> CHISEL_7_TEXTURE;
            case "chisel_8"      -> CHISEL_8_TEXTURE;
            case "chisel_9"      -> CHISEL_9_TEXTURE;
            case "chisel_10"     -> CHISEL_10_TEXTURE;
            case "chisel_11"     -> CHISEL_11_TEXTURE;
            case "stripped_wood" -> STRIPPED_WOOD_TEXTURE;
            default              -> FLAT_TEXTURE;
        };
    }

    @Override
    public AnyColorPrismRenderState method_74335() {
        return new AnyColorPrismRenderState();
    }

    @Override
    public void method_74331(AnyColorPrismBlockEntity entity, AnyColorPrismRenderState state, float tickProgress,
                             class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        state.color   = entity.getColor();
        state.pattern = entity.getPattern();
        state.top = entity.method_11010().method_11654(AnyColorPrismBlock.HALF) == class_2760.field_12619;
        class_2350 facing =
            entity.method_11010().method_11654(AnyColorPrismBlock.FACING);
        // Only east and west facings use the EW prism. Every other facing draws NS.
        state.ew = (facing == class_2350.field_11034
                 || facing == class_2350.field_11039);
    }

    @Override
    public void method_3569(AnyColorPrismRenderState state, class_4587 matrices,
                       class_11659 queue, class_12075 cameraState) {
        int color       = state.color;
        String pattern  = state.pattern;
        // Only the low 24 bits of the stored colour are kept. Alpha is forced to 0xFF so the prism
        // is always opaque, e.g. 0x12345678 becomes 0xFF345678.
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        int argb = 0xFF000000 | (r << 16) | (g << 8) | b;

        class_2960 texture = getTexture(pattern);
        // The buffer is taken per texture, so each pattern's vertices go to a layer bound to that
        // image.
        class_1921 layer  = class_1921.method_23578(texture);
        int light = state.field_62676;
        int overlay = class_4608.field_21444;

        // For a top-half block, the three transforms below mirror Y about y=0.5, so y becomes 1-y.
        // The base at y=0 moves to y=1 and the ridge at 0.5 stays put. Mirroring reverses winding,
        // but every face is emitted in both orders, so none is lost.
        boolean top = state.top;
        boolean ew = state.ew;

        // Push and pop keep the top-half flip from leaking into whatever is rendered next.
        matrices.method_22903();
        if (top) {
            matrices.method_22904(0, 0.5, 0);
            matrices.method_22905(1, -1, 1);
            matrices.method_22904(0, -0.5, 0);
        }

        // The matrices are submitted after the flip, so the mirror applies to every vertex.
        queue.method_73483(matrices, layer, (entry, vc) ->
            emitPrism(vc, entry.method_23761(), entry.method_23762(), argb, light, overlay, ew));
        matrices.method_22909();
    }

    /** Draws the prism (N-S orientation) without a block state, with a computed normal per face. */
    public void renderPrism(class_4587 matrices, class_4597 vertexConsumers,
                            int argb, String pattern, int light, int overlay) {
        class_2960 texture = getTexture(pattern);
        class_1921 layer  = class_1921.method_23578(texture);
        class_4588 vc  = vertexConsumers.getBuffer(layer);

        // Computed normals are on only for this call. They are reset afterwards so the
        // block-entity path keeps the fixed (0,1,0) normal.
        useComputedNormals = true;
        matrices.method_22903();
        Matrix4f pos = matrices.method_23760().method_23761();
        Matrix3f normal = matrices.method_23760().method_23762();
        emitPrism(vc, pos, normal, argb, light, overlay, false);
        matrices.method_22909();
        useComputedNormals = false;
    }

    /**
     * Submits the N-S prism to the command queue, for the held item. The geometry runs when the
     * queue is drawn, so computed normals are switched on and off inside it.
     */
    public void renderPrismHand(class_4587 matrices, class_11659 queue,
                                int argb, String pattern, int light, int overlay) {
        class_1921 layer = class_1921.method_23578(getTexture(pattern));
        queue.method_73483(matrices, layer, (entry, vc) -> {
            useComputedNormals = true;
            emitPrism(vc, entry.method_23761(), entry.method_23762(), argb, light, overlay, false);
            useComputedNormals = false;
        });
    }

    /**
     * ew selects the ridge axis: true puts the ridge along Z, false along X.
     */
    private void emitPrism(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay, boolean ew) {
        if (ew) {
            emitPrismEW(vc, pos, normal, argb, light, overlay);
        } else {
            emitPrismNS(vc, pos, normal, argb, light, overlay);
        }
    }

    // NS prism — top ridge along X at (y=.5, z=.5)
    private void emitPrismNS(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay) {
        // Face 1: bottom (Y=0)       (0,0,0)→(1,0,0)→(1,0,1)→(0,0,1)
        quad(vc, pos, normal, argb, light, overlay,
             0,0,0, 1,0,0, 1,0,1, 0,0,1);
        // Face 2: slope Z=0→ridge (0,0,0)→(1,0,0)→(1,.5,.5)→(0,.5,.5)
        quad(vc, pos, normal, argb, light, overlay,
             0,0,0, 1,0,0, 1,0.5f,0.5f, 0,0.5f,0.5f);
        // Face 3: slope ridge→Z=1 (0,.5,.5)→(1,.5,.5)→(1,0,1)→(0,0,1)
        quad(vc, pos, normal, argb, light, overlay,
             0,0.5f,0.5f, 1,0.5f,0.5f, 1,0,1, 0,0,1);
        // Tri left (X=0):  (0,0,0)→(0,0,1)→(0,.5,.5)
        tri(vc, pos, normal, argb, light, overlay, 0,0,0, 0,0,1, 0,0.5f,0.5f);
        // Tri right (X=1): (1,0,1)→(1,0,0)→(1,.5,.5)
        tri(vc, pos, normal, argb, light, overlay, 1,0,1, 1,0,0, 1,0.5f,0.5f);
    }

    // EW prism (rotated 90°) — top ridge along Z at (x=.5, y=.5), base Y=0
    // The end faces (Z=0 and Z=1) are triangles
    private void emitPrismEW(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay) {
        // Face 1: bottom Y=0
        quad(vc, pos, normal, argb, light, overlay,
             0,0,0, 1,0,0, 1,0,1, 0,0,1);
        // Face 2: slope X=0→ridge (0,0,0)→(0,0,1)→(.5,.5,1)→(.5,.5,0)
        quad(vc, pos, normal, argb, light, overlay,
             0,0,0, 0,0,1, 0.5f,0.5f,1, 0.5f,0.5f,0);
        // Face 3: slope ridge→X=1 (.5,.5,0)→(.5,.5,1)→(1,0,1)→(1,0,0)
        quad(vc, pos, normal, argb, light, overlay,
             0.5f,0.5f,0, 0.5f,0.5f,1, 1,0,1, 1,0,0);
        // Face 4: tri Z=0 (1,0,0)→(0,0,0)→(.5,.5,0)
        tri(vc, pos, normal, argb, light, overlay, 1,0,0, 0,0,0, 0.5f,0.5f,0);
        // Face 5: tri Z=1 (0,0,1)→(1,0,1)→(.5,.5,1)
        tri(vc, pos, normal, argb, light, overlay, 0,0,1, 1,0,1, 0.5f,0.5f,1);
    }

    /**
     * Each triangle goes out as a quad with its last vertex repeated. It is sent once in the given
     * order and once reversed, so both sides are drawn. With computed normals, the reversed copy
     * gets the opposite normal.
     */
    private void tri(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay, float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2) {
        if (useComputedNormals) computeNormal(normal, x0, y0, z0, x1, y1, z1, x2, y2, z2);
        // UV: U=Z for a fixed X (left/right faces), U=X otherwise, V=1-Y always
        boolean fixedX = x0 == x1 && x1 == x2;
        float u0 = fixedX ? z0 : x0, v0 = 1f - y0;
        float u1 = fixedX ? z1 : x1, v1 = 1f - y1;
        float u2 = fixedX ? z2 : x2, v2 = 1f - y2;
        // The last vertex is repeated to complete the quad
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, u1, v1, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        // Reversing the vertex order flips the cross product, so the back copy's normal points the
        // other way.
        if (useComputedNormals) computeNormal(normal, x2, y2, z2, x1, y1, z1, x0, y0, z0);
        vertex(vc, pos, x2, y2, z2, u2, v2, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, u1, v1, argb, light, overlay);
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
        vertex(vc, pos, x0, y0, z0, u0, v0, argb, light, overlay);
    }

    /**
     * Without computed normals, every face reports straight up (0,1,0), sloped or not. All
     * coordinates lie in the unit cube, so U and V stay within 0..1.
     */
    private void quad(class_4588 vc, Matrix4f pos, Matrix3f normal, int argb, int light, int overlay, float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3) {
        if (useComputedNormals) computeNormal(normal, x0, y0, z0, x1, y1, z1, x2, y2, z2);
        else { currentNX=0; currentNY=1; currentNZ=0; }
        // Detect plane by finding which axis varies least across the 4 vertices
        float dx = Math.max(Math.max(x0,x1),Math.max(x2,x3))-Math.min(Math.min(x0,x1),Math.min(x2,x3));
        // Worked example: NS face 2 has dx=1, dy=0.5, dz=0.5, and EW face 2 has dx=0.5, dy=0.5,
        // dz=1. Both fall into the horizontal branch, so the slopes are mapped as seen from above.
        float dy = Math.max(Math.max(y0,y1),Math.max(y2,y3))-Math.min(Math.min(y0,y1),Math.min(y2,y3));
        float dz = Math.max(Math.max(z0,z1),Math.max(z2,z3))-Math.min(Math.min(z0,z1),Math.min(z2,z3));
        float uA, vA, uB, vB, uC, vC, uD, vD;
        // Ties go to the horizontal branch first, then X before Z.
        if (dy <= dx && dy <= dz) {
            // Horizontal (Y smallest): U=X, V=Z
            uA=x0; vA=z0; uB=x1; vB=z1; uC=x2; vC=z2; uD=x3; vD=z3;
        } else if (dx <= dz) {
            // East/West face (X smallest): U=Z, V=1-Y (matches tri() for same orientation)
            uA=z0; vA=1f-y0; uB=z1; vB=1f-y1; uC=z2; vC=1f-y2; uD=z3; vD=1f-y3;
        } else {
            // North/South face (Z smallest): U=X, V=1-Y
            uA=x0; vA=1f-y0; uB=x1; vB=1f-y1; uC=x2; vC=1f-y2; uD=x3; vD=1f-y3;
        }
        vertex(vc, pos, x0, y0, z0, uA, vA, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, uB, vB, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, uC, vC, argb, light, overlay);
        vertex(vc, pos, x3, y3, z3, uD, vD, argb, light, overlay);
        // The back copy lists the vertices in reverse, so its normal comes from the reversed
        // order.
        if (useComputedNormals) computeNormal(normal, x3, y3, z3, x2, y2, z2, x1, y1, z1);
        vertex(vc, pos, x3, y3, z3, uD, vD, argb, light, overlay);
        vertex(vc, pos, x2, y2, z2, uC, vC, argb, light, overlay);
        vertex(vc, pos, x1, y1, z1, uB, vB, argb, light, overlay);
        vertex(vc, pos, x0, y0, z0, uA, vA, argb, light, overlay);
    }

    /**
     * Computes the normalized cross product (p1-p0)×(p2-p0), turned by the normal matrix. Example:
     * (0,0,0),(1,0,0),(1,0,1) gives a=(1,0,0), b=(1,0,1), n=(0,-1,0). Collinear points give length
     * 0; the zero vector is then kept instead of dividing by zero.
     */
    private void computeNormal(Matrix3f normal, float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2) {
        float ax = x1-x0, ay = y1-y0, az = z1-z0;
        float bx = x2-x0, by = y2-y0, bz = z2-z0;
        float nx = ay*bz - az*by;
        float ny = az*bx - ax*bz;
        float nz = ax*by - ay*bx;
        // The normal matrix turns the normal with the pose, as pos turns the positions.
        Vector3f turned = normal.transform(new Vector3f(nx, ny, nz));
        nx = turned.x; ny = turned.y; nz = turned.z;
        float l = (float)Math.sqrt(nx*nx+ny*ny+nz*nz);
        if (l > 0) { nx/=l; ny/=l; nz/=l; }
        currentNX = nx; currentNY = ny; currentNZ = nz;
    }

    /**
     * Uses the computed normal when that flag is on; otherwise always (0,1,0).
     */
    private void vertex(class_4588 vc, Matrix4f pos, float x, float y, float z, float u, float v, int argb, int light, int overlay) {
        vc.method_22918(pos, x, y, z).method_39415(argb).method_22913(u, v)
          .method_22922(overlay).method_60803(light)
          .method_22914(useComputedNormals ? currentNX : 0f,
                  useComputedNormals ? currentNY : 1f,
                  useComputedNormals ? currentNZ : 0f);
    }
}
