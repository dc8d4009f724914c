// Stand-in for Minecraft's ValueFirstEncoder (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
    void encode(T value, O buf);
}
