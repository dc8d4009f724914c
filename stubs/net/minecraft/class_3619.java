// Stand-in for Minecraft's PistonBehavior (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_3619 {
    field_15971
}
