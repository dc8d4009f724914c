// Stand-in for Minecraft's AbstractBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? state.method_26204().method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_26204().method_9530(state, world, pos, null);
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected class_2498 method_9573(class_2680 state) {
        return class_2498.field_11544;
    }

    protected boolean method_9616(class_2680 state, class_1750 context) {
        return settings.replaceable && (context.method_8041().method_7960() || !context.method_8041().method_31574(((class_2248) this).method_8389()));
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                                     class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_21466;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

    public static class class_2251 {
        boolean collidable = true;
        boolean replaceable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * The strength is ignored in this stub, unlike the game's settings, which keep it as the
         * block's hardness and blast resistance.
         */
        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_9618() {
            return this;
        }

        /**
         * The behavior argument is ignored in this stub, unlike the game, whose settings store it
         * for the block.
         */
        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }
    }
}
