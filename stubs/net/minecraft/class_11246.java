// Stand-in for Minecraft's GuiRenderState (yarn: net.minecraft.client.gui.render.state.GuiRenderState).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * What the GUI queues for drawing during a frame. This stand-in keeps the special elements, in the
 * order they were added, until cleared.
 */
public class class_11246 {
    private final List<class_11256> specialElements = new ArrayList<>();

    /** addSpecialElement */
    public void method_70922(class_11256 state) {
        specialElements.add(state);
    }

    /** forEachSpecialElement */
    public void method_71071(Consumer<class_11256> consumer) {
        List.copyOf(specialElements).forEach(consumer);
    }
}
