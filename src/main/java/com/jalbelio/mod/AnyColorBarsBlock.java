/*
 * Defines a thin bars block with four side flags and a pattern property, and keeps its colour in
 * an AnyColorBlockEntity. Placing one reads the held stack twice. First, method_9605 turns the
 * stack's pattern string into a Pattern and tests all four neighbours through connectsTo. Then
 * method_9567 writes the stack's colour into the entity at the new position. After that, neighbour
 * changes go through method_9559, which refreshes only the flag for the side that changed.
 * method_9530 builds its shape from the same flags, so the shape always follows the current
 * connections.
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
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_4538;
import net.minecraft.class_10225;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorBarsBlock extends class_2237 {
    /**
     * Built from the constructor reference; method_53969 hands this codec out.
     */
    public static final MapCodec<AnyColorBarsBlock> CODEC = method_54094(AnyColorBarsBlock::new);
    
    /**
     * Every Pattern constant's method_15434 string is its constant name in lowercase, so
     * method_9605 can parse the stack's string by upper-casing it and calling valueOf.
     */
    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 WEST = class_2741.field_12527;
    
    /**
     * The post sits in the middle of a 0–16 grid: x and z from 7 to 9, full height. Each arm runs
     * from a post face to the block edge, e.g. NORTH_SHAPE covers z 0–7 and EAST_SHAPE x 9–16, so
     * all four flags together give a plus sign.
     */
    private static final class_265 POST_SHAPE = class_2248.method_9541(7, 0, 7, 9, 16, 9);
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(7, 0, 0, 9, 16, 7);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(7, 0, 9, 9, 16, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(9, 0, 7, 16, 16, 9);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 0, 7, 7, 16, 9);

    public AnyColorBarsBlock(class_4970.class_2251 settings) {
        super(settings);
        // FLAT with no side connected is only the default state; method_9605 sets all five
        // properties on placement.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(PATTERN, Pattern.FLAT)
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
        // Starts from the post and folds in one arm per true flag through class_259.method_1084,
        // in fixed order. For example, NORTH and EAST true gives the post, then post plus
        // NORTH_SHAPE, then that plus EAST_SHAPE, an L shape.
        class_265 shape = POST_SHAPE;
        
        if (state.method_11654(NORTH)) {
            shape = class_259.method_1084(shape, NORTH_SHAPE);
        }
        if (state.method_11654(SOUTH)) {
            shape = class_259.method_1084(shape, SOUTH_SHAPE);
        }
        if (state.method_11654(EAST)) {
            shape = class_259.method_1084(shape, EAST_SHAPE);
        }
        if (state.method_11654(WEST)) {
            shape = class_259.method_1084(shape, WEST_SHAPE);
        }
        
        return shape;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // The stack's pattern component is read as a string, with "flat" passed as the second
        // argument.
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        Pattern pattern;
        // Matching is by enum constant name: "metal" becomes METAL, while text such as "glass"
        // throws and falls back to FLAT. Locale.ROOT keeps the upper-casing from depending on the
        // default locale's case rules.
        try {
            pattern = Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = Pattern.FLAT;
        }
        
        class_2338 pos = ctx.method_8037();
        class_1936 world = ctx.method_8045();
        
        // All four flags are computed here at once, so a bar placed next to other bars or matching
        // neighbours connects immediately. method_9559 only keeps the flags current afterwards.
        return this.method_9564()
            .method_11657(PATTERN, pattern)
            .method_11657(NORTH, connectsTo(world.method_8320(pos.method_10095()), world, pos.method_10095(), class_2350.field_11035))
            .method_11657(SOUTH, connectsTo(world.method_8320(pos.method_10072()), world, pos.method_10072(), class_2350.field_11043))
            .method_11657(EAST, connectsTo(world.method_8320(pos.method_10078()), world, pos.method_10078(), class_2350.field_11039))
            .method_11657(WEST, connectsTo(world.method_8320(pos.method_10067()), world, pos.method_10067(), class_2350.field_11034));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only the flag whose direction matches the changed neighbour is recomputed, using the
        // neighbour state passed in rather than a new lookup. Any other direction falls to default
        // and returns the state unchanged.
        return switch (direction) {
            case field_11043 -> state.method_11657(NORTH, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11035 -> state.method_11657(SOUTH, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11034 -> state.method_11657(EAST, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            case field_11039 -> state.method_11657(WEST, connectsTo(neighborState, world, neighborPos, direction.method_10153()));
            default -> state;
        };
    }

    /**
     * Joins any other bars block whatever its pattern or colour, or any neighbour for which
     * method_26206 is true on the face toward this block.
     */
    private boolean connectsTo(class_2680 state, class_1922 world, class_2338 pos, class_2350 face) {
        // instanceof also accepts subclasses of AnyColorBarsBlock. Because this test runs first,
        // two bars connect without method_26206 being asked.
        return state.method_26204() instanceof AnyColorBarsBlock || state.method_26206(world, pos, face);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every placed bar gets an AnyColorBlockEntity, which method_9567 later looks up at pos to
        // store the colour.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        
        // 0xFFFFFF is used when the stack has no colour; it is the same value the entity starts
        // with.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        
        // If the block at pos has no AnyColorBlockEntity, nothing is written and the entity keeps
        // its initial 0xFFFFFF.
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyColorBE) {
            anyColorBE.setColor(color);
        }
    }

    /**
     * Constants may be added freely; method_9605 maps any unknown stack string to FLAT rather than
     * failing.
     */
    public enum Pattern implements class_3542 {
        FLAT("flat"),
        METAL("metal"),
        WOOD("wood"),
        CAGE("cage");

        private final String name;

        Pattern(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }

}
