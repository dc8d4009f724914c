// Stand-in for Minecraft's BlockItem (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public class_2248 method_7711() {
        return block;
    }

    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /**
     * Places the block as the game does: the block picks the state, the item sets it, then the
     * block hears that it was placed by the stack.
     */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(context);
        if (state == null) return class_1269.field_5814;
        if (!method_7708(context, state)) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 placed = world.method_8320(pos);
        class_1799 stack = context.method_8041();
        if (placed.method_27852(state.method_26204())) {
            placed.method_26204().method_9567(world, pos, placed, context.method_8036(), stack);
        }
        if (!context.method_8036().method_7337()) stack.method_7934(1);
        return class_1269.field_5812;
    }

    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = block.method_9605(context);
        return state != null && block.method_9558(state, context.method_8045(), context.method_8037()) ? state : null;
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }
}
