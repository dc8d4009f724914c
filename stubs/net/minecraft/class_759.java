// Stand-in for Minecraft's HeldItemRenderer (yarn: net.minecraft.client.render.item.HeldItemRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Draws the items entities hold. The stand-in has no item models, so drawing an item records it
 * (stack, display context, matrices, light) for a run to read back ({@link #rendered()}).
 */
public class class_759 {
    private final List<Rendered> rendered = new ArrayList<>();

    /** renderItem: empty stacks draw nothing. */
    public void method_3233(@Nullable class_1309 entity, class_1799 stack, class_811 displayContext,
                            class_4587 matrices, class_11659 queue, int light) {
        if (stack.method_7960()) return;
        rendered.add(new Rendered(stack, displayContext, matrices.method_23760().copy(), light));
    }

    /** The items this renderer drew itself, in order (stand-in only). */
    public List<Rendered> rendered() {
        return Collections.unmodifiableList(rendered);
    }

    /** One item drawn by the game (stand-in only). */
    public record Rendered(class_1799 stack, class_811 displayContext, class_4587.class_4665 pose, int light) {
    }
}
