// Stand-in for Minecraft's BlockEntityRendererFactory (yarn: net.minecraft.client.render.block.entity.BlockEntityRendererFactory).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Makes a block entity renderer when the game (re)loads its renderers. */
@FunctionalInterface
public interface class_5614<T extends class_2586, S extends class_11954> {
    class_827<T, S> create(class_5615 context);

    /**
     * Context: what renderers are made with. The game's has more parts; these are the ones the
     * project reads.
     *
     * @param comp_4539 loadedEntityModels
     * @param comp_4540 textRenderer
     */
    record class_5615(class_5599 comp_4539, class_327 comp_4540) {
    }
}
