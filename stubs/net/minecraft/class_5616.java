// Stand-in for Minecraft's BlockEntityRendererFactories (yarn: net.minecraft.client.render.block.entity.BlockEntityRendererFactories).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Where the game looks for block entity renderers: a factory per block entity type. */
public final class class_5616 {
    /** FACTORIES */
    private static final Map<class_2591<?>, class_5614<?, ?>> field_27752 = new LinkedHashMap<>();

    private class_5616() {
    }

    /** register */
    public static <T extends class_2586, S extends class_11954> void method_32144(class_2591<? extends T> type,
                                                                               class_5614<T, S> factory) {
        field_27752.put(type, factory);
    }

    /** reload: one new renderer per registered type, made with the context. */
    public static Map<class_2591<?>, class_827<?, ?>> method_32146(class_5614.class_5615 context) {
        Map<class_2591<?>, class_827<?, ?>> renderers = new LinkedHashMap<>();
        field_27752.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}
