/*
 * Defines a colorable vertical slab that fills one horizontal half of the block space, or all of
 * it once DOUBLE is set. Placement first checks whether the target position already holds a single
 * slab of this block; that is the case method_9616 lets through, and it is resolved by doubling
 * the existing state. Otherwise, facing is derived from the clicked face and the hit point within
 * it. The pattern comes from the stack's component, narrowed to the seven values PATTERN accepts,
 * and method_9567 stores the stack's color in the AnyColorBlockEntity.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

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
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AnyColorVerticalSlabBlock extends class_2237 {

    public static final MapCodec<AnyColorVerticalSlabBlock> CODEC = method_54094(AnyColorVerticalSlabBlock::new);

    /**
     * Limited to seven of AnyColorBlock.Pattern's values, and a state cannot hold any other. That
     * is why method_9605 maps PANEL, PILLAR_MODERN, PILLAR_CLASSIC and LOG to SMOOTH before
     * setting this property.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
            AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS, AnyColorBlock.Pattern.CRACKED_BRICKS,
            AnyColorBlock.Pattern.TILES, AnyColorBlock.Pattern.PLANKS, AnyColorBlock.Pattern.COBBLE, AnyColorBlock.Pattern.STONE);

    @Override
    public class_2498 method_9573(class_2680 state) {
        // Only PLANKS differs; SMOOTH and every stone-like pattern share field_11544.
        return switch (state.method_11654(PATTERN)) {
            case BRICKS, CRACKED_BRICKS, TILES, STONE, COBBLE -> class_2498.field_11544;
            case PLANKS -> class_2498.field_11547;
            default -> class_2498.field_11544;
        };
    }
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Marks two slabs merged into one full block, and while set, FACING no longer affects the
     * shape.
     */
    public static final class_2746 DOUBLE = class_2746.method_11825("double");

    /**
     * A single slab is 8 px thick and covers the half named by its facing; SHAPE_NORTH, for
     * example, spans z 0 to 8.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(0, 0, 0, 16, 16, 8);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(0, 0, 8, 16, 16, 16);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(0, 0, 0, 8, 16, 16);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(8, 0, 0, 16, 16, 16);
    private static final class_265 SHAPE_DOUBLE = class_2248.method_9541(0, 0, 0, 16, 16, 16);

    /**
     * The default state is a single SMOOTH slab facing field_11043; method_9605 replaces each
     * value on placement.
     */
    public AnyColorVerticalSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(DOUBLE, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, FACING, DOUBLE);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(DOUBLE)) return SHAPE_DOUBLE;
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            // field_11043, and any value not listed, uses SHAPE_NORTH.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision reuses the outline, so entities meet exactly the visible half or the full
        // block.
        return method_9530(state, world, pos, context);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        // Same lookup as the other blocks: a missing component means "smooth", and an unknown name
        // falls back to SMOOTH through the caught exception.
        try { pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = AnyColorBlock.Pattern.SMOOTH; }
        // Panel/pillar/log are not in this block's pattern set; fall back to smooth
        if (pattern == AnyColorBlock.Pattern.PANEL || pattern == AnyColorBlock.Pattern.PILLAR_MODERN ||
                pattern == AnyColorBlock.Pattern.PILLAR_CLASSIC || pattern == AnyColorBlock.Pattern.LOG) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }

        // Placing into an existing single vertical slab → double it
        class_2338 pos = ctx.method_8037();
        // If the position already holds a single slab of this block, the result keeps that slab's
        // pattern and facing and only sets DOUBLE. The held stack's pattern and the hit point are
        // ignored in that case.
        class_2680 existing = ctx.method_8045().method_8320(pos);
        if (existing.method_27852(this) && !existing.method_11654(DOUBLE)) {
            return existing.method_11657(DOUBLE, true);
        }

        // Determine facing based on clicked face and where player clicked
        class_2350 side = ctx.method_8038();
        class_2350 facing;

        // Hit values are measured from the corner of the placement block, so they run from 0 to 1
        // across it; the edge bands are below 0.33 and above 0.67. Example: clicking a field_11035
        // face at hitX 0.2 gives field_11039, and at 0.5 gives field_11043, opposite the clicked
        // side.
        if (side.method_10166().method_10179()) {
            // Clicked on a horizontal face — edge clicks turn the slab sideways, middle clicks face the clicked block
            double hitX = ctx.method_17698().field_1352 - pos.method_10263();
            double hitZ = ctx.method_17698().field_1350 - pos.method_10260();
            facing = switch (side) {
                case field_11035 -> hitX < 0.33 ? class_2350.field_11039
                        : hitX > 0.67 ? class_2350.field_11034 : class_2350.field_11043;
                case field_11039 -> hitZ < 0.33 ? class_2350.field_11043
                        : hitZ > 0.67 ? class_2350.field_11035 : class_2350.field_11034;
                case field_11034 -> hitZ < 0.33 ? class_2350.field_11043
                        : hitZ > 0.67 ? class_2350.field_11035 : class_2350.field_11039;
                case field_11043 -> hitX < 0.33 ? class_2350.field_11039
                        : hitX > 0.67 ? class_2350.field_11034 : class_2350.field_11035;
                default -> side.method_10153();
            };
        } else {
            // Clicked on a top/bottom face — face toward the half of the block that was clicked
            double hitX = ctx.method_17698().field_1352 - pos.method_10263();
            double hitZ = ctx.method_17698().field_1350 - pos.method_10260();
            // The axis whose hit lies farther from the centre decides, and a tie goes to z.
            // Example: hitX 0.9 and hitZ 0.4 compare 0.4 against 0.1, so the slab faces
            // field_11034.
            if (Math.abs(hitX - 0.5) > Math.abs(hitZ - 0.5)) {
                facing = hitX > 0.5 ? class_2350.field_11034 : class_2350.field_11039;
            } else {
                facing = hitZ > 0.5 ? class_2350.field_11035 : class_2350.field_11043;
            }
        }

        // New slabs always start single; DOUBLE is set only by the merge branch above.
        return method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, facing)
                .method_11657(DOUBLE, false);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 ctx) {
        // A double slab never gives way to another placement.
        if (state.method_11654(DOUBLE)) return false;
        // Can only stack onto an existing vertical slab of the same type using a vertical slab item
        if (!ctx.method_8041().method_31574(method_8389())) return false;
        // Example: a slab facing field_11043 fills the north half, so only a click on its
        // field_11035 face, the opposite of its facing, allows the merge; clicks on field_11043 or
        // on a side face are refused.
        class_2350 existingFacing = state.method_11654(FACING);
        class_2350 clickedSide = ctx.method_8038();
        // Must click horizontal sides
        if (clickedSide == class_2350.field_11036 || clickedSide == class_2350.field_11033) return false;
        // The clicked side must be toward the empty space side (opposite of existing facing)
        return clickedSide == existingFacing.method_10153();
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each slab gets an AnyColorBlockEntity to hold its color; no tick callback is attached
        // below.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // The color is the stack's COLOR_COMPONENT, or 0xFFFFFF when it is absent. It is set only
        // when the entity at pos is an AnyColorBlockEntity.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyBE) anyBE.setColor(color);
    }
}
