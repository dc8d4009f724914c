// Stand-in for Minecraft's TallPlantBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2320 extends class_2248 {
    private static final MapCodec<class_2320> CODEC = method_54094(class_2320::new);
    public static final class_2754<class_2756> field_10929 = class_2754.method_11850("half", class_2756.class);

    public class_2320(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10929, class_2756.field_12607));
    }

    @Override
    public MapCodec<? extends class_2320> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10929);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(2, 0, 2, 14, 16, 14);
    }

    /** A half whose other half is gone turns to air. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                                     class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        class_2756 half = state.method_11654(field_10929);
        if (direction.method_10166() == class_2350.class_2351.field_11052
                && (half == class_2756.field_12607) == (direction == class_2350.field_11036)
                && !(neighborState.method_27852(this) && neighborState.method_11654(field_10929) != half)) {
            return class_2246.field_10124.method_9564();
        }
        // A lower half that loses its support below stays here; Minecraft turns it to air once it
        // can no longer be placed.
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // This stub skips Minecraft's check against the top of the world and sets no upper half on
        // placement, as Minecraft's onPlaced does.
        class_2338 above = ctx.method_8037().method_10084();
        class_2680 aboveState = ctx.method_8045().method_8320(above);
        return aboveState.method_26204().method_9616(aboveState, ctx) ? super.method_9605(ctx) : null;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // A lower half may always stand here, whatever is below; Minecraft asks whether the block
        // beneath can hold the plant.
        if (state.method_11654(field_10929) != class_2756.field_12609) return true;
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_27852(this) && below.method_11654(field_10929) == class_2756.field_12607;
    }

    public static class_2680 method_37458(class_4538 world, class_2338 pos, class_2680 state) {
        return state.has(class_2741.field_12508)
            ? state.method_11657(class_2741.field_12508, world.method_8316(pos).method_15772() == class_3612.field_15910)
            : state;
    }

    /** onBreakInCreative: no run here breaks a block, so the stand-in does nothing here. */
    protected static void method_30036(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }
}
