package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2478;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A sign hanging under a ceiling. FACING is the side its front shows; the colour and pattern live
 * in the AnyColorHangingSignBlockEntity created at each position.
 */
public class AnyColorHangingSignBlock extends class_2478 {
    public static final MapCodec<AnyColorHangingSignBlock> CODEC = method_54094(AnyColorHangingSignBlock::new);

    public static final class_2753 FACING = class_2741.field_12481;

    public AnyColorHangingSignBlock(class_4970.class_2251 settings) {
        super(class_4719.field_21676, settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public MapCodec<? extends class_2478> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The front is turned towards the player who hangs it.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    /**
     * field_11035 is 0 degrees, and each quarter turn towards field_11039, field_11043 and
     * field_11034 adds 90.
     */
    @Override
    public float method_49814(class_2680 state) {
        return state.method_11654(FACING).method_10161() * 90.0F;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorHangingSignBlockEntity(pos, state);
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
        // A stack without the components places a white, flat sign, the block entity's own
        // defaults.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        String pattern = stack.method_57825(AnyColor.PATTERN_COMPONENT, "flat");
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorSignBlockEntity signBe) {
            signBe.setColor(color);
            signBe.setPattern(pattern);
        }
    }
}
