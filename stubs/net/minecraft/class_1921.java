// Stand-in for Minecraft's RenderLayer (yarn: net.minecraft.client.render.RenderLayer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.io.FileNotFoundException;
import java.util.Objects;

/**
 * How something is drawn: here a kind and the texture it binds. The texture must exist on the class
 * path as {@code assets/<namespace>/<path>}; a missing one fails, as the game fails to load it.
 */
public class class_1921 {
    private final String name;
    private final class_2960 texture;

    class_1921(String name, class_2960 texture) {
        String resource = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        if (class_1921.class.getClassLoader().getResource(resource) == null) {
            throw new IllegalStateException("Missing texture " + texture, new FileNotFoundException(resource));
        }
        this.name = name;
        this.texture = texture;
    }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    /** getEntityTranslucent */
    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    /** The texture this layer binds (stand-in only). */
    public class_2960 texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 l && l.name.equals(name) && l.texture.equals(texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
