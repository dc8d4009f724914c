package com.jalbelio.mod;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Item for a sign with two blocks: the standing (or ceiling) block and the wall block. The clicked
 * face picks which one is placed; the placed block copies the stack's colour and pattern into its
 * sign block entity.
 */
public class AnyColorSignItem extends class_1747 {
    private final class_2248 wallBlock;

    public AnyColorSignItem(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 settings) {
        super(standingBlock, settings);
        this.wallBlock = wallBlock;
    }

    /**
     * A side face gets the wall block; the top or bottom face gets the standing block, which for
     * the hanging sign is the one under a ceiling.
     */
    @Nullable
    @Override
    protected class_2680 method_7707(class_1750 context) {
        class_2248 block = context.method_8038().method_10166().method_10179() ? wallBlock : this.method_7711();
        class_2680 state = block.method_9605(context);
        return state != null && state.method_26184(context.method_8045(), context.method_8037()) ? state : null;
    }
}
