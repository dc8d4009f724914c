// Stand-in for Minecraft's ItemConvertible (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
