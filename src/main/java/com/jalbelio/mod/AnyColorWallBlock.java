/*
 * Defines a colorable wall block whose state stores a pattern, a height for each of the four sides
 * and a post flag. computeState derives the heights and post from the four neighbours and the
 * block above. It runs on placement (method_9605), on neighbour updates from any direction but
 * field_11033 (method_9559), and in method_9612 when method_8608 is false. getShape turns the
 * stored state into outline and collision shapes. After placement, method_9567 copies the item's
 * color into the AnyColorBlockEntity that method_10123 creates.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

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
import net.minecraft.class_2544;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class AnyColorWallBlock extends class_2237 {
    /**
     * The codec built from the settings constructor; method_53969 returns it.
     */
    public static final MapCodec<AnyColorWallBlock> CODEC = method_54094(AnyColorWallBlock::new);

    /**
     * Height of one side's arm; method_15434 gives the serialized names "none", "low" and "tall".
     */
    public enum WallHeight implements class_3542 {
        NONE("none"), LOW("low"), TALL("tall");
        private final String name;
        WallHeight(String name) { this.name = name; }
        @Override
        public String method_15434() { return this.name; }
    }

    /**
     * PATTERN admits only these four Pattern values, so method_9605 maps any other parsed pattern
     * to SMOOTH before setting it.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
        AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS,
        AnyColorBlock.Pattern.CRACKED_BRICKS, AnyColorBlock.Pattern.COBBLE);

    public static final class_2754<WallHeight> NORTH = class_2754.method_11850("north", WallHeight.class);
    public static final class_2754<WallHeight> SOUTH = class_2754.method_11850("south", WallHeight.class);
    public static final class_2754<WallHeight> EAST = class_2754.method_11850("east", WallHeight.class);
    public static final class_2754<WallHeight> WEST = class_2754.method_11850("west", WallHeight.class);
    public static final class_2746 UP = class_2741.field_12519;

    /**
     * Boxes use sixteenths of a block: the post is an 8x8 column centred on the block, and the
     * collision post reaches 24, i.e. 1.5 blocks.
     */
    private static final class_265 POST = method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
    private static final class_265 POST_COLLISION = method_9541(4.0, 0.0, 4.0, 12.0, 24.0, 12.0);
    /**
     * Each arm is 6 wide and runs from the centre (8) to one edge; low arms are 14 high, tall arms
     * 16.
     */
    private static final class_265 NORTH_LOW = method_9541(5.0, 0.0, 0.0, 11.0, 14.0, 8.0);
    private static final class_265 SOUTH_LOW = method_9541(5.0, 0.0, 8.0, 11.0, 14.0, 16.0);
    private static final class_265 EAST_LOW = method_9541(8.0, 0.0, 5.0, 16.0, 14.0, 11.0);
    private static final class_265 WEST_LOW = method_9541(0.0, 0.0, 5.0, 8.0, 14.0, 11.0);
    private static final class_265 NORTH_TALL = method_9541(5.0, 0.0, 0.0, 11.0, 16.0, 8.0);
    private static final class_265 SOUTH_TALL = method_9541(5.0, 0.0, 8.0, 11.0, 16.0, 16.0);
    private static final class_265 EAST_TALL = method_9541(8.0, 0.0, 5.0, 16.0, 16.0, 11.0);
    private static final class_265 WEST_TALL = method_9541(0.0, 0.0, 5.0, 8.0, 16.0, 11.0);

    public AnyColorWallBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state: smooth pattern, no arms, post shown; computeState replaces everything
        // except PATTERN when the block is placed.
        this.method_9590(this.field_10647.method_11664().method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
            .method_11657(NORTH, WallHeight.NONE)
            .method_11657(SOUTH, WallHeight.NONE)
            .method_11657(EAST, WallHeight.NONE)
            .method_11657(WEST, WallHeight.NONE)
            .method_11657(UP, true));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor or computeState must be registered here, or
        // method_11657 on those states fails.
        builder.method_11667(PATTERN, NORTH, SOUTH, EAST, WEST, UP);
    }

    @Override
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 context) {
        // Outline and collision differ only in post height: 16 here, 24 for collision.
        return this.getShape(state, false);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 context) {
        return this.getShape(state, true);
    }

    /**
     * Starts from the post (or the empty shape when UP is false) and unions one arm per non-NONE
     * side. Example: UP false, NORTH and SOUTH LOW gives NORTH_LOW ∪ SOUTH_LOW, a 6-wide, 14-high
     * bar spanning z 0 to 16 with no post.
     */
    private class_265 getShape(class_2680 state, boolean collision) {
        boolean up = state.method_11654(UP);
        class_265 shape = up ? (collision ? POST_COLLISION : POST) : class_259.method_1073();
        WallHeight northH = state.method_11654(NORTH);
        WallHeight southH = state.method_11654(SOUTH);
        WallHeight eastH = state.method_11654(EAST);
        WallHeight westH = state.method_11654(WEST);
        if (northH != WallHeight.NONE) shape = class_259.method_1084(shape, northH == WallHeight.TALL ? NORTH_TALL : NORTH_LOW);
        if (southH != WallHeight.NONE) shape = class_259.method_1084(shape, southH == WallHeight.TALL ? SOUTH_TALL : SOUTH_LOW);
        if (eastH != WallHeight.NONE) shape = class_259.method_1084(shape, eastH == WallHeight.TALL ? EAST_TALL : EAST_LOW);
        if (westH != WallHeight.NONE) shape = class_259.method_1084(shape, westH == WallHeight.TALL ? WEST_TALL : WEST_LOW);
        return shape;
    }

    /**
     * Walls of this class or class_2544 always connect, before any shape test; any other block
     * connects only when it is not air, its shape is not empty (method_1110) and it reaches at least
     * 1.0 along field_11052.
     */
    private boolean isValidWallConnection(class_2680 state, class_1922 world, class_2338 pos) {
        class_2248 block = state.method_26204();
        if (block instanceof AnyColorWallBlock || block instanceof class_2544) return true;
        if (state.method_26215()) return false;
        class_265 shape = state.method_26220(world, pos);
        if (shape.method_1110()) return false;
        double maxY = shape.method_1105(class_2350.class_2351.field_11052);
        return maxY >= 1.0;
    }

    private boolean isWallBlock(class_2680 state) {
        class_2248 block = state.method_26204();
        return block instanceof AnyColorWallBlock || block instanceof class_2544;
    }

    /**
     * Walls above are excluded here so that they are counted only by hasWallAbove; any other block
     * above uses the same test as a sideways connection.
     */
    private boolean hasNonWallBlockAbove(class_1936 world, class_2338 pos) {
        class_2680 above = world.method_8320(pos.method_10084());
        if (this.isWallBlock(above)) return false;
        return this.isValidWallConnection(above, world, pos.method_10084());
    }

    /**
     * Reads the post flag of the wall above: UP for this class, field_11717 for class_2544; any
     * other block yields false.
     */
    private boolean hasWallWithPostAbove(class_1936 world, class_2338 pos) {
        class_2680 above = world.method_8320(pos.method_10084());
        if (above.method_26204() instanceof AnyColorWallBlock) {
            return above.method_11654(UP);
        }
        if (above.method_26204() instanceof class_2544) {
            return above.method_11654(class_2544.field_11717);
        }
        return false;
    }

    private boolean hasWallAbove(class_1936 world, class_2338 pos) {
        return this.isWallBlock(world.method_8320(pos.method_10084()));
    }

    /**
     * Only NONE or LOW come out of here; TALL is assigned afterwards in computeState from what
     * sits above.
     */
    private WallHeight getHeightForNeighbor(class_2680 neighbor, class_1922 world, class_2338 pos) {
        if (!this.isValidWallConnection(neighbor, world, pos)) return WallHeight.NONE;
        return WallHeight.LOW;
    }

    private class_2680 computeState(class_2680 current, class_1936 world, class_2338 pos) {
        // Each neighbour is tested at its own position, so the shape query in
        // isValidWallConnection uses the neighbour's coordinates, not this block's.
        WallHeight northH = this.getHeightForNeighbor(world.method_8320(pos.method_10095()), world, pos.method_10095());
        WallHeight southH = this.getHeightForNeighbor(world.method_8320(pos.method_10072()), world, pos.method_10072());
        WallHeight eastH = this.getHeightForNeighbor(world.method_8320(pos.method_10078()), world, pos.method_10078());
        WallHeight westH = this.getHeightForNeighbor(world.method_8320(pos.method_10067()), world, pos.method_10067());

        boolean aboveNonWall = this.hasNonWallBlockAbove(world, pos);
        boolean aboveWall = this.hasWallAbove(world, pos);
        boolean aboveWallPost = this.hasWallWithPostAbove(world, pos);

        // Any wall, or any connectable non-wall block, above raises every existing arm to TALL;
        // sides with NONE stay NONE.
        if (aboveNonWall || aboveWall) {
            if (northH != WallHeight.NONE) northH = WallHeight.TALL;
            if (southH != WallHeight.NONE) southH = WallHeight.TALL;
            if (eastH != WallHeight.NONE) eastH = WallHeight.TALL;
            if (westH != WallHeight.NONE) westH = WallHeight.TALL;
        }

        // straight runs (two opposite connections, nothing perpendicular) drop the post,
        // unless a non-wall block or a wall post sits above
        boolean straightNS = northH != WallHeight.NONE && southH != WallHeight.NONE
            && eastH == WallHeight.NONE && westH == WallHeight.NONE;
        boolean straightEW = eastH != WallHeight.NONE && westH != WallHeight.NONE
            && northH == WallHeight.NONE && southH == WallHeight.NONE;
        // && binds tighter than ||, so this reads (!straightNS && !straightEW) || aboveNonWall ||
        // aboveWallPost. Example: NORTH and SOUTH connected, nothing above, so straightNS is true
        // and the post is hidden. A wall without a post above makes the arms TALL but still hides
        // the post. No connections at all makes neither straight flag true, so the post shows.
        boolean showPost = !straightNS && !straightEW || aboveNonWall || aboveWallPost;

        // Only the four heights and UP are replaced; PATTERN and any other property of current are
        // kept.
        return current
            .method_11657(NORTH, northH)
            .method_11657(SOUTH, southH)
            .method_11657(EAST, eastH)
            .method_11657(WEST, westH)
            .method_11657(UP, showPost);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // The pattern name comes from the item's PATTERN_COMPONENT, defaulting to "smooth". It is
        // upper-cased with Locale.ROOT to match the enum constant names, so "bricks" becomes
        // BRICKS, and an unknown name falls back to SMOOTH.
        String patternString = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        try { pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = AnyColorBlock.Pattern.SMOOTH; }
        // Valid Pattern names outside PATTERN's four allowed values also fall back to SMOOTH;
        // setting them would fail.
        if (pattern != AnyColorBlock.Pattern.SMOOTH && pattern != AnyColorBlock.Pattern.BRICKS
                && pattern != AnyColorBlock.Pattern.CRACKED_BRICKS && pattern != AnyColorBlock.Pattern.COBBLE) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        return this.computeState(this.method_9564().method_11657(PATTERN, pattern),
            ctx.method_8045(), ctx.method_8037());
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView,
                                  class_2338 pos, class_2350 direction,
                                  class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Updates coming from field_11033 leave the state unchanged. Any other direction
        // recomputes all sides and the post, not just the side that changed.
        if (direction == class_2350.field_11033) return state;
        return this.computeState(state, (class_1936) world, pos);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world,
                            class_2338 pos, class_2248 sourceBlock,
                            class_9904 wireOrientation, boolean notify) {
        // Recomputes only when method_8608 is false, and writes only when the result differs.
        // States are shared instances, so reference inequality means a property changed.
        if (!world.method_8608()) {
            class_2680 newState = this.computeState(state, world, pos);
            if (newState != state) world.method_8652(pos, newState, 3);
        }
    }

    // ---- AnyColor BE ----

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every placed wall gets an AnyColorBlockEntity to hold its color.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker: the block entity only stores data and never updates per tick.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // The super call runs first, so the block entity exists before the color is written.
        super.method_9567(world, pos, state, placer, stack);
        // The color comes from the item's COLOR_COMPONENT, with white (0xFFFFFF) when absent. It
        // is applied only if the entity at pos is an AnyColorBlockEntity.
        int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyBE) anyBE.setColor(color);
    }
}
