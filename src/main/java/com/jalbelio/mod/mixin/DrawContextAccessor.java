/*
 * Exposes a normally inaccessible field of the target class to other code through a generated
 * getter.
 */
package com.jalbelio.mod.mixin;

import net.minecraft.class_332;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for DrawContext's vertexConsumers field
 */
@Mixin(class_332.class)
public interface DrawContextAccessor {
    /**
     * The string must match the target field's name, or Mixin cannot generate this getter.
     */
    @Accessor("vertexConsumers")
    class_4597.class_4598 getVertexConsumers();
}
