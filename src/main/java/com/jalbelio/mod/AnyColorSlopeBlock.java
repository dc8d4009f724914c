/*
 * Defines a waterloggable slope block whose state carries facing, half, corner shape, waterlogging
 * and a pattern enum, while a block entity keeps the per-block color and raw pattern string.
 * Collision and outline shapes are built once at class load from 2-pixel steps, rotated into 20
 * variants per half, and looked up by corner-shape ordinal and horizontal facing id. Placement
 * reads facing, half, waterlogging and pattern from the context and item stack, then sets the
 * corner shape from neighboring slopes. Neighbor updates on horizontal sides recompute that corner
 * shape, and method_9567 afterwards copies the stack's color and pattern into the block entity.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_10;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2778;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_4538;
import net.minecraft.class_10225;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorSlopeBlock extends class_2237 implements class_3737 {

    /**
     * method_54094 builds the codec around the settings constructor, and method_53969 hands back
     * this one shared instance.
     */
    public static final MapCodec<AnyColorSlopeBlock> CODEC = method_54094(AnyColorSlopeBlock::new);

    @Override
    protected MapCodec<AnyColorSlopeBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2754<class_2760> HALF = class_2741.field_12518;
    public static final class_2754<class_2778> SHAPE = class_2741.field_12503;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Enum property named "pattern" over every AnyColorSlopePattern constant; method_9605 fills it
     * by parsing the item's pattern string.
     */
    public static final class_2754<AnyColorSlopePattern> PATTERN = class_2754.method_11850("pattern", AnyColorSlopePattern.class);

    // Slope approximated by 8 steps of 2 pixels each, rising along z
    private static class_265 makeStraightShape(boolean top) {
        // One full-width box per step: bottom i=0 covers z 0–2 up to y 2 and i=7 covers z 14–16 up
        // to y 16, so the solid part climbs toward z=16. The top variant runs z backwards and
        // fills from y=2i to the ceiling, e.g. i=0 is z 14–16 at full height and i=7 is z 0–2 from
        // y 14.
        class_265 shape = class_259.method_1073();
        for (int i = 0; i < 8; i++) {
            float z1, z2, y1, y2;
            if (top) {
                z1 = 2 * (7 - i);
                z2 = z1 + 2;
                y1 = 2 * i;
                y2 = 16;
            } else {
                z1 = 2 * i;
                z2 = z1 + 2;
                y1 = 0;
                y2 = 2 * (i + 1);
            }
            shape = class_259.method_1084(shape, class_2248.method_9541(0, y1, z1, 16, y2, z2));
        }
        return shape.method_1097();
    }

    /**
     * Joins the straight slope with a copy given one quarter turn, so two ramps meet in a concave
     * corner; makeInnerRightShape uses three turns instead.
     */
    private static class_265 makeInnerLeftShape(boolean top) {
        class_265 straight = makeStraightShape(top);
        class_265 rotated = rotateShape(straight, 1);
        return class_259.method_1084(straight, rotated).method_1097();
    }

    private static class_265 makeInnerRightShape(boolean top) {
        class_265 straight = makeStraightShape(top);
        class_265 rotated = rotateShape(straight, 3);
        return class_259.method_1084(straight, rotated).method_1097();
    }

    /**
     * Stacks shrinking squares anchored at x=0, z=0 with side 16-2i, so bottom i=0 is a 16×16
     * layer 2 high and i=7 a 2×2 column reaching y 16; the top version hangs the same squares down
     * from the ceiling.
     */
    private static class_265 makeOuterShapeLeft(boolean top) {
        class_265 shape = class_259.method_1073();
        for (int i = 0; i < 8; i++) {
            float y1, y2, size;
            if (top) {
                y2 = 16 - i * 2;
                y1 = y2 - 2;
                size = 16 - i * 2;
            } else {
                y2 = 2 * (i + 1);
                y1 = 0;
                size = 16 - i * 2;
            }
            shape = class_259.method_1084(shape, class_2248.method_9541(0, y1, 0, size, y2, size));
        }
        return shape.method_1097();
    }

    /**
     * Same squares as makeOuterShapeLeft but anchored on the x=16 edge, with x running from
     * 16-size to 16.
     */
    private static class_265 makeOuterShapeRight(boolean top) {
        class_265 shape = class_259.method_1073();
        for (int i = 0; i < 8; i++) {
            float y1, y2, size;
            if (top) {
                y2 = 16 - i * 2;
                y1 = y2 - 2;
                size = 16 - i * 2;
            } else {
                y2 = 2 * (i + 1);
                y1 = 0;
                size = 16 - i * 2;
            }
            shape = class_259.method_1084(shape, class_2248.method_9541(16 - size, y1, 0, 16, y2, size));
        }
        return shape.method_1097();
    }

    /**
     * These must stay above BOTTOM_SHAPES_ARR and TOP_SHAPES_ARR: static fields initialise in
     * textual order and buildShapes reads them, so moving them below would give it nulls.
     */
    public static final class_265 STRAIGHT_BOTTOM = makeStraightShape(false);
    public static final class_265 STRAIGHT_TOP = makeStraightShape(true);
    public static final class_265 INNER_LEFT_BOTTOM = makeInnerLeftShape(false);
    public static final class_265 INNER_LEFT_TOP = makeInnerLeftShape(true);
    public static final class_265 INNER_RIGHT_BOTTOM = makeInnerRightShape(false);
    public static final class_265 INNER_RIGHT_TOP = makeInnerRightShape(true);
    public static final class_265 OUTER_LEFT_BOTTOM = makeOuterShapeLeft(false);
    public static final class_265 OUTER_LEFT_TOP = makeOuterShapeLeft(true);
    public static final class_265 OUTER_RIGHT_BOTTOM = makeOuterShapeRight(false);
    public static final class_265 OUTER_RIGHT_TOP = makeOuterShapeRight(true);

    public AnyColorSlopeBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is the non-top half, the straight shape field_12710 (also getStairShape's
        // fallback), no water and FLAT; method_9605 overwrites all of these.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2760.field_12617)
                .method_11657(SHAPE, class_2778.field_12710)
                .method_11657(WATERLOGGED, false)
                .method_11657(PATTERN, AnyColorSlopePattern.FLAT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property passed to method_11657 in this class must be registered here, and each
        // added property multiplies the number of block states.
        builder.method_11667(FACING, HALF, SHAPE, WATERLOGGED, PATTERN);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // This override and the next return the same precomputed shape, so both queries always
        // agree for a state.
        return getShapeForState(state);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShapeForState(state);
    }

    /**
     * Built once per half; getShapeForState only indexes into them, so no shape is created per
     * query.
     */
    private static final class_265[] BOTTOM_SHAPES_ARR = buildShapes(false);
    private static final class_265[] TOP_SHAPES_ARR = buildShapes(true);

    /**
     * Each slot turns a base shape a fixed 0–3 quarter turns; for STRAIGHT the count for facing id
     * n is (n+2) mod 4, so WEST (id 1) gets 3 turns.
     */
    private static class_265[] buildShapes(boolean top) {
        // Use base shapes directly (not flipped)
        class_265 straight = top ? STRAIGHT_TOP : STRAIGHT_BOTTOM;
        class_265 innerLeft = top ? INNER_LEFT_TOP : INNER_LEFT_BOTTOM;
        class_265 innerRight = top ? INNER_RIGHT_TOP : INNER_RIGHT_BOTTOM;
        class_265 outerLeft = top ? OUTER_LEFT_TOP : OUTER_LEFT_BOTTOM;
        class_265 outerRight = top ? OUTER_RIGHT_TOP : OUTER_RIGHT_BOTTOM;

        // Index = shape ordinal * 4 + horizontal id (0=SOUTH, 1=WEST, 2=NORTH, 3=EAST)
        return new class_265[] {
            // STRAIGHT
            /* 0 */ rotateShape(straight, 2), // SOUTH
            /* 1 */ rotateShape(straight, 3), // WEST
            /* 2 */ rotateShape(straight, 0), // NORTH
            /* 3 */ rotateShape(straight, 1), // EAST
            // INNER_LEFT
            /* 4 */ rotateShape(innerLeft, 1), // SOUTH
            /* 5 */ rotateShape(innerLeft, 2), // WEST
            /* 6 */ rotateShape(innerLeft, 3), // NORTH
            /* 7 */ rotateShape(innerLeft, 0), // EAST
            // INNER_RIGHT
            /* 8 */ rotateShape(innerLeft, 2), // SOUTH
            /* 9 */ rotateShape(innerLeft, 3), // WEST
            /* 10 */ rotateShape(innerLeft, 0), // NORTH
            /* 11 */ rotateShape(innerLeft, 1), // EAST
            // OUTER_LEFT
            /* 12 */ rotateShape(outerLeft, 0), // SOUTH
            /* 13 */ rotateShape(outerLeft, 1), // WEST
            /* 14 */ rotateShape(outerLeft, 2), // NORTH
            /* 15 */ rotateShape(outerLeft, 3), // EAST
            // OUTER_RIGHT
            /* 16 */ rotateShape(outerRight, 0), // SOUTH
            /* 17 */ rotateShape(outerRight, 1), // WEST
            /* 18 */ rotateShape(outerRight, 2), // NORTH
            /* 19 */ rotateShape(outerRight, 3), // EAST
        };
    }

    private class_265 getShapeForState(class_2680 state) {
        boolean top = state.method_11654(HALF) == class_2760.field_12619;
        class_2778 shape = state.method_11654(SHAPE);
        class_2350 facing = state.method_11654(FACING);
        
        // The arrays hold 20 entries, so this relies on SHAPE ordinals 0–4 and horizontal ids 0–3;
        // e.g. ordinal 3 with id 2 gives 3*4+2 = 14.
        int shapeIdx = shape.ordinal() * 4 + facing.method_10161();
        return top ? TOP_SHAPES_ARR[shapeIdx] : BOTTOM_SHAPES_ARR[shapeIdx];
    }

    /**
     * Mirrors each box from method_1089 top to bottom in unit coordinates, so y 0–0.25 becomes
     * 0.75–1; the one-element array lets the lambda replace the accumulated shape, since it cannot
     * assign a local.
     */
    private static class_265 flipShapeY(class_265 shape) {
        class_265[] flipped = new class_265[]{class_259.method_1073()};
        shape.method_1089((x1, y1, z1, x2, y2, z2) -> {
            flipped[0] = class_259.method_1084(flipped[0],
                class_259.method_1081(x1, 1 - y2, z1, x2, 1 - y1, z2));
        });
        return flipped[0].method_1097();
    }

    /**
     * Zero turns returns the input itself, and four turns restore the original layout.
     */
    private static class_265 rotateShape(class_265 shape, int times) {
        class_265 result = shape;
        for (int i = 0; i < times; i++) {
            result = rotateShape90(result);
        }
        return result;
    }

    /**
     * Turns each box a quarter around the vertical centre line by sending x to 1-z and z to x: a
     * box x 0–1, z 0–0.125 becomes x 0.875–1, z 0–1, with heights unchanged.
     */
    private static class_265 rotateShape90(class_265 shape) {
        class_265[] rotated = new class_265[]{class_259.method_1073()};
        shape.method_1089((x1, y1, z1, x2, y2, z2) -> {
            rotated[0] = class_259.method_1084(rotated[0],
                class_259.method_1081(1 - z2, y1, x1, 1 - z1, y2, x2));
        });
        return rotated[0].method_1097();
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        // Facing is the opposite of the direction given by method_8042.
        class_2350 facing = ctx.method_8042().method_10153();
        class_3610 fluid = ctx.method_8045().method_8316(pos);
        // Returns the non-top field_12617 when method_8038 is field_11036, or when it is not
        // field_11033 and the hit point sits at most 0.5 above pos's y; field_11033 always gives
        // field_12619. Example: another side with hit y = pos.y + 0.7 gives field_12619 since 0.7
        // > 0.5.
        class_2760 half = ctx.method_8038() != class_2350.field_11033 && (ctx.method_8038() == class_2350.field_11036 || !(ctx.method_17698().field_1351 - pos.method_10264() > 0.5))
            ? class_2760.field_12617 : class_2760.field_12619;

        class_1799 stack = ctx.method_8041();
        // Upper-casing with Locale.ROOT keeps the enum lookup independent of the system language;
        // names matching no constant fall back to FLAT.
        String patternStr = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        AnyColorSlopePattern pattern;
        try {
            pattern = AnyColorSlopePattern.valueOf(patternStr.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = AnyColorSlopePattern.FLAT;
        }

        // SHAPE is set last because getStairShape reads FACING and HALF from this state; only a
        // field_15910 fluid counts as waterlogging.
        class_2680 state = this.method_9564()
            .method_11657(FACING, facing)
            .method_11657(HALF, half)
            .method_11657(WATERLOGGED, fluid.method_15772() == class_3612.field_15910)
            .method_11657(PATTERN, pattern);
        return state.method_11657(SHAPE, getStairShape(state, ctx.method_8045(), pos));
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // A waterlogged slope schedules a fluid tick after every neighbor change, with the delay
        // method_15789 gives for this world.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // Only directions whose axis passes method_10179 recompute SHAPE; all others go to the
        // superclass.
        return direction.method_10166().method_10179() ? state.method_11657(SHAPE, getStairShape(state, world, pos)) : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /**
     * A neighbor counts only if it is a slope on the same half whose facing lies on the other
     * axis, so parallel or opposite neighbors never bend the shape.
     */
    private static class_2778 getStairShape(class_2680 state, class_1922 world, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        class_2760 half = state.method_11654(HALF);

        // The front neighbor is checked first, so when front and back both qualify, an inner
        // corner wins over an outer one.
        class_2680 front = world.method_8320(pos.method_10093(facing));
        if (isSlope(front) && half == front.method_11654(HALF)) {
            class_2350 frontFacing = front.method_11654(FACING);
            if (frontFacing.method_10166() != facing.method_10166()) {
                // A neighbor facing facing.method_10160() gives one corner variant; the other
                // perpendicular facing gives the other.
                if (frontFacing == facing.method_10160()) {
                    return class_2778.field_12712;
                }
                return class_2778.field_12713;
            }
        }

        // Same test on the block behind, mapped to field_12708 or field_12709.
        class_2680 back = world.method_8320(pos.method_10093(facing.method_10153()));
        if (isSlope(back) && half == back.method_11654(HALF)) {
            class_2350 backFacing = back.method_11654(FACING);
            if (backFacing.method_10166() != facing.method_10166()) {
                if (backFacing == facing.method_10160()) {
                    return class_2778.field_12708;
                }
                return class_2778.field_12709;
            }
        }

        // No qualifying neighbor leaves the straight shape, matching the constructor's default.
        return class_2778.field_12710;
    }

    private static boolean isSlope(class_2680 state) {
        // instanceof also accepts subclasses of this block but no other block, so slopes join only
        // with slopes.
        return state.method_26204() instanceof AnyColorSlopeBlock;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        // Waterlogged states report the water state from method_15729(false); others defer to the
        // superclass.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // False for every class_10 value and every state.
        return false;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorSlopeBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker for any world or block entity type.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Color defaults to 0xFFFFFF and pattern to "flat" when the stack lacks them; the pattern
        // string is stored as given, while the state's PATTERN holds the parsed enum.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        class_2586 be = world.method_8321(pos);
        // If the position holds no AnyColorSlopeBlockEntity, the stack's values are dropped.
        if (be instanceof AnyColorSlopeBlockEntity slope) {
            slope.setColor(color);
            slope.setPattern(pattern);
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The same class_2464 value for every state.
        return class_2464.field_11456;
    }
}
