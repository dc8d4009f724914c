// Stand-in for Minecraft's PacketEncoder (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
