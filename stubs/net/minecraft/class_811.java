// Stand-in for Minecraft's ItemDisplayContext (yarn: net.minecraft.item.ItemDisplayContext).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Where an item is being shown. */
public enum class_811 {
    /** FIRST_PERSON_RIGHT_HAND */
    field_4322,
    /** GUI */
    field_4317,
    /** FIXED */
    field_4319
}
