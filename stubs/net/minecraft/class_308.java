// Stand-in for Minecraft's DiffuseLighting (yarn: net.minecraft.client.render.DiffuseLighting).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Which lighting the next draws get; the stand-in only remembers whether item lighting is on. */
public final class class_308 {
    private static boolean itemLighting;

    private class_308() {
    }

    /** Turns the lighting for items drawn flat (in a GUI) on. */
    public static void method_24210() {
        itemLighting = true;
    }

    /** Turns it off again. */
    public static void method_24211() {
        itemLighting = false;
    }

    /** Whether item lighting is on (stand-in only). */
    public static boolean itemLighting() {
        return itemLighting;
    }
}
