/*
 * A coloured, patterned fence block whose connections and shapes come from four block-state flags.
 * Placement reads the pattern and colour from the item stack. The pattern goes into the state,
 * while the colour is written to the AnyColorBlockEntity after super placement, where the client
 * tint reads it. Each side flag is set at placement from canConnect on that neighbour and
 * recomputed by method_9559 when a horizontal neighbour changes. Both shape methods then union the
 * post with one arm per true flag.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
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
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorFenceBlock extends class_2237 {

    public static final MapCodec<AnyColorFenceBlock> CODEC = method_54094(AnyColorFenceBlock::new);

    /**
     * Limited to three of AnyColorBlock.Pattern's values. Placement maps any other pattern to
     * SMOOTH, so it never tries to set a value this property does not list.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
            AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS, AnyColorBlock.Pattern.PLANKS);

    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 WEST = class_2741.field_12527;

    /**
     * Outline pieces are in sixteenths of a block. The post is 4 wide (6 to 10) and full height.
     * Each arm is two 2-wide rails, at heights 6-9 and 12-15, running from the post to the block
     * edge.
     */
    private static final class_265 POST = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 16.0, 10.0);
    private static final class_265 NORTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(7.0, 12.0, 0.0, 9.0, 15.0, 6.0),
            class_2248.method_9541(7.0, 6.0, 0.0, 9.0, 9.0, 6.0));
    private static final class_265 SOUTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(7.0, 12.0, 10.0, 9.0, 15.0, 16.0),
            class_2248.method_9541(7.0, 6.0, 10.0, 9.0, 9.0, 16.0));
    private static final class_265 EAST_SHAPE = class_259.method_1084(
            class_2248.method_9541(10.0, 12.0, 7.0, 16.0, 15.0, 9.0),
            class_2248.method_9541(10.0, 6.0, 7.0, 16.0, 9.0, 9.0));
    private static final class_265 WEST_SHAPE = class_259.method_1084(
            class_2248.method_9541(0.0, 12.0, 7.0, 6.0, 15.0, 9.0),
            class_2248.method_9541(0.0, 6.0, 7.0, 6.0, 9.0, 9.0));

    /**
     * Collision boxes reach 24, one and a half blocks, so the fence blocks more height than its
     * outline shows. Each arm is one solid bar from 0 to 24 instead of two rails.
     */
    private static final class_265 POST_COLLISION = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 24.0, 10.0);
    private static final class_265 NORTH_COLLISION = class_259.method_17786(
            class_2248.method_9541(7.0, 0.0, 0.0, 9.0, 24.0, 6.0));
    private static final class_265 SOUTH_COLLISION = class_259.method_17786(
            class_2248.method_9541(7.0, 0.0, 10.0, 9.0, 24.0, 16.0));
    private static final class_265 EAST_COLLISION = class_259.method_17786(
            class_2248.method_9541(10.0, 0.0, 7.0, 16.0, 24.0, 9.0));
    private static final class_265 WEST_COLLISION = class_259.method_17786(
            class_2248.method_9541(0.0, 0.0, 7.0, 6.0, 24.0, 9.0));

    public AnyColorFenceBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is smooth and unconnected. Placement overrides every one of these
        // properties.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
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
        builder.method_11667(PATTERN, NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Starts from the post and adds one arm per true flag. For example, NORTH and EAST true
        // gives the post plus rails spanning z 0-6 and x 10-16.
        class_265 shape = POST;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_SHAPE);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_SHAPE);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_SHAPE);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_SHAPE);
        return shape;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Same flag-driven union as the outline, but built from the 24-high collision pieces.
        class_265 shape = POST_COLLISION;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_COLLISION);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_COLLISION);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_COLLISION);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_COLLISION);
        return shape;
    }

    // Connects to fences, fence gates (vanilla and AnyColor) and solid blocks
    private boolean canConnect(class_2680 state, class_1922 world, class_2338 pos) {
        // pos is the neighbour's own position, so the final check runs against the neighbouring
        // block rather than this fence.
        class_2248 block = state.method_26204();
        return block instanceof AnyColorFenceBlock
                || block instanceof class_2354
                || block instanceof class_2349
                || block instanceof AnyColorFenceGateBlock
                || state.method_26212(world, pos);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // Defaults to "smooth" when the stack has no pattern component.
        String patternString = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        try {
            // Upper-casing with Locale.ROOT turns "bricks" into BRICKS regardless of system
            // locale. A name matching no constant throws and falls back to SMOOTH.
            pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        // Pattern constants that PATTERN does not list are reduced to SMOOTH here, before the
        // state is built.
        if (pattern != AnyColorBlock.Pattern.SMOOTH
                && pattern != AnyColorBlock.Pattern.BRICKS
                && pattern != AnyColorBlock.Pattern.PLANKS) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }

        class_2338 pos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        return this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(NORTH, canConnect(world.method_8320(pos.method_10095()), world, pos.method_10095()))
                .method_11657(SOUTH, canConnect(world.method_8320(pos.method_10072()), world, pos.method_10072()))
                .method_11657(EAST, canConnect(world.method_8320(pos.method_10078()), world, pos.method_10078()))
                .method_11657(WEST, canConnect(world.method_8320(pos.method_10067()), world, pos.method_10067()));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only updates along a horizontal axis change a flag; others return the state unchanged.
        // This guard is also what keeps other directions out of getConnectionProperty.
        if (direction.method_10166().method_10179()) {
            return state.method_11657(getConnectionProperty(direction), canConnect(neighborState, world, neighborPos));
        }
        return state;
    }

    /**
     * Maps the three matched directions to their flags and sends every other direction to WEST. It
     * is therefore correct only for the directions method_9559 lets through.
     */
    private class_2746 getConnectionProperty(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            default -> WEST;
        };
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every placed fence gets an AnyColorBlockEntity, which holds the colour; the state stores
        // only pattern and connections.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is attached, so the entity only holds data.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // super runs first, then the entity is looked up and coloured. The colour is white
        // (0xFFFFFF) when the stack carries none. If the lookup yields no AnyColorBlockEntity, no
        // colour is stored.
        super.method_9567(world, pos, state, placer, stack);
        int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyBE) {
            anyBE.setColor(color);
        }
    }
}
