// Stand-in for Minecraft's Unit (yarn: net.minecraft.util.Unit).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** The one value of a type that carries no information. */
public enum class_3902 {
    /** INSTANCE */
    field_17274
}
