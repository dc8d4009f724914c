/*
 * Places a thin coloured layer in two steps: method_9605 reads the item's pattern string into the
 * PATTERN state property, then method_9567 copies the item's colour into the block entity that
 * method_10123 creates at the position. The state and the block entity together hold all of the
 * carpet's data, and nothing ticks. When the item lacks a component, the 0xFFFFFF and SMOOTH
 * fallbacks apply.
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
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A one-pixel layer whose state holds only the pattern, taken from the shared AnyColorBlock
 * patterns. The colour lives in the AnyColorBlockEntity created at each position.
 */
public class AnyColorCarpetBlock extends class_2237 {
    public static final MapCodec<AnyColorCarpetBlock> CODEC = method_54094(AnyColorCarpetBlock::new);

    /**
     * Reuses AnyColorBlock's pattern enum, so each of its constants is a valid carpet state, and
     * the item strings parsed in method_9605 must match those constant names.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11850("pattern", AnyColorBlock.Pattern.class);

    /**
     * Full 16x16 footprint, one sixteenth high; it is returned for every state, since PATTERN does
     * not change the outline.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 1, 16);

    public AnyColorCarpetBlock(class_4970.class_2251 settings) {
        super(settings);
        // SMOOTH is the default here too, the same value method_9605 falls back to.
        this.method_9590(this.field_10647.method_11664().method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers PATTERN on the state container held in field_10647, which both the
        // constructor's default state and method_9605 set.
        builder.method_11667(PATTERN);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2498 method_9573(class_2680 state) {
        return class_2498.field_11543;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // An unknown pattern name places SMOOTH instead of failing the placement.
        String patternString = ctx.method_8041().method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        try {
            // Locale.ROOT makes the upper-casing independent of the system locale; for example
            // "smooth" becomes "SMOOTH" and resolves to Pattern.SMOOTH.
            pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        return this.method_9564().method_11657(PATTERN, pattern);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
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
        // The colour is set only when the position holds an AnyColorBlockEntity; with any other
        // block entity, or none, the stack colour goes unused.
        if (be instanceof AnyColorBlockEntity anyColorBE) anyColorBE.setColor(color);
    }
}
