// Stand-in for Minecraft's VertexConsumerProvider (yarn: net.minecraft.client.render.VertexConsumerProvider).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Hands out the vertex consumer for a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * Immediate: one recording buffer per layer until {@link #method_22993()} draws them; a run reads
     * back what was drawn ({@link #drawn()}).
     */
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588.Recorder> pending = new LinkedHashMap<>();
        private final List<Draw> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, l -> new class_4588.Recorder());
        }

        /** draw: every layer's vertices, in the order the layers were first asked for. */
        public void method_22993() {
            pending.forEach((layer, buffer) -> drawn.add(new Draw(layer, buffer.vertices())));
            pending.clear();
        }

        /** Everything drawn so far (stand-in only). */
        public List<Draw> drawn() {
            return Collections.unmodifiableList(drawn);
        }

        /** One layer's vertices as drawn (stand-in only). */
        public record Draw(class_1921 layer, List<class_4588.Vertex> vertices) {
        }
    }
}
