/*
 * Implements a waterloggable prism block with a horizontal facing and a top or bottom half, whose
 * color and pattern live in an AnyColorPrismBlockEntity. Its outline and collision shape is a
 * stepped ridge of four 2-unit layers, built once for each axis and half and picked from the
 * state. Placement picks the half from the clicked face and hit height and sets waterlogging from
 * the fluid already at the spot. After placement, method_9567 copies the item's color and pattern
 * into the block entity.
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

public class AnyColorPrismBlock extends class_2237 implements class_3737 {

    public static final MapCodec<AnyColorPrismBlock> CODEC = method_54094(AnyColorPrismBlock::new);
    @Override
    protected MapCodec<AnyColorPrismBlock> method_53969() { return CODEC; }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<class_2760> HALF = class_2741.field_12518;
    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * The four shapes are computed once at class load; getShapeForState only selects among them.
     */
    private static final class_265 NS_BOTTOM = makePrismShape(false, false);
    private static final class_265 NS_TOP    = makePrismShape(false, true);
    private static final class_265 EW_BOTTOM = makePrismShape(true, false);
    private static final class_265 EW_TOP    = makePrismShape(true, true);

    /**
     * Each layer i narrows by 2 on both sides of one axis: i=0 spans 0 to 16, i=3 spans 6 to 10.
     * Bottom layers rise from y 0 to 8 (i=0 at 0 to 2), while top layers hang from y 16 down to 8
     * (i=0 at 14 to 16). With ew true the narrowing is along x and z stays full; otherwise the
     * narrowing is along z. The union is simplified once at the end.
     */
    private static class_265 makePrismShape(boolean ew, boolean top) {
        class_265 shape = class_259.method_1073();
        for (int i = 0; i < 4; i++) {
            float min = i * 2.0f;
            float max = 16.0f - min;
            float y1 = top ? (16.0f - (i + 1) * 2.0f) : (i * 2.0f);
            float y2 = y1 + 2.0f;
            if (ew) {
                shape = class_259.method_1084(shape, class_2248.method_9541(min, y1, 0, max, y2, 16));
            } else {
                shape = class_259.method_1084(shape, class_2248.method_9541(0, y1, min, 16, y2, max));
            }
        }
        return shape.method_1097();
    }

    public AnyColorPrismBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2760.field_12617)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HALF, WATERLOGGED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return getShapeForState(state);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return getShapeForState(state);
    }

    private class_265 getShapeForState(class_2680 state) {
        boolean top = state.method_11654(HALF) == class_2760.field_12619;
        class_2350 facing = state.method_11654(FACING);
        // Only field_11034 and field_11039 use the ew shapes; any other facing gets the NS ones.
        boolean ew = facing == class_2350.field_11034 || facing == class_2350.field_11039;
        if (ew) {
            return top ? EW_TOP : EW_BOTTOM;
        } else {
            return top ? NS_TOP : NS_BOTTOM;
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The fluid is read at the placement position before the block replaces it.
        class_3610 fluid = ctx.method_8045().method_8316(ctx.method_8037());
        class_2350 facing = ctx.method_8042().method_10170();
        // Clicking the field_11033 face gives the top half and clicking field_11036 gives the
        // bottom half. On other faces the hit height inside the block decides: a hit at y 64.7 on
        // a block at y 64 gives 0.7, which is above 0.5, so the top half.
        class_2760 half = ctx.method_8038() == class_2350.field_11033 || (ctx.method_8038() != class_2350.field_11036 && ctx.method_17698().field_1351 - ctx.method_8037().method_10264() > 0.5)
                ? class_2760.field_12619 : class_2760.field_12617;
        return method_9564().method_11657(FACING, facing)
                .method_11657(HALF, half)
                .method_11657(WATERLOGGED, fluid.method_15772() == class_3612.field_15910);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // While waterlogged, each neighbor change schedules a water tick at field_15910's own
            // rate, so nearby water keeps flowing.
            tickView.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        // A waterlogged prism reports the field_15910 fluid state built with false; a dry one
        // defers to super.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) { return false; }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorPrismBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker; color and pattern change only through the setters.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // A missing color component gives white, 0xFFFFFF.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        // A missing pattern defaults to "flat", the block entity's own default.
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        class_2586 be = world.method_8321(pos);
        // With no prism block entity at pos, both values are dropped.
        if (be instanceof AnyColorPrismBlockEntity prism) {
            prism.setColor(color);
            prism.setPattern(pattern);
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }
}
