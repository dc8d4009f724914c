// Stand-in for Minecraft's ItemPlacementContext (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Placement goes into the clicked block when it can be replaced, otherwise beside the clicked face. */
public class class_1750 extends class_1838 {
    private class_2338 placementPos;
    private final boolean replaceClicked;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_8041(), context.hit());
        class_2338 clicked = context.method_8037();
        class_2680 clickedState = context.method_8045().method_8320(clicked);
        this.placementPos = clicked; // the clicked block is asked at its own position, as in the game
        this.replaceClicked = clickedState.method_26204().method_9616(clickedState, this);
        this.placementPos = replaceClicked ? clicked : clicked.method_10093(context.method_8038());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** canReplaceExisting: false once placement has moved beside the clicked face. */
    public boolean method_7717() {
        return placementPos.equals(super.method_8037());
    }

    public boolean method_7716() {
        class_2680 state = method_8045().method_8320(placementPos);
        return replaceClicked || state.method_26204().method_9616(state, this);
    }

    /** The directions to try, nearest to where the player looks first; the clicked face's back comes first. */
    public class_2350[] method_7718() {
        List<class_2350> order = new ArrayList<>(List.of(method_8036().facingOrder()));
        if (!replaceClicked) {
            class_2350 back = method_8038().method_10153();
            order.remove(back);
            order.add(0, back);
        }
        return order.toArray(new class_2350[0]);
    }
}
