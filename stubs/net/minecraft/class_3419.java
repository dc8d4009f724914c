// Stand-in for Minecraft's SoundCategory (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_3419 {
    field_15245
}
