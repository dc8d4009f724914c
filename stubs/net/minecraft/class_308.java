// Stand-in for Minecraft's DiffuseLighting (yarn: net.minecraft.client.render.DiffuseLighting).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Sets up the lighting the next draws get. The stand-in draws without lighting, so there is
 * nothing to switch; the calls only mark where the project turns item lighting on and off.
 */
public final class class_308 {
    private class_308() {
    }

    /** Item lighting on, for items drawn flat (in a GUI). */
    public static void method_24210() {
    }

    /** Item lighting off again. */
    public static void method_24211() {
    }
}
