// Stand-in for Minecraft's BlockRenderType (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_2464 {
    field_11456, field_11458
}
