// Stand-in for Minecraft's BlockEntityRenderer (yarn: net.minecraft.client.render.block.entity.BlockEntityRenderer),
// in its newer form with a render state type. This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Draws a kind of block entity in two steps: its state is copied into a render state, then the
 * render state alone is submitted to the command queue.
 */
public interface class_827<T extends class_2586, S extends class_11954> {
    /** createRenderState */
    S method_74335();

    /** updateRenderState: by default the position, block state, type, light and crumbling overlay. */
    default void method_74331(T blockEntity, S state, float tickProgress, class_243 cameraPos,
                              @Nullable class_11683.class_11792 crumblingOverlay) {
        class_11954.method_74399(blockEntity, state, crumblingOverlay);
    }

    /** render */
    void method_3569(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState);
}
