// Stand-in for Minecraft's ServerChunkManager (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_3215 {
    /** markForUpdate: the stand-in server has no clients to send block entity data to. */
    public void method_14128(class_2338 pos) {
    }
}
