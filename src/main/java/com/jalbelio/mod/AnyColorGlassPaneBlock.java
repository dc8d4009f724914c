/*
 * Builds a pane that links to its horizontal neighbours through four boolean state flags.
 * method_9605 sets every flag from the world when the pane is placed, and method_9559 recomputes
 * one flag whenever the neighbour on that side changes; both decide through connectsTo.
 * method_9530 turns the flags into an outline by joining arm boxes to a central post. The colour
 * is kept apart: method_9567 copies it from the item stack into the block entity that method_10123
 * creates.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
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
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * A pane whose state holds only its four side flags, joined like AnyColorBarsBlock. The colour
 * lives in AnyColorBlockEntity.
 */
public class AnyColorGlassPaneBlock extends class_2237 {
    public static final MapCodec<AnyColorGlassPaneBlock> CODEC = method_54094(AnyColorGlassPaneBlock::new);

    /**
     * One flag per horizontal side; true means an arm reaches that block edge.
     */
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 WEST = class_2741.field_12527;

    /**
     * Shapes are in sixteenths of a block: a 2x2 full-height post at 7 to 9 and one arm per
     * joined side, running from the post to the block edge.
     */
    private static final class_265 POST_SHAPE = class_2248.method_9541(7, 0, 7, 9, 16, 9);
    /**
     * Arms stop at the post's edge (7 or 9) so arm and post meet without a gap; with both NORTH
     * and SOUTH set, they span z 0 to 16.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(7, 0, 0, 9, 16, 7);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(7, 0, 9, 9, 16, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(9, 0, 7, 16, 16, 9);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 0, 7, 7, 16, 9);

    public AnyColorGlassPaneBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts as a lone post; method_9605 replaces all four flags when the pane is placed.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(NORTH, false)
            .method_11657(SOUTH, false)
            .method_11657(EAST, false)
            .method_11657(WEST, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Starts with the post so a pane with no flags still has a 2x2 outline, then unions one
        // arm per true flag; for example, NORTH and EAST give an L covering z 0 to 9 along x 7 to
        // 9, and x 7 to 16 along z 7 to 9.
        class_265 shape = POST_SHAPE;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_SHAPE);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_SHAPE);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_SHAPE);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_SHAPE);
        return shape;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        // Each neighbour is read from the world, and the face passed is the one looking back at
        // this pane; for example, the block to the north is tested on its field_11035 side.
        class_1936 world = ctx.method_8045();
        // Each flag is worked out from its neighbour at placement time; method_9559 keeps it
        // current after that.
        return this.method_9564()
            .method_11657(NORTH, connectsTo(world.method_8320(pos.method_10095()), world, pos.method_10095(), class_2350.field_11035))
            .method_11657(SOUTH, connectsTo(world.method_8320(pos.method_10072()), world, pos.method_10072(), class_2350.field_11043))
            .method_11657(EAST, connectsTo(world.method_8320(pos.method_10078()), world, pos.method_10078(), class_2350.field_11039))
            .method_11657(WEST, connectsTo(world.method_8320(pos.method_10067()), world, pos.method_10067(), class_2350.field_11034));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Up and down change no flag.
        return switch (direction) {
            // method_10153 gives the side of the neighbour that faces this pane, matching the
            // faces method_9605 passes, so a flag worked out at placement and one worked out after
            // an update agree.
            case field_11043 -> state.method_11657(NORTH, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11035 -> state.method_11657(SOUTH, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11034 -> state.method_11657(EAST, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11039 -> state.method_11657(WEST, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            default -> state;
        };
    }

    /**
     * Joins another pane or a glass block whatever its colour, or any neighbour for which
     * method_26206 is true on the face toward this block.
     */
    private boolean connectsTo(class_2680 state, class_1922 world, class_2338 pos, class_2350 face) {
        // Panes and glass blocks join without consulting method_26206; any other block joins only
        // when method_26206 is true for the given position and face.
        return state.method_26204() instanceof AnyColorGlassPaneBlock || state.method_26204() instanceof AnyColorGlassBlock
            || state.method_26206(world, pos, face);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every pane gets its own block entity, so two joined panes can hold different colours.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker; the block entity only holds data.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // A stack without a color component gives 0xFFFFFF.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        // The stack colour reaches the block only when an AnyColorBlockEntity is found at the
        // position; otherwise nothing is stored.
        if (be instanceof AnyColorBlockEntity anyColorBE) anyColorBE.setColor(color);
    }
}
