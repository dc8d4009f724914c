// Stand-in for Minecraft's GuiRenderer (yarn: net.minecraft.client.gui.render.GuiRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;

/**
 * Draws what the GUI queued during a frame. The stand-in draws the special elements only, each
 * through the renderer for its class: the game's own (none here) and, as Fabric API adds them,
 * those registered with {@link SpecialGuiElementRegistry}.
 */
public class class_11228 {
    /** state */
    private final class_11246 field_59914;
    /** specialElementRenderers */
    private final Map<Class<?>, class_11239<?>> field_59918 = new HashMap<>();
    /** windowScaleFactor */
    private final int field_59924;

    /** Stand-in constructor: the GUI state, the buffers the special renderers draw into, the window scale. */
    public class_11228(class_11246 state, class_4597.class_4598 vertexConsumers, int windowScaleFactor) {
        this.field_59914 = state;
        this.field_59924 = windowScaleFactor;
        List<class_11239<?>> renderers = SpecialGuiElementRegistry.createRenderers(vertexConsumers);
        for (class_11239<?> renderer : renderers) field_59918.put(renderer.method_70903(), renderer);
    }

    /** prepareSpecialElements: an element no renderer takes fails, as the game fails on it. */
    public void method_70893() {
        field_59914.method_71071(element -> render(field_59918.get(element.getClass()), element));
    }

    @SuppressWarnings("unchecked")
    private <T extends class_11256> void render(class_11239<T> renderer, class_11256 element) {
        if (renderer == null) throw new IllegalStateException("No renderer for " + element.getClass());
        renderer.method_70913((T) element, field_59914, field_59924);
    }
}
