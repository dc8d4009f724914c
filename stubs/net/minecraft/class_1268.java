// Stand-in for Minecraft's Hand (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_1268 {
    field_5808
}
