// Stand-in for Minecraft's WorldAccess (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_1936 extends class_4538, class_10225 {
}
