// Stand-in for Minecraft's WorldView (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_4538 extends class_1920 {
}
