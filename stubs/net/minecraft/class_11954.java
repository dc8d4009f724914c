// Stand-in for Minecraft's BlockEntityRenderState (yarn: net.minecraft.client.render.block.entity.state.BlockEntityRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** What a block entity renderer draws from, copied out of the block entity before drawing. */
public class class_11954 {
    /** blockState */
    public class_2680 field_62674;
    /** lightmapCoordinates */
    public int field_62676;
    /** crumblingOverlay */
    @Nullable
    public class_11683.class_11792 field_62677;

    /**
     * updateBlockEntityRenderState. The stand-in world has no light engine, so every block is fully
     * lit: sky light 15 and block light 15, packed as block << 4 | sky << 20.
     */
    public static void method_74399(class_2586 blockEntity, class_11954 state,
                                    @Nullable class_11683.class_11792 crumblingOverlay) {
        state.field_62674 = blockEntity.method_11010();
        state.field_62676 = 15 << 4 | 15 << 20;
        state.field_62677 = crumblingOverlay;
    }
}
