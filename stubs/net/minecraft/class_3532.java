// Stand-in for Minecraft's MathHelper (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_34954(int value) {
        return value * value;
    }
}
