/*
 * Places a standing sign whose board colour and pattern live in its block entity. method_10123
 * creates an AnyColorSignBlockEntity for each position. method_9567 copies the stack's colour and
 * pattern components into it after placement. On the server each setter marks the entity changed
 * and sends a block update, so the values are saved and reach clients.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2508;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The standing sign. Rotation and placement come from class_2508; the colour and pattern live in
 * the AnyColorSignBlockEntity created at each position.
 */
public class AnyColorSignBlock extends class_2508 {
    public static final MapCodec<AnyColorSignBlock> CODEC = method_54094(AnyColorSignBlock::new);

    public AnyColorSignBlock(class_4970.class_2251 settings) {
        // Takes the same class_4719 value as the hanging sign.
        super(class_4719.field_21676, settings);
    }

    @Override
    public MapCodec<? extends class_2508> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorSignBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Null for every type, so the sign entity is never ticked.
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
            // Each setter sends its own block update on the server, so placing one sign sends two.
            signBe.setColor(color);
            signBe.setPattern(pattern);
        }
    }
}
