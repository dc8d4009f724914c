/*
 * Defines a colorable vertical stair: an L-shaped block made of a full-height half plus one
 * quarter column, turned by the FACING taken from ctx.method_8042 at placement. The pattern is
 * read from the stack the same way as for the vertical slab, with out-of-set patterns turned into
 * SMOOTH. method_9567 then stores the stack's color in the AnyColorBlockEntity from method_10123.
 * Outline and collision share one precomputed shape per facing.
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
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AnyColorVerticalStairsBlock extends class_2237 {

    public static final MapCodec<AnyColorVerticalStairsBlock> CODEC = method_54094(AnyColorVerticalStairsBlock::new);

    /**
     * Uses the same seven patterns as the vertical slab; method_9605 maps PANEL, PILLAR_MODERN,
     * PILLAR_CLASSIC and LOG to SMOOTH.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
            AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS, AnyColorBlock.Pattern.CRACKED_BRICKS,
            AnyColorBlock.Pattern.TILES, AnyColorBlock.Pattern.PLANKS, AnyColorBlock.Pattern.COBBLE, AnyColorBlock.Pattern.STONE);

    @Override
    public class_2498 method_9573(class_2680 state) {
        // Only PLANKS differs; every other pattern, including SMOOTH, uses field_11544.
        return switch (state.method_11654(PATTERN)) {
            case BRICKS, CRACKED_BRICKS, TILES, STONE, COBBLE -> class_2498.field_11544;
            case PLANKS -> class_2498.field_11547;
            default -> class_2498.field_11544;
        };
    }
    /**
     * Only pattern and facing are stored, so a stair's shape never depends on its neighbours.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    // North: full-height north half plus the south-east quarter
    private static final class_265 NORTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 16, 8),
            class_2248.method_9541(8, 0, 8, 16, 16, 16)
    );
    // Rotated per facing
    private static final class_265 SOUTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(0, 0, 8, 16, 16, 16),
            class_2248.method_9541(0, 0, 0, 8, 16, 8)
    );
    /**
     * South pairs its half with the north-west quarter, and east keeps x 8 to 16 plus the
     * south-west quarter.
     */
    private static final class_265 EAST_SHAPE = class_259.method_1084(
            class_2248.method_9541(8, 0, 0, 16, 16, 16),
            class_2248.method_9541(0, 0, 8, 8, 16, 16)
    );
    /**
     * West keeps x 0 to 8 plus the north-east quarter; in every facing, the quarter lies in the
     * half opposite the solid one.
     */
    private static final class_265 WEST_SHAPE = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 8, 16, 16),
            class_2248.method_9541(8, 0, 0, 16, 16, 8)
    );

    /**
     * The default state is a SMOOTH stair facing field_11043, and placement replaces both values.
     */
    public AnyColorVerticalStairsBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, FACING);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            // field_11043, and any value not listed, uses NORTH_SHAPE.
            default -> NORTH_SHAPE;
        };
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision reuses the outline, so entities touch exactly the L shape.
        return method_9530(state, world, pos, context);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        // A missing component means "smooth", and an unknown name falls back to SMOOTH through the
        // caught exception.
        try { pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = AnyColorBlock.Pattern.SMOOTH; }
        if (pattern == AnyColorBlock.Pattern.PANEL || pattern == AnyColorBlock.Pattern.PILLAR_MODERN ||
                pattern == AnyColorBlock.Pattern.PILLAR_CLASSIC || pattern == AnyColorBlock.Pattern.LOG) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        // Unlike the slab, facing ignores the hit point and there is no merge path, so each
        // placement yields a fresh stair.
        return method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, ctx.method_8042());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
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
