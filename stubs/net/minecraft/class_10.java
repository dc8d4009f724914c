// Stand-in for Minecraft's NavigationType (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_10 {
}
