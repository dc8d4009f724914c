// Stand-in for Minecraft's StringIdentifiable (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
