// Stand-in for Fabric API's SpecialGuiElementRegistry (fabric-rendering-v1); not the real Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11239;
import net.minecraft.class_4597;

/** Mods register renderers for their own special GUI elements here; the GUI renderer makes them. */
public final class SpecialGuiElementRegistry {
    private static final List<Factory> FACTORIES = new ArrayList<>();

    private SpecialGuiElementRegistry() {
    }

    public static void register(Factory factory) {
        FACTORIES.add(factory);
    }

    /** One renderer from each registered factory, in order (stand-in only: Fabric hands them to the game). */
    public static List<class_11239<?>> createRenderers(class_4597.class_4598 vertexConsumers) {
        Context context = () -> vertexConsumers;
        List<class_11239<?>> renderers = new ArrayList<>();
        for (Factory factory : FACTORIES) renderers.add(factory.createSpecialRenderer(context));
        return renderers;
    }

    @FunctionalInterface
    public interface Factory {
        class_11239<?> createSpecialRenderer(Context context);
    }

    /** What a factory is given. */
    @FunctionalInterface
    public interface Context {
        class_4597.class_4598 vertexConsumers();
    }
}
