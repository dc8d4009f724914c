/*
 * Defines a colourable stair block whose state holds a pattern, a facing, a half and a shape.
 * method_9605 reads the pattern from the item stack, takes the facing from the context and picks
 * the half from the hit height, then asks getStairShape for the shape. method_9559 recomputes that
 * shape on every neighbour update. getShape turns the four-value state into a union of the fixed
 * shapes declared below, used for both shape queries. method_9567 copies the stack's colour into
 * the AnyColorBlockEntity that method_10123 creates.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2769;
import net.minecraft.class_2778;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_4538;
import net.minecraft.class_10225;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorStairsBlock extends class_2237 {
    public static final MapCodec<AnyColorStairsBlock> CODEC = method_54094(AnyColorStairsBlock::new);
    /**
     * Only these seven pattern values are allowed in the state, so any other Pattern value must be
     * mapped to one of them before being set (see method_9605).
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN =
            class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
                    AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS,
                    AnyColorBlock.Pattern.CRACKED_BRICKS, AnyColorBlock.Pattern.TILES,
                    AnyColorBlock.Pattern.PLANKS, AnyColorBlock.Pattern.COBBLE,
                    AnyColorBlock.Pattern.STONE);

    @Override
    public class_2498 method_9573(class_2680 state) {
        // PLANKS gets field_11547; every other value, whether listed or caught by default, gets
        // field_11544.
        return switch (state.method_11654(PATTERN)) {
            case PLANKS -> class_2498.field_11547;
            case BRICKS, CRACKED_BRICKS, TILES, STONE, COBBLE -> class_2498.field_11544;
            default -> class_2498.field_11544;
        };
    }
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<class_2760> HALF = class_2741.field_12518;
    public static final class_2754<class_2778> SHAPE = class_2741.field_12503;

    // Base shapes
    private static final class_265 BOTTOM_SLAB = class_2248.method_9541(0, 0, 0, 16, 8, 16);
    private static final class_265 TOP_SLAB = class_2248.method_9541(0, 8, 0, 16, 16, 16);

    // North step (front half, south cut off)
    private static final class_265 BOT_STEP_NORTH = class_2248.method_9541(0, 8, 0, 16, 16, 8);
    /**
     * Bottom-half steps all use 8 and 16 as the second and fifth arguments and cover the side
     * named by the suffix; for example BOT_STEP_EAST runs 8 to 16 on the first axis and 0 to 16 on
     * the third.
     */
    private static final class_265 BOT_STEP_SOUTH = class_2248.method_9541(0, 8, 8, 16, 16, 16);
    private static final class_265 BOT_STEP_EAST = class_2248.method_9541(8, 8, 0, 16, 16, 16);
    private static final class_265 BOT_STEP_WEST = class_2248.method_9541(0, 8, 0, 8, 16, 16);

    /**
     * Top-half steps repeat the bottom ones but use 0 to 8 on the second axis, the opposite layer
     * from TOP_SLAB.
     */
    private static final class_265 TOP_STEP_NORTH = class_2248.method_9541(0, 0, 0, 16, 8, 8);
    private static final class_265 TOP_STEP_SOUTH = class_2248.method_9541(0, 0, 8, 16, 8, 16);
    private static final class_265 TOP_STEP_EAST = class_2248.method_9541(8, 0, 0, 16, 8, 16);
    private static final class_265 TOP_STEP_WEST = class_2248.method_9541(0, 0, 0, 8, 8, 16);

    // Outer corners (small step shapes)
    private static final class_265 BOT_CORNER_NW = class_2248.method_9541(0, 8, 0, 8, 16, 8);
    /**
     * Each corner piece spans 8 units on both outer axes, a quarter of its layer; BOT_CORNER_NE
     * runs 8 to 16 on the first axis and 0 to 8 on the third.
     */
    private static final class_265 BOT_CORNER_NE = class_2248.method_9541(8, 8, 0, 16, 16, 8);
    private static final class_265 BOT_CORNER_SW = class_2248.method_9541(0, 8, 8, 8, 16, 16);
    private static final class_265 BOT_CORNER_SE = class_2248.method_9541(8, 8, 8, 16, 16, 16);

    /**
     * Top corners repeat the bottom corners but use 0 to 8 on the second axis.
     */
    private static final class_265 TOP_CORNER_NW = class_2248.method_9541(0, 0, 0, 8, 8, 8);
    private static final class_265 TOP_CORNER_NE = class_2248.method_9541(8, 0, 0, 16, 8, 8);
    private static final class_265 TOP_CORNER_SW = class_2248.method_9541(0, 0, 8, 8, 8, 16);
    private static final class_265 TOP_CORNER_SE = class_2248.method_9541(8, 0, 8, 16, 8, 16);

    public AnyColorStairsBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state sets all four properties registered in method_9515: SMOOTH,
        // field_11043, field_12617 and field_12710.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2760.field_12617)
                .method_11657(SHAPE, class_2778.field_12710));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Both shape methods return getShape, so the two queries always agree for a given state.
        return getShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    /**
     * Chooses the slab from the half, then adds step or corner pieces according to SHAPE; only
     * FACING, HALF and SHAPE matter, so PATTERN never changes the shape.
     */
    private class_265 getShape(class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        class_2760 half = state.method_11654(HALF);
        class_2778 shape = state.method_11654(SHAPE);
        boolean bottom = half == class_2760.field_12617;

        class_265 slab = bottom ? BOTTOM_SLAB : TOP_SLAB;

        return switch (shape) {
            // Example: bottom half facing field_11043 gives BOTTOM_SLAB joined with
            // BOT_STEP_NORTH, which covers 0 to 8 on the third axis.
            case field_12710 -> {
                class_265 step = bottom ? straightBotStep(facing) : straightTopStep(facing);
                yield class_259.method_1084(slab, step);
            }
            // field_12712 adds a second full step on the side rotateCounterClockwise(facing)
            // points to, so two steps meet in an L over the slab.
            case field_12712 -> {
                class_265 step = bottom ? straightBotStep(facing) : straightTopStep(facing);
                class_265 sideStep = bottom ? straightBotStep(rotateCounterClockwise(facing)) : straightTopStep(rotateCounterClockwise(facing));
                yield class_259.method_17786(slab, step, sideStep);
            }
            // field_12713 does the same, but with the side rotateClockwise(facing) points to.
            case field_12713 -> {
                class_265 step = bottom ? straightBotStep(facing) : straightTopStep(facing);
                class_265 sideStep = bottom ? straightBotStep(rotateClockwise(facing)) : straightTopStep(rotateClockwise(facing));
                yield class_259.method_17786(slab, step, sideStep);
            }
            // field_12708 adds only a quarter corner with isRight false, leaving most of the upper
            // layer open.
            case field_12708 -> {
                class_265 corner = bottom ? outerBotCorner(facing, false) : outerTopCorner(facing, false);
                yield class_259.method_1084(slab, corner);
            }
            case field_12709 -> {
                class_265 corner = bottom ? outerBotCorner(facing, true) : outerTopCorner(facing, true);
                yield class_259.method_1084(slab, corner);
            }
            // Any other shape value yields the bare slab.
            default -> slab;
        };
    }

    /**
     * Only three directions are named; every other value, including non-horizontal ones, falls to
     * BOT_STEP_WEST.
     */
    private class_265 straightBotStep(class_2350 facing) {
        return switch (facing) {
            case field_11043 -> BOT_STEP_NORTH;
            case field_11035 -> BOT_STEP_SOUTH;
            case field_11034 -> BOT_STEP_EAST;
            default -> BOT_STEP_WEST;
        };
    }

    private class_265 straightTopStep(class_2350 facing) {
        return switch (facing) {
            case field_11043 -> TOP_STEP_NORTH;
            case field_11035 -> TOP_STEP_SOUTH;
            case field_11034 -> TOP_STEP_EAST;
            default -> TOP_STEP_WEST;
        };
    }

    /**
     * The corner sits on the facing side, and isRight moves it toward rotateClockwise(facing):
     * field_11043 with isRight gives BOT_CORNER_NE, since rotateClockwise maps field_11043 to
     * field_11034, whose step is BOT_STEP_EAST.
     */
    private class_265 outerBotCorner(class_2350 facing, boolean isRight) {
        return switch (facing) {
            case field_11043 -> isRight ? BOT_CORNER_NE : BOT_CORNER_NW;
            case field_11035 -> isRight ? BOT_CORNER_SW : BOT_CORNER_SE;
            case field_11034 -> isRight ? BOT_CORNER_SE : BOT_CORNER_NE;
            default -> isRight ? BOT_CORNER_NW : BOT_CORNER_SW;
        };
    }

    /**
     * Same mapping as outerBotCorner but returning the top-layer corners.
     */
    private class_265 outerTopCorner(class_2350 facing, boolean isRight) {
        return switch (facing) {
            case field_11043 -> isRight ? TOP_CORNER_NE : TOP_CORNER_NW;
            case field_11035 -> isRight ? TOP_CORNER_SW : TOP_CORNER_SE;
            case field_11034 -> isRight ? TOP_CORNER_SE : TOP_CORNER_NE;
            default -> isRight ? TOP_CORNER_NW : TOP_CORNER_SW;
        };
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The constructor's default state and method_9605 set all four properties, so each must be
        // registered here.
        builder.method_11667(PATTERN, FACING, HALF, SHAPE);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Returns field_11458 for every state.
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // A stack without the pattern component is read as "smooth".
        String patternStr = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        // Upper-casing with Locale.ROOT matches enum constant names; an unknown name throws and
        // falls back to SMOOTH.
        try { pattern = AnyColorBlock.Pattern.valueOf(patternStr.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = AnyColorBlock.Pattern.SMOOTH; }
        // These three patterns are not among PATTERN's seven allowed values, so they are stored as
        // SMOOTH.
        if (pattern == AnyColorBlock.Pattern.PANEL || pattern == AnyColorBlock.Pattern.PILLAR_MODERN || pattern == AnyColorBlock.Pattern.PILLAR_CLASSIC) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        class_2350 facing = ctx.method_8042();
        // Field_12617, which getShape treats as bottom, is chosen when the clicked side is
        // field_11036, or when the side is not field_11033 and the hit lies less than 0.5 above
        // the block's y; for example, a side hit at y 64.3 on a block at y 64 gives 0.3, so
        // field_12617.
        class_2760 half = ctx.method_8038() == class_2350.field_11036 || (ctx.method_8038() != class_2350.field_11033 && ctx.method_17698().field_1351 - ctx.method_8037().method_10264() < 0.5D)
                ? class_2760.field_12617 : class_2760.field_12619;
        // SHAPE starts as field_12710 only to complete the state; getStairShape reads just FACING
        // and HALF, and its result replaces SHAPE.
        class_2680 state = this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, facing)
                .method_11657(HALF, half)
                .method_11657(SHAPE, class_2778.field_12710);
        return state.method_11657(SHAPE, this.getStairShape(state, ctx.method_8045(), ctx.method_8037()));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Runs for every neighbour direction and changes only SHAPE, keeping PATTERN, FACING and
        // HALF.
        return state.method_11657(SHAPE, getStairShape(state, (class_1936) world, pos));
    }

    /** Works out the stair shape from the neighbours (inner/outer corners) */
    private class_2778 getStairShape(class_2680 state, class_1936 world, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        class_2760 half = state.method_11654(HALF);

        // Check the block in front
        class_2680 front = world.method_8320(pos.method_10093(facing));
        // Only a stair neighbour with the same half counts; a stair of the other half is ignored
        // like any other block.
        if (isStairs(front) && half == front.method_11654(HALF)) {
            class_2350 frontFacing = front.method_11654(FACING);
            // A neighbour on the same axis, parallel or opposite, leaves the shape to the next
            // check. Example: facing field_11043 with a front stair facing field_11034, which is
            // rotateClockwise(field_11043), gives field_12709.
            if (frontFacing.method_10166() != facing.method_10166()) {
                // A stair in front, turned to the other axis, gives an outer corner
                if (frontFacing == rotateClockwise(facing)) {
                    return class_2778.field_12709; // OUTER_RIGHT
                }
                return class_2778.field_12708; // OUTER_LEFT
            }
        }

        // Check the block behind
        class_2680 back = world.method_8320(pos.method_10093(facing.method_10153()));
        // Reached only when the front check did not return, so a matching front neighbour takes
        // priority over one behind.
        if (isStairs(back) && half == back.method_11654(HALF)) {
            class_2350 backFacing = back.method_11654(FACING);
            if (backFacing.method_10166() != facing.method_10166()) {
                if (backFacing == rotateClockwise(facing)) {
                    return class_2778.field_12713; // INNER_RIGHT
                }
                return class_2778.field_12712; // INNER_LEFT
            }
        }

        return class_2778.field_12710; // STRAIGHT
    }

    private boolean isStairs(class_2680 state) {
        // Stairs of this class and class_2510 both count, so corners form against either kind.
        return state.method_26204() instanceof AnyColorStairsBlock || state.method_26204() instanceof class_2510;
    }

    /**
     * Maps each of the four named directions to the next; any other value is returned unchanged.
     */
    private class_2350 rotateClockwise(class_2350 dir) {
        return switch (dir) {
            case field_11043 -> class_2350.field_11034;
            case field_11035 -> class_2350.field_11039;
            case field_11034 -> class_2350.field_11035;
            case field_11039 -> class_2350.field_11043;
            default -> dir;
        };
    }

    /**
     * The inverse of rotateClockwise: applying one after the other returns the input for the four
     * named directions.
     */
    private class_2350 rotateCounterClockwise(class_2350 dir) {
        return switch (dir) {
            case field_11043 -> class_2350.field_11039;
            case field_11035 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11043;
            case field_11039 -> class_2350.field_11035;
            default -> dir;
        };
    }

    /**
     * Every placed stair gets its own AnyColorBlockEntity, which holds the colour set in
     * method_9567.
     */
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new AnyColorBlockEntity(pos, state); }
    /**
     * Returns null for every type.
     */
    @Override public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) { return null; }
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // The super call runs first, then the colour is read from the stack, defaulting to
        // 0xFFFFFF.
        super.method_9567(world, pos, state, placer, stack);
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        // The colour is set only if the block entity at pos is an AnyColorBlockEntity; otherwise
        // it is dropped.
        if (be instanceof AnyColorBlockEntity anyBE) anyBE.setColor(color);
    }
}
