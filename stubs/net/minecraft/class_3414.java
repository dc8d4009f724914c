// Stand-in for Minecraft's SoundEvent (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_3414 {
    class_3414() {
    }
}
