// Stand-in for Minecraft's Waterloggable (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_3737 {
}
