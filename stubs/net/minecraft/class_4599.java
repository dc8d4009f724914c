// Stand-in for Minecraft's BufferBuilderStorage (yarn: net.minecraft.client.render.BufferBuilderStorage).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** The client's shared buffers. */
public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    /** getEntityVertexConsumers */
    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }
}
