// Stand-in for Minecraft's BlockRenderView (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_1920 extends class_1922 {
}
