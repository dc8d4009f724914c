// Stand-in for Minecraft's PacketDecoder (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
