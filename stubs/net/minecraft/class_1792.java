// Stand-in for Minecraft's Item (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return "Item{" + class_7923.field_41178.method_10221(this) + "}";
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
