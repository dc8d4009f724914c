/*
 * Places a full-cube leaves block whose only data is a colour: method_10123 creates an
 * AnyColorBlockEntity at the position, and method_9567 copies the item stack's colour into it once
 * the block is placed.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A leaves block: a full cube that only carries its colour. The colour lives in the
 * AnyColorBlockEntity created at each position.
 */
public class AnyColorLeavesBlock extends class_2237 {
    public static final MapCodec<AnyColorLeavesBlock> CODEC = method_54094(AnyColorLeavesBlock::new);

    public AnyColorLeavesBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2498 method_9573(class_2680 state) {
        // Besides the block entity wiring, this is the block's only override; it gives the block
        // the field_11535 sounds, the same group AnyColorShortGrassBlock uses.
        return class_2498.field_11535;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // One block entity per position carries the colour; the block state has no properties.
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
        // super runs first, then the block entity at pos is fetched; its colour is set only when
        // it is an AnyColorBlockEntity.
        super.method_9567(world, pos, state, placer, stack);
        // A stack without a color component gives 0xFFFFFF.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyColorBE) anyColorBE.setColor(color);
    }
}
