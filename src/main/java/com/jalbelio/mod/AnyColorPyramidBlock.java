/*
 * Defines a waterloggable block that has a block entity and is shaped like a stepped pyramid. On
 * the bottom half the pyramid stands on the floor; on the top half it hangs from the ceiling. HALF
 * chooses between two shapes that are built once. Placement sets HALF from the clicked side and
 * the hit height, and sets WATERLOGGED from the fluid already at that spot. Once the block is
 * placed, the stack's color and pattern are copied into the AnyColorPyramidBlockEntity that
 * method_10123 creates.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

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
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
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

public class AnyColorPyramidBlock extends class_2237 implements class_3737 {
    /**
     * Built by method_54094 from the settings constructor; method_53969 returns this single
     * instance.
     */
    public static final MapCodec<AnyColorPyramidBlock> CODEC = method_54094(AnyColorPyramidBlock::new);
    @Override
    protected MapCodec<AnyColorPyramidBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<class_2760> HALF = class_2741.field_12518;

    // Shape for BOTTOM half: concentric stepped layers growing upward from Y=0
    //   layer 0: Y=0-2    footprint 16×16
    //   layer 1: Y=2-4    footprint 12×12
    //   layer 2: Y=4-6    footprint 8×8
    //   layer 3: Y=6-8    footprint 4×4
    // Taper: 2 pixels per side per 2 pixels of height. TOP half is the same mirrored down from Y=16.
    private static final class_265 SHAPE_BOTTOM = makePyramidShape(false);
    private static final class_265 SHAPE_TOP    = makePyramidShape(true);

    /**
     * Each step i spans from i*2 to 16-i*2 on X and Z. For example, i=1 gives 2..14, a 12-pixel
     * footprint. On the bottom half, Y runs from i*2 to i*2+2. On the top half, Y runs from
     * 16-(i+1)*2 to that plus 2, so i=0 lies at 14..16 and i=3 at 8..10, with the widest step at
     * the top.
     */
    private static class_265 makePyramidShape(boolean top) {
        class_265 shape = class_259.method_1073();
        for (int i = 0; i < 4; i++) {
            float min = i * 2f;
            float max = 16f - min;
            // With four steps this never fires. min only reaches max at i=4 (8 and 8), so it would
            // stop any larger count there.
            if (min >= max) break;
            float y1 = top ? (16f - (i + 1) * 2f) : (i * 2f);
            float y2 = y1 + 2f;
            shape = class_259.method_1084(shape, class_2248.method_9541(min, y1, min, max, y2, max));
        }
        return shape.method_1097();
    }

    public AnyColorPyramidBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is dry and has HALF field_12617. That is not field_12619, so the shape
        // methods return SHAPE_BOTTOM for it.
        method_9590(field_10647.method_11664()
            .method_11657(WATERLOGGED, false)
            .method_11657(HALF, class_2760.field_12617));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property that the constructor and method_9605 set on a state is registered here.
        builder.method_11667(WATERLOGGED, HALF);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Both shape methods pick the shape by the same HALF test, so they always return the same
        // shape.
        return state.method_11654(HALF) == class_2760.field_12619 ? SHAPE_TOP : SHAPE_BOTTOM;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return state.method_11654(HALF) == class_2760.field_12619 ? SHAPE_TOP : SHAPE_BOTTOM;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluid = ctx.method_8045().method_8316(ctx.method_8037());
        // The side field_11033 always gives field_12619, and field_11036 always gives field_12617.
        // Any other side compares the hit Y with the block's Y. For example, a hit at 64.3 on a
        // block at 64 gives 0.3, which is at most 0.5, so the result is field_12617; a hit at 64.7
        // gives field_12619.
        class_2760 half = (ctx.method_8038() != class_2350.field_11033 &&
            (ctx.method_8038() == class_2350.field_11036 || ctx.method_17698().field_1351 - ctx.method_8037().method_10264() <= 0.5))
            ? class_2760.field_12617 : class_2760.field_12619;
        return method_9564()
            .method_11657(WATERLOGGED, fluid.method_15772() == class_3612.field_15910)
            .method_11657(HALF, half);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 dir, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While waterlogged, each neighbor change schedules a field_15910 tick, using the delay
        // from method_15789, before the inherited handling runs.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, dir, neighborPos, neighborState, random);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports field_15910's state from method_15729(false); a dry state
        // falls back to the inherited fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // Returns false for every type it is given.
        return false;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorPyramidBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
        class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is supplied for any block entity type.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                         @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // These defaults, 0xFFFFFF and "flat", match the block entity's own field defaults. A
        // stack that lacks the components therefore leaves the entity looking unchanged.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        class_2586 be = world.method_8321(pos);
        // If the block entity is missing or of another type, the stack's values are simply not
        // copied.
        if (be instanceof AnyColorPyramidBlockEntity paintedBe) {
            paintedBe.setColor(color);
            paintedBe.setPattern(pattern);
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }
}
