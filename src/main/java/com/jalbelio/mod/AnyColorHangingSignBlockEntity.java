package com.jalbelio.mod;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The hanging sign keeps the same colour and pattern as the standing sign under its own block
 * entity type. Its board is smaller, so its lines are narrower and closer together.
 */
public class AnyColorHangingSignBlockEntity extends AnyColorSignBlockEntity {

    public AnyColorHangingSignBlockEntity(class_2338 pos, class_2680 state) {
        super(AnyColor.ANY_COLOR_HANGING_SIGN_BLOCK_ENTITY, pos, state);
    }

    @Override
    public int method_45470() {
        return 60;
    }

    @Override
    public int method_45469() {
        return 9;
    }
}
