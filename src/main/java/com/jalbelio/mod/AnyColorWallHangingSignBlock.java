package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2338;
import net.minecraft.class_2478;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * A hanging sign fixed to the side of a block. It is mounted, turned and coloured like the wall
 * sign; only its block entity is the hanging sign's.
 */
public class AnyColorWallHangingSignBlock extends AnyColorWallSignBlock {
    public static final MapCodec<AnyColorWallHangingSignBlock> CODEC = method_54094(AnyColorWallHangingSignBlock::new);

    public AnyColorWallHangingSignBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<? extends class_2478> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorHangingSignBlockEntity(pos, state);
    }
}
