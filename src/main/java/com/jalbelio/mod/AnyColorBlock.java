/*
 * Defines a decorative block whose look is chosen by a pattern property and an axis, and keeps its
 * colour in an AnyColorBlockEntity. On placement, method_9605 turns the stack's pattern string
 * into a Pattern and takes the axis from the clicked side. Then method_9567 copies the stack's
 * colour into the entity. After that, the pattern alone decides the sound group in method_9573 and
 * the result of the three shape methods. Among the shapes, DIRT_PATH gets a box one unit lower and
 * every other pattern gets class_259.method_1077().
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
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AnyColorBlock extends class_2237 {
    public static final MapCodec<AnyColorBlock> CODEC = method_54094(AnyColorBlock::new);
    
    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    public AnyColorBlock(class_4970.class_2251 settings) {
        super(settings);
        // SMOOTH and field_11052 are only defaults; method_9605 sets both properties on every
        // placement.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(PATTERN, Pattern.SMOOTH)
            .method_11657(AXIS, class_2350.class_2351.field_11052));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, AXIS);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        System.out.println("Clicked side: " + ctx.method_8038());
        
        class_1799 stack = ctx.method_8041();
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        Pattern pattern;
        // Constant names are the serialized names upper-cased, e.g. "cracked_bricks" becomes
        // CRACKED_BRICKS and "pillar_modern" becomes PILLAR_MODERN. Text that matches no constant
        // falls back to SMOOTH.
        try {
            pattern = Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = Pattern.SMOOTH;
        }
        
        // The axis comes from the side that was clicked (ctx.method_8038), not from the placer, by
        // way of method_10166.
        class_2350.class_2351 axis = ctx.method_8038().method_10166();
        
        return this.method_9564()
            .method_11657(PATTERN, pattern)
            .method_11657(AXIS, axis);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        
        // Same colour handling as the bars block: 0xFFFFFF when the stack carries none. Nothing is
        // written when the entity at pos is not an AnyColorBlockEntity.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyColorBE) {
            anyColorBE.setColor(color);
        }
    }

    /**
     * For all 29 constants, the method_15434 string equals the constant name in lowercase. The
     * valueOf parsing in method_9605 relies on this match.
     */
    public enum Pattern implements class_3542 {
        SMOOTH("smooth"),
        BRICKS("bricks"),
        CRACKED_BRICKS("cracked_bricks"),
        TILES("tiles"),
        PANEL("panel"),
        PILLAR_MODERN("pillar_modern"),
        PILLAR_CLASSIC("pillar_classic"),
        PLANKS("planks"),
        LOG("log"),
        COBBLE("cobble"),
        WOOD("wood"),
        STONE("stone"),
        WOOL("wool"),
        CHISEL_1("chisel_1"),
        CHISEL_2("chisel_2"),
        CHISEL_3("chisel_3"),
        CHISEL_4("chisel_4"),
        CHISEL_5("chisel_5"),
        CHISEL_6("chisel_6"),
        CHISEL_7("chisel_7"),
        CHISEL_8("chisel_8"),
        CHISEL_9("chisel_9"),
        CHISEL_10("chisel_10"),
        CHISEL_11("chisel_11"),
        STRIPPED_LOG("stripped_log"),
        STRIPPED_WOOD("stripped_wood"),
        DIRT("dirt"),
        GRASS_BLOCK("grass_block"),
        DIRT_PATH("dirt_path");

        private final String name;

        Pattern(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }

    @Override
    public class_2498 method_9573(class_2680 state) {
        Pattern pattern = state.method_11654(PATTERN);
        // The cases name 26 patterns. SMOOTH, PILLAR_MODERN and PILLAR_CLASSIC reach default and
        // get the same sound as the stone group, as would any new constant without its own case.
        return switch (pattern) {
            case STONE, COBBLE, BRICKS, CRACKED_BRICKS, TILES, PANEL,
                 CHISEL_1, CHISEL_2, CHISEL_3, CHISEL_4, CHISEL_5,
                 CHISEL_6, CHISEL_7, CHISEL_8, CHISEL_9, CHISEL_10, CHISEL_11 -> class_2498.field_11544;
            case WOOD, PLANKS, LOG, STRIPPED_LOG, STRIPPED_WOOD -> class_2498.field_11547;
            case WOOL -> class_2498.field_11543;
            case DIRT, DIRT_PATH -> class_2498.field_11529;
            case GRASS_BLOCK -> class_2498.field_11535;
            default -> class_2498.field_11544;
        };
    }

    /**
     * Covers the whole 0–16 footprint but stops at height 15, one unit short of the top.
     */
    private static final class_265 PATH_SHAPE = class_2248.method_9541(0, 0, 0, 16, 15, 16);

    private boolean isDirtPath(class_2680 state) {
        return state.method_11654(PATTERN) == Pattern.DIRT_PATH;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // All three shape methods use the same isDirtPath test, so the lowered box applies to each
        // of them alike.
        return isDirtPath(state) ? PATH_SHAPE : class_259.method_1077();
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return isDirtPath(state) ? PATH_SHAPE : class_259.method_1077();
    }

    @Override
    protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return isDirtPath(state) ? PATH_SHAPE : class_259.method_1077();
    }
}
