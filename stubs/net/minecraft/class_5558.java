// Stand-in for Minecraft's BlockEntityTicker (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_5558<T extends class_2586> {
}
